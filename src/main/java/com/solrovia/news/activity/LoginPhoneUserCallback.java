/*
 * Finishes a phone login. On success it saves the phone user as logged in, copies the server
 * nickname and avatar into the stored phone profile, stores the server user id, then asks the
 * activity for channels. On failure it shows the error text as a toast.
 */
package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.PhoneUser;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class LoginPhoneUserCallback implements UICallbackListener {

    final LoginActivity activity;
    final PhoneUser user;

    LoginPhoneUserCallback(final LoginActivity c, PhoneUser user) {
        activity = c;
        this.user = user;
    }

    @Override
    public void onSuccess(Object obj) {
        handlePhoneUser((PhoneUserMessageLev1) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        Toast.makeText(activity, ReturnErrorHelper.getErrorMessage(statusCode, statusMessage), Toast.LENGTH_SHORT).show();
    }

    public void handlePhoneUser(PhoneUserMessageLev1 phoneUserMessage) {
        // The profile is read back after saving the user, so the nickname and avatar are written
        // onto the stored record.
        activity.coreAction9.getSharedPreferencesFilesMgr().saveUserMini4Phone(user, true);
        PhoneUserMessage message = activity.coreAction9.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
        message.nickname = phoneUserMessage.user.nickname;
        message.avatar_url = phoneUserMessage.user.avatar_url;
        activity.coreAction9.getSharedPreferencesFilesMgr().saveUserMini4PhoneMessage(message);
        // The user id is saved before requestChannel, which reads it for the channel request's
        // uid.
        activity.coreAction9.getSharedPreferencesFilesMgr().saveUserId(phoneUserMessage.user.user_id);
        activity.requestChannel();
    }
}
