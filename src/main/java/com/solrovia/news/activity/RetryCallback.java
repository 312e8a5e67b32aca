/*
 * Result listener that reports the outcome to JiJianActivity. Success clears firstLoad and sends
 * message 6 with arg1 0, the one value for which JiJianHandler schedules its delayed task. Failure
 * sets firstLoad, sends 6 with arg1 1, and schedules RetryTimerTask to call requestFeedback again
 * after 300000 ms, which is five minutes.
 */
package com.solrovia.news.activity;

import android.os.Message;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

import java.util.Timer;

class RetryCallback implements UICallbackListener {
	final JiJianActivity activity;
	RetryCallback(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
	@Override
    public void onSuccess(Object object) {
        onRetrySucceeded((NullObject) object);
    }

    public void onRetrySucceeded(NullObject obj) {
        activity.firstLoad = false;
        Message msg = new Message();
        msg.what = 6;
        msg.arg1 = 0;
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // With firstLoad true, JiJianHandler's case 7 also hides secondMineButton and stops
        // calling scheduleDelayedTask.
        activity.firstLoad = true;
        Message m = new Message();
        m.what = 6;
        m.arg1 = 1;
        activity.handler.sendMessage(m);

        Timer t = new Timer();
        t.schedule(new RetryTimerTask(this, t), 300000);
    }
}
