/*
 * Result listener for a comment submission from the lock-screen activity: a success result is cast
 * to NullObject and then ignored, while failures are only logged under the activity's class name.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class CommentCallback implements UICallbackListener {
	final  LockScreenActivity activity;
	CommentCallback(LockScreenActivity act){
		 activity=act;
	 
	 }
	public void onSuccess(Object object) {
        onCommentSubmitted((NullObject)object);
    }

    public void onCommentSubmitted(NullObject obj) {

    }

    public void onFailure(int errorEvent, String message) {
        // Error code 1 is logged as the user having already commented; any other code is logged as
        // a general comment failure.
        if(errorEvent==1){
            Log.e(activity.className, "errorEvent = " + errorEvent + "：您已点评过：" + message);
        }else{
            Log.e(activity.className, "errorEvent = " + errorEvent + "：点评失败：" + message);
        }
    }
}
