/*
 * Handles the phone login reply. On success it stores the returned user id; both outcomes then
 * continue with checkInstallState.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class PhoneLoginCallback implements UICallbackListener {

    final InitialActivity activity;

    PhoneLoginCallback (final InitialActivity c) {  activity = c; }

    @Override
    public void onSuccess(Object obj) {
        handlePhoneUser((PhoneUserMessageLev1) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        activity.checkInstallState(activity.firstInstall);
    }

    public void handlePhoneUser(PhoneUserMessageLev1 phoneUserMessage) {

        // Only the user id is saved and the IM user id is left unchanged, so SaveChannelIMTask
        // caches channels only if the two still match.
        activity.coreAction6.getSharedPreferencesFilesMgr().saveUserId(phoneUserMessage.user.user_id);

        if (phoneUserMessage.user.user_id == 0)  Log.v(InitialActivity.LOG_TAG, "user_id4Phone is zero");

        //检测用户注册
        activity.checkInstallState(activity.firstInstall);
    }
}
