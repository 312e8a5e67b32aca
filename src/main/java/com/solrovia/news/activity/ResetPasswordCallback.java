/*
 * Callback for a password reset in ResignActivity_lev2. A success shows a confirmation toast and
 * closes the screen, and a failure shows the mapped error while the screen stays open.
 */
package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class ResetPasswordCallback implements UICallbackListener {
    final ResignActivity_lev2 activity;

    ResetPasswordCallback(ResignActivity_lev2 host) {
        this.activity = host;
    }

    public void onSuccess(Object obj) {
        onResetSuccess((NullObject)obj);
    }

    public void onResetSuccess(NullObject info) {
        Toast.makeText(this.activity, "您已重置密码", Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    public void onFailure(int errorCode, String message) {
        // ReturnErrorHelper turns the error code and server message into the toast text.
        Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
    }
}
