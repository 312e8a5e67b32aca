/*
 * Turns a Volley request failure into a failure callback: the error is logged under the engine's
 * tag, converted by ErrorHelper into an ErrorMD, and passed on.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class ActionFailureListener implements Response.ErrorListener 
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	ActionFailureListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	// volly网络请求访问出现异常回调处理
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(DataEngine.TAG, error.toString());
		// Only errno and message from the parsed ErrorMD reach onFailure; the raw VolleyError goes
		// no further.
		ErrorMD md = ErrorHelper.parseError(error);
		callback.onFailure(md.errno, md.message);
	}
}
