package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class ErrorResponseListener4 implements ErrorListener{
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;
	
	ErrorResponseListener4(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError ex) {
		Log.d(DataEngine.TAG, ex.toString());
		ErrorMD res = ErrorHelper.parseError(ex);
		callback.onFailure(res.errno, res.message);
	}
}
