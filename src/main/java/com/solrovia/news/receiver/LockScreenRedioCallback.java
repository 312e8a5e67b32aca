/*
 * Callback for the audio-list request made by LockScreenReceiver. On success it opens the
 * lock-screen activity in voice mode and schedules the next regular alarm. On failure it schedules
 * the same delayed retry, with argument 5, that the receiver uses. It reaches CoreAction through
 * the receiver's package-private field.
 */
package com.solrovia.news.receiver;

import android.content.Context;

import com.solrovia.model.Entity.business.DataMD.RedioList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.activity.LockScreenActivity;
import com.solrovia.news.upload.AlarmTaskUtils;

class LockScreenRedioCallback implements UICallbackListener {
    final LockScreenReceiver lockScreenReceiver;
    final Context context;

    LockScreenRedioCallback(LockScreenReceiver lockScreenReceiver, Context context) {
        this.lockScreenReceiver = lockScreenReceiver;
        this.context = context;
    }

    @Override
    public void onSuccess(Object data) {
        handleRedioList((RedioList)data);
    }

    public void handleRedioList(RedioList redioList){
        // The fetched list is not passed on; a successful response only triggers the activity
        // start and the next alarm.
        LockScreenActivity.start(context, LockScreenActivity.TYPE_VOICE);
        AlarmTaskUtils.scheduleLockScreenAlarm(context, lockScreenReceiver.coreAction);
    }

    @Override
    public void onFailure(int errorno, String strMsg) {
        // A failed request still keeps the alarm chain going through the delayed schedule.
        AlarmTaskUtils.scheduleDelayedLockScreenAlarm(context, lockScreenReceiver.coreAction, 5);
    }
}
