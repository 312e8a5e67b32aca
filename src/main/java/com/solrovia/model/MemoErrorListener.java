/*
 * Turns a Volley request failure into a failure callback on a MemoActionCallBackListenerImpl: the
 * error is logged under the engine's tag, converted by ErrorHelper into an ErrorMD, and passed on.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.Network.ErrorHelper;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;

class MemoErrorListener implements Response.ErrorListener
{
	final DataEngine engine;

	final MemoActionCallBackListenerImpl callback;

	MemoErrorListener(DataEngine engine, MemoActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d(DataEngine.TAG, error.toString());
		// Only errno and message reach the listener.
		ErrorMD md = ErrorHelper.parseError(error);
		callback.onFailure(md.errno, md.message);
	}

}
