/*
 * Retry step for RetryCallback's failure path: it calls the activity's requestFeedback again from
 * the timer thread, then cancels the one-shot Timer.
 */
package com.solrovia.news.activity;

import java.util.Timer;
import java.util.TimerTask;

class RetryTimerTask extends TimerTask {
    final RetryCallback callback;
    final Timer timer;

    RetryTimerTask(RetryCallback retry,Timer t)
    {
        this.callback=retry;
        this.timer=t;
    }
    public void run() {
        callback.activity.requestFeedback();
        this.timer.cancel();
    }
}
