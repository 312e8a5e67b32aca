/*
 * Callback for removing a favorite: success ignores the returned empty object. Failure logs the
 * message ReturnErrorHelper builds from the error code and server text; nothing is shown to the
 * user and no activity state changes.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class FavoriteDeleteListener implements UICallbackListener {
    final NewsContectActivity activity;

    FavoriteDeleteListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        onFavoriteDeleted((NullObject)obj);
    }

    public void onFavoriteDeleted(NullObject nullObject) {
    }

    @Override
    public void onFailure(int errCode, String exp) {
        Log.e(NewsContectActivity.TAG, "删除收藏失败：" + ReturnErrorHelper.getErrorMessage(errCode, exp));
    }
}
