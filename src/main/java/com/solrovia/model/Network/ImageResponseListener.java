package com.solrovia.model.Network;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.Image;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ImageResponseListener implements Response.Listener {

    final NetEngine engine;
    final String imageUrl;
    final int imageType;
    final String imageTitle;
    final UICallbackListener callback;

    ImageResponseListener(NetEngine engine, String imageUrl, int imageType, String imageTitle, UICallbackListener callback) {
        this.engine = engine;
        this.imageUrl = imageUrl;
        this.imageType = imageType;
        this.imageTitle = imageTitle;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        Bitmap bitmap = (Bitmap) response;
        deliverImage(bitmap);
    }

    public void deliverImage(Bitmap bitmap) {
        Image image = new Image(bitmap, imageUrl, imageType, imageTitle);
        callback.onSuccess(image);
    }
}
