package com.solrovia.model.Network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener {

    final NetEngine engine;

    ImageErrorListener(NetEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(NetEngine.TAG, "** request image error : " + error.toString());
    }
}
