/*
 * Logs a failed image request under NetEngine's tag, maps the failure with ErrorHelper and passes
 * the code and message to the callback's onFailure.
 */
package com.solrovia.model.Network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrovia.model.Entity.business.DataMD.ErrorMD;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ImageErrorListener implements Response.ErrorListener {

    final NetEngine engine;
    final UICallbackListener callback;

    ImageErrorListener(NetEngine engine, UICallbackListener callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(NetEngine.TAG, "** request image error : " + error.toString());
        ErrorMD errorMD = ErrorHelper.parseError(error);
        callback.onFailure(errorMD.errno, errorMD.message);
    }
}
