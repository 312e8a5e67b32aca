/*
 * Periodic task that works on the activity's counters. While uploadCount is below 2, each run
 * increments it and sends message 2 to the handler. Once it reaches 2, the run cancels the
 * activity's task and timer and sets UserActionData.TURN_ON to false.
 */
package com.solrovia.news;

import com.elrinix.appbase.analysis.UserActionData;

import java.util.TimerTask;

class StartupTimerTask extends TimerTask {
    final MainActivity activity;

    StartupTimerTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.uploadCount < 2) {
            this.activity.uploadCount++;
            this.activity.handler.sendEmptyMessage(2);
        } else {
            this.activity.timerTask.cancel();
            this.activity.timer.cancel();
            UserActionData.TURN_ON = false;
        }
    }
}
