/*
 * One-shot timer task that sends empty message 7 to JiJianActivity's handler, which JiJianHandler
 * treats as a button toggle, then cancels its Timer.
 */
package com.solrovia.news.activity;

import java.util.Timer;
import java.util.TimerTask;

class DelayedMessageTimerTask extends TimerTask {
    final JiJianActivity activity;
    final Timer timer;
    DelayedMessageTimerTask(JiJianActivity jijian,Timer t)
    {
        this.activity=jijian;
        this.timer=t;
    }
    public void run() {
        activity.handler.sendEmptyMessage(7);
        this.timer.cancel();
    }
}
