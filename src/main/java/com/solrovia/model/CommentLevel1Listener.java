/*
 * Checks a first-level comment list response by its code and reports either its data or a failure
 * to the caller's listener.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.CommendLev1;
import com.solrovia.model.Entity.business.NetResp.CommendLev1Resp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class CommentLevel1Listener implements Response.Listener<CommendLev1Resp>
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	CommentLevel1Listener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}
	
	@Override
	public void onResponse(CommendLev1Resp resp) {
		handleCommentLevel1(resp);
	}

	public void handleCommentLevel1(CommendLev1Resp resp) {
		// Code 0 means success; any other code goes to onFailure with the server's own code and
		// message.
		if (resp.code == 0) {
			if (null == resp.data) {
				Log.v(DataEngine.TAG, "获取评论列表接口返回data为空");
				// A successful code with no data is still a failure, reported as code 2005 with
				// the server message.
				callback.onFailure(2005, resp.msg);
			} else {
				// The new CommendLev1 is replaced at once by resp.data, so the listener receives
				// the response's own object.
				CommendLev1 lev1 = new CommendLev1();
				lev1 = resp.data;
				callback.onSuccess(lev1);
			}
		} else {
			callback.onFailure(resp.code, resp.msg);
		}
	}
}
