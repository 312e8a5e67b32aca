/*
 * Turns a failed Volley request for the recommend, favorite and comment lists into a callback
 * failure. The error is logged, ErrorHelper parses it into an ErrorMD, and that ErrorMD's errno
 * and message go to listener.onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//推荐，收藏，评论列表接口ErrorListener
class CommendLev1ListErrorListener implements ErrorListener {
	/**
	 * This is the callback that receives the failure; onErrorResponse reads only this field, not
	 * the engine.
	 */
	final ActionCallBackListenerImpl listener;
    final DataEngine engine;

	CommendLev1ListErrorListener(DataEngine engine, ActionCallBackListenerImpl listener){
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
