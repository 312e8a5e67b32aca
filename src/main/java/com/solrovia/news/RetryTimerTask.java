/*
 * One-shot retry task that calls requestFeedbackRemind on the callback's activity and then cancels
 * the Timer that ran it, ending that Timer's thread.
 */
package com.solrovia.news;

import java.util.Timer;
import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
    final RetryCallback callback;
    final Timer timer;

    RetryTimerTask(final RetryCallback callback, final Timer timer) {
        this.callback = callback;
        this.timer = timer;
    }

    @Override
    public void run() {
        this.callback.activity.requestFeedbackRemind();
        this.timer.cancel();
    }
}
