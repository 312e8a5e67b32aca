/*
 * Reports a failed request for the three related values as a callback failure. The Volley error is
 * logged at debug level, parsed by ErrorHelper into an ErrorMD, and its errno and message are
 * passed to listener.onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//获取三参数数据接口ErrorListener
class MyRelevantDataErrorListener implements ErrorListener {
	/**
	 * This listener is the only field onErrorResponse uses.
	 */
	final ActionCallBackListenerImpl listener;
    final DataEngine engine;

	MyRelevantDataErrorListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(DataEngine.TAG, error.toString());
	    ErrorMD errorMD = ErrorHelper.parseError(error);
	    listener.onFailure(errorMD.errno, errorMD.message);
	}

}
