/*
 * Handles a Volley count response. When the code is zero and data is present, it passes the Count
 * from data to onSuccess; otherwise it reports a failure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.Count;
import com.solrovia.model.Entity.business.NetResp.ReCountResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class ReCountRespListener implements Listener<ReCountResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	ReCountRespListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(ReCountResp response) {
		handleReCountResp(response);
	}

	public void handleReCountResp(ReCountResp response) {
		if (response.code == 0) {
			// A zero code with null data is treated as a failure and reported with code 2005.
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取未读信息列表接口返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			Log.d(DataEngine.TAG, response.toString());
			// The freshly built Count is replaced at once by response.data, so the callback
			// receives the deserialized object itself.
			Count count = new Count();
			count = response.data;
			callback.onSuccess(count);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}

}
