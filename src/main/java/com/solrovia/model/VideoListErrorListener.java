/*
 * Reports a failed video list request to a memo-aware callback. The Volley error is logged, parsed
 * by ErrorHelper into an ErrorMD, and forwarded through onFailure only; onMemoSaveSuccess is not
 * called on this path.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;

//视频列表ErrorListener
class VideoListErrorListener implements ErrorListener {
	/**
	 * Uses the memo variant of the callback, matching the one held by VideoListListener.
	 */
	final MemoActionCallBackListenerImpl listener;
    final DataEngine engine;

	VideoListErrorListener(DataEngine engine, MemoActionCallBackListenerImpl listener){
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
