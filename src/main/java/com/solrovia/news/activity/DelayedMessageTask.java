/*
 * Timer task that reaches the login activity through the runnable and click-listener chain, sends
 * empty message 0 to its handler, then cancels its own Timer.
 */
package com.solrovia.news.activity;

import java.util.Timer;
import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {
	final DelayedMessageRunnable runnable;
	final Timer timer;
	DelayedMessageTask(DelayedMessageRunnable r, Timer timer) {
		this.runnable = r;
		this.timer = timer;
	}
	public void run () {
	    this.runnable.clickListener.activity.handler.sendEmptyMessage(0);
	    timer.cancel();
	}
}
