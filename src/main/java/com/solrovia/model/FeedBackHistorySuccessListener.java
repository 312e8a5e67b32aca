/*
 * Turns a feedback history response into one callback: success with the data only when the code is
 * 0 and data is present.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.NetResp.FeedBackListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//反馈历史Listener
class FeedBackHistorySuccessListener implements Listener<FeedBackListResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	FeedBackHistorySuccessListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(FeedBackListResp response) {
		if (response.code == 0) {
			// A zero code with no data is reported as failure code 2005, together with the
			// server's message.
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取反馈历史接口返回data为空");
				callback.onFailure(2005, response.msg);
			} else {
				callback.onSuccess(response.data);
			}
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
