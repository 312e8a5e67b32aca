/*
 * Turns a Volley channel-list response into a call on the shared callback: a zero code with data
 * passes the ChannelList straight to onSuccess, and any other outcome goes to onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.Entity.business.NetResp.ChannelListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class ChannelListRespListener implements Listener<ChannelListResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	ChannelListRespListener(DataEngine engine,
			ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(ChannelListResp response) {
		handleChannelListResp(response);
	}

	public void handleChannelListResp(ChannelListResp response) {
		// Code 0 marks success, but a zero code without data is still reported as a failure, using
		// the fixed code 2005 with the server's msg.
		if (response.code == 0) {
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取频道列表容量接口返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			Log.d(DataEngine.TAG, response.toString());
			ChannelList res = response.data;
			callback.onSuccess(res);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
