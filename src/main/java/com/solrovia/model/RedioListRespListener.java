/*
 * Handles a Volley RedioList response. On a zero code with data, it wraps the payload in a
 * RedioList, stores it in the engine's mMemoData and then passes it to onSuccess; other outcomes
 * go to onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.RedioList;
import com.solrovia.model.Entity.business.NetResp.RedioListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class RedioListRespListener implements Listener<RedioListResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	RedioListRespListener(DataEngine engine,
			ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(RedioListResp response) {
		handleRedioListResp(response);
	}

	public void handleRedioListResp(RedioListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取音频列表接口返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			RedioList res = new RedioList();
			res.result = response.data;
			// The list is cached before the callback runs, so mMemoData already holds it when
			// onSuccess fires; this uses the unkeyed form of put.
			engine.mMemoData.put(res);
			callback.onSuccess(res);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
