/*
 * Callback given to the client-id bind request built in PushUtil.bindClientId. It only logs the
 * outcome, and it tags each line with the push channel number it was built with.
 */
package com.solrovia.news.receiver;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

final class BindClientIdCallback implements UICallbackListener {
    final int pushChannel;

    BindClientIdCallback(int pushChannel) {
        this.pushChannel = pushChannel;
    }

    @Override
    public void onSuccess(Object data) {
        // The result is cast to NullObject, so any other result type throws ClassCastException
        // here.
        onBindSuccess((NullObject)data);
    }

    public void onBindSuccess(NullObject response) {
        Log.d("PushCommentUtil", "绑定成功：" + pushChannel);
    }

    @Override
    public void onFailure(int errorno, String strMsg) {
        // The failure line joins the channel with the text ReturnErrorHelper builds from the error
        // number and the server message.
        Log.e("PushCommentUtil", "绑定失败：" + pushChannel + " : " + ReturnErrorHelper.getErrorMessage(errorno, strMsg));
    }
}
