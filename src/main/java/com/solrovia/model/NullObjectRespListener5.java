package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.Entity.business.NetResp.NullObjectResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class NullObjectRespListener5 implements Listener<NullObjectResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;

	NullObjectRespListener5(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	@Override
	public void onResponse(NullObjectResp response) {
		handleNullObjectResp(response);
	}

	public void handleNullObjectResp(NullObjectResp response) {
		if (response.code == 0) {
			Log.d(DataEngine.TAG, response.toString());
			NullObject res = new NullObject();
			callback.onSuccess(res);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}

}
