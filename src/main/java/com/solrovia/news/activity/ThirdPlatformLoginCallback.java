/*
 * Handles the third-party platform login reply. Success saves the returned user id, and both
 * success and failure continue to checkInstallState.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ThirdPlatformLoginCallback implements UICallbackListener {

    final InitialActivity activity;

    ThirdPlatformLoginCallback (final InitialActivity c) {  activity = c; }

    @Override
    public void onSuccess(Object obj) {

        handleUserId((UserId) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        activity.checkInstallState(activity.firstInstall);
    }

    public void handleUserId(UserId user_id) {

        // Only the user id is stored here; the IM user id that SaveChannelIMTask compares against
        // stays as it was.
        activity.coreAction6.getSharedPreferencesFilesMgr().saveUserId(user_id.user_id);

        if (user_id.user_id == 0)  Log.v(InitialActivity.LOG_TAG, "user_id4ThirdPlatform is zero");

        //检测用户注册
        activity.checkInstallState(activity.firstInstall);
    }
}
