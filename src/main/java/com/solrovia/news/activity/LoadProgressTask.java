/*
 * Timer task that advances the page-load progress by sending message 7 to the activity's
 * loadHandler on each run while hotPageSize is below 90. Once hotPageSize reaches 90, it stops the
 * timer and resets the value to 20.
 */
package com.solrovia.news.activity;

import java.util.TimerTask;

import com.solrovia.news.upload.DelayedMessageSender;

class LoadProgressTask extends TimerTask {
    final NewsContectActivity activity;

    LoadProgressTask(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void run() {
        if (this.activity.hotPageSize < 90) {
            this.activity.loadHandler.sendEmptyMessage(7);
            return;
        }
        this.activity.timer.cancel();
        this.activity.hotPageSize = 20;
        // The DelayedMessageSender with code 11 and 13000 is created only when no load is running
        // and none exists yet, so an existing sender is not replaced.
        if (!this.activity.isLoading && this.activity.webViewHelper == null) {
            this.activity.webViewHelper = new DelayedMessageSender(this.activity.loadHandler, 11, 13000);
            this.activity.webViewHelper.start();
        }
    }
}
