/*
 * Handles a request's outcome by setting the activity's feedbackPending flag and sending message 6
 * to its handler. arg1 is 0 on success and 1 on failure, with the flag false and true
 * respectively. A failure also starts a one-shot retry that runs after 300000 ms, which is five
 * minutes.
 */
package com.solrovia.news;

import android.os.Message;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

import java.util.Timer;

class RetryCallback implements UICallbackListener {

    final MainActivity activity;

    RetryCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object obj) {
        // The cast means only NullObject results are accepted; any other type throws
        // ClassCastException.
        handleSuccess((NullObject) obj);
    }

    public void handleSuccess(final NullObject obj) {
        this.activity.feedbackPending = false;
        final Message msg = new Message();
        msg.what = 6;
        msg.arg1 = 0;
        this.activity.handler.sendMessage(msg);
    }

    @Override
    public void onFailure(final int httpStatus, final String errorMsg) {
        this.activity.feedbackPending = true;
        final Message msg = new Message();
        msg.what = 6;
        msg.arg1 = 1;
        this.activity.handler.sendMessage(msg);
        final Timer timer = new Timer();
        // The timer is passed into its own task so the task can cancel it after firing; each
        // failure creates a separate Timer and its thread.
        timer.schedule(new RetryTimerTask(this, timer), 300000);
    }
}
