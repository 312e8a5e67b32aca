/*
 * Callback for a collect request from PhotoNewsContentActivity: a success does nothing, and a
 * failure is only logged under the activity's className.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

 class NewsCollectCallback implements UICallbackListener {
    final PhotoNewsContentActivity activity;

    NewsCollectCallback(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onSuccess(Object obj) {
        onCollectSuccess((NullObject)obj);
    }

    public void onCollectSuccess(NullObject info) {
    }

    public void onFailure(int errorCode, String msg) {
        // Error code 1 is logged as already collected; any other code is logged as a failed
        // collect, each with the server message.
        if (errorCode == 1) {
            Log.e(PhotoNewsContentActivity.className, "errorEvent = " + errorCode + "：您已收藏过：" + msg);
        } else {
            Log.e(PhotoNewsContentActivity.className, "errorEvent = " + errorCode + "：收藏失败：" + msg);
        }

    }
}
