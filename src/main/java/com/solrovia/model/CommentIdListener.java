/*
 * Checks a comment-id response by its code and reports either its data or a failure to the
 * caller's listener.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.Entity.business.NetResp.CommentIdResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class CommentIdListener implements Response.Listener<CommentIdResp>
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	CommentIdListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(CommentIdResp resp) {
		handleCommentId(resp);
	}

	public void handleCommentId(CommentIdResp resp) {
		// Code 0 means success; any other code goes to onFailure with the server's own code and
		// message.
		if (resp.code == 0) {
			if (null == resp.data) {
				Log.v(DataEngine.TAG, "获取用户评论状态返回data为空");
				// A successful code with no data is still a failure, reported as code 2005 with
				// the server message.
				callback.onFailure(2005, resp.msg);
			} else {
				Log.d(DataEngine.TAG, resp.toString());
				// The new CommentId is replaced at once by resp.data, so the listener receives the
				// response's own object.
				CommentId cid = new CommentId();
				cid = resp.data;
				callback.onSuccess(cid);
			}
		} else {
			callback.onFailure(resp.code, resp.msg);
		}
	}
}
