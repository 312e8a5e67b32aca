/*
 * Handles a Volley comment-list response: on a zero code with data it wraps the payload in a new
 * CommendList and hands it to onSuccess, and it reports every other outcome through onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.CommendList;
import com.solrovia.model.Entity.business.NetResp.CommendListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class CommendListRespListener implements Listener<CommendListResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	CommendListRespListener(DataEngine engine,
			ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(CommendListResp response) {
		handleCommendListResp(response);
	}

	public void handleCommendListResp(CommendListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取评论列表接口返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			// The payload is wrapped rather than passed as is, so callers receive a CommendList
			// whose result holds the raw response data.
			CommendList res = new CommendList();
			res.result = response.data;
			callback.onSuccess(res);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
