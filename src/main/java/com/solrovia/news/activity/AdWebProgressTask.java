/*
 * Timer tick for the ad web page. While progressStep is below 90 it posts message 7 to the
 * activity handler; at 90 or above it cancels the timer and resets the step to 20.
 */
package com.solrovia.news.activity;

import java.util.TimerTask;

class AdWebProgressTask extends TimerTask {

    final AdWebActivity activity;

    AdWebProgressTask(AdWebActivity context) {
        activity = context;
    }

    @Override
    public void run () {

        if (activity.progressStep < 90) {
            activity.handler.sendEmptyMessage(7);

        } else {
            activity.timer.cancel();
            activity.progressStep = 20;
        }
    }
}
