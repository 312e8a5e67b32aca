/*
 * Judges an acknowledgement response by its code alone: code 0 gives the listener a new, empty
 * NullObject, and any other code passes the code and message to onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.Entity.business.NetResp.NullObjectResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class NullResultListener implements Response.Listener<NullObjectResp>
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	NullResultListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(NullObjectResp resp) {
		handleResult(resp);
	}

	public void handleResult(NullObjectResp resp) {
		if (resp.code == 0) {
			// 调试使用
			Log.d(DataEngine.TAG, resp.toString());
			// Nothing from the response is copied in; the listener only learns that the call
			// succeeded.
			NullObject obj = new NullObject();
			callback.onSuccess(obj);
		} else
			callback.onFailure(resp.code, resp.msg);
	}
}
