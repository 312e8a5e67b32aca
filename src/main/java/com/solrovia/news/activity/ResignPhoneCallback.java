/*
 * Completes phone sign-up for ResignActivity_lev2. On success it stores the phone number and the
 * password passed in when the callback was built as the phone login. It then copies the nickname,
 * avatar and user id from the response into preferences and closes the screen. A failure shows the
 * mapped error as a toast.
 */
package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.PhoneUser;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class ResignPhoneCallback implements UICallbackListener {
    final ResignActivity_lev2 activity;
    final String password;

    ResignPhoneCallback(ResignActivity_lev2 host, String cachedPassword) {
        this.activity = host;
        this.password = cachedPassword;
    }

    public void onSuccess(Object objs) {
        onResignSuccess((PhoneUserMessageLev1)objs);
    }

    public void onResignSuccess(PhoneUserMessageLev1 info) {
        PhoneUser pUser = new PhoneUser();
        pUser.phone = this.activity.pendingPhone;
        pUser.password = this.password;
        this.activity.coreAction15.getSharedPreferencesFilesMgr().saveUserMini4Phone(pUser, true);
        // The stored profile is read back after the login is saved, given the server's nickname
        // and avatar, and written again, so its other stored fields are kept.
        PhoneUserMessage message = this.activity.coreAction15.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
        message.nickname = info.user.nickname;
        message.avatar_url = info.user.avatar_url;
        this.activity.coreAction15.getSharedPreferencesFilesMgr().saveUserMini4PhoneMessage(message);
        this.activity.coreAction15.getSharedPreferencesFilesMgr().saveUserId(info.user.user_id);
        this.activity.finish();
    }

    public void onFailure(int errorCode, String message) {
        Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
    }
}
