/*
 * Handles the reply to registering by device id. On success it stores the returned id as both the
 * user id and the IM user id and updates the new-user flag. Success and failure both continue to
 * checkInstallState.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ImeiUserIdCallback implements UICallbackListener {

    final InitialActivity activity;

    ImeiUserIdCallback (final InitialActivity c) {  activity = c; }

    @Override
    public void onSuccess(Object obj) {

        handleImeiUserId((UserId) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        activity.checkInstallState(activity.firstInstall);
    }

    public void handleImeiUserId(UserId user_id) {

        //更新新用户标记
        if (user_id.user_id != activity.coreAction6.getSharedPreferencesFilesMgr().getIsNewUser()) {
            activity.coreAction6.getSharedPreferencesFilesMgr().saveIsNewUser(1);
        }
        activity.coreAction6.getSharedPreferencesFilesMgr().saveUserId(user_id.user_id);
        // SaveChannelIMTask caches the channel lists only when these two ids are equal.
        activity.coreAction6.getSharedPreferencesFilesMgr().saveIMUserId(user_id.user_id);

        if (user_id.user_id == 0)  Log.v(InitialActivity.LOG_TAG, "user_id4IMEI is zero");

        //检测用户注册
        activity.checkInstallState(activity.firstInstall);
    }
}
