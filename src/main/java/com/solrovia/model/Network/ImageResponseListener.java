/*
 * Wraps the decoded Bitmap from an image request in an Image, together with the save name, type
 * and tag given when the request was made, and hands it to the callback's onSuccess.
 */
package com.solrovia.model.Network;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.Image;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ImageResponseListener implements Response.Listener {

    final NetEngine engine;
    final String saveName;
    final int type;
    final String tag;
    final UICallbackListener callback;

    ImageResponseListener(NetEngine engine, String saveName, int type, String tag, UICallbackListener callback) {
        this.engine = engine;
        this.saveName = saveName;
        this.type = type;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type means the response arrives as Object. The cast holds because
        // NetEngine pairs this listener only with an ImageRequest.
        Bitmap bitmap = (Bitmap) response;
        deliverImage(bitmap);
    }

    public void deliverImage(Bitmap bitmap) {
        Image image = new Image(bitmap, saveName, type, tag);
        callback.onSuccess(image);
    }
}
