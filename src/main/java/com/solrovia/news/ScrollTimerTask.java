package com.solrovia.news;

import java.util.TimerTask;

class ScrollTimerTask extends TimerTask {
    final MainActivity activity;
    final int target;

    ScrollTimerTask(MainActivity activity, int target) {
        super();
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {

        if (target == activity.STATE_SHOWN) {
            activity.handler.sendEmptyMessage(4);
        } else if (target == activity.STATE_HIDDEN) {
            activity.handler.sendEmptyMessage(5);
        }
    }
}
