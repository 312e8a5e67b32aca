/*
 * Handles the user id returned at login. On success it stores the id, sets the new-user flag when
 * required, and goes on to requestChannel. On failure it saves the user with a false flag, shows
 * an error toast built by ReturnErrorHelper, and closes the activity.
 */
package com.solrovia.news.activity;

import android.util.Log;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.upload.ReturnErrorHelper;

class UserIdCallback implements UICallbackListener {
	final LoginActivity activity;
    final User user;
    
    UserIdCallback(LoginActivity activity,User newuser){
		this.activity = activity;
		this.user=newuser;
	  }
	@Override
    public void onSuccess(Object object) {
        onUserIdLoaded((UserId) object);
    }

    public void onUserIdLoaded(UserId userId) {
        // saveIsNewUser(1) runs whenever the returned id differs from the value returned by
        // getIsNewUser; an equal value leaves the flag as it is.
        if (userId.user_id != activity.coreAction9.getSharedPreferencesFilesMgr().getIsNewUser())
            activity.coreAction9.getSharedPreferencesFilesMgr().saveIsNewUser(1);

        activity.coreAction9.getSharedPreferencesFilesMgr().saveUserId(userId.user_id);
        if (userId.user_id == 0)
            Log.v(activity.TAG, "user_id4ThirdPlatform is zero");
        activity.requestChannel();
    }

    @Override
    public void onFailure(int errorEvent, String message) {
    	activity.coreAction9.getSharedPreferencesFilesMgr().saveUserMini(user, false);

        // An empty message skips the toast, but the user is still saved and the activity still
        // finishes.
        if (!message.equals(""))
        	Toast.makeText(IIMNapplication.getInstance(), ReturnErrorHelper.getErrorMessage(errorEvent, message), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
