/*
 * Callback for adding a favorite: success does nothing with the returned empty object. Failure is
 * only logged, with code 1 reported as already favorited and any other code as a failed favorite,
 * each followed by the server text.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class FavoriteAddListener implements UICallbackListener {
    final NewsContectActivity activity;

    FavoriteAddListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        onFavoriteAdded((NullObject)obj);
    }

    public void onFavoriteAdded(NullObject nullObject) {
    }


    @Override
    public void onFailure(int errCode, String exp) {
        if (errCode == 1) {
            Log.e(NewsContectActivity.TAG, "errorEvent = " + errCode + "：您已收藏过：" + exp);
        } else {
            Log.e(NewsContectActivity.TAG, "errorEvent = " + errCode + "：收藏失败：" + exp);
        }
    }
}
