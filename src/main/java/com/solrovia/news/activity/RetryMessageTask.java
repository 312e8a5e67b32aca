/*
 * Fires once after the delay: it sends empty message 0 to LoginActivity's handler through the
 * runnable and listener references, then cancels its Timer so the timer thread ends.
 */
package com.solrovia.news.activity;

import java.util.Timer;
import java.util.TimerTask;

class RetryMessageTask extends TimerTask {
	final RetryMessageRunnable runnable;
	final Timer timer;
	RetryMessageTask(RetryMessageRunnable r, Timer timer) {
		this.runnable = r;
		this.timer = timer;
	}
	public void run () {
	    this.runnable.clickListener.activity.handler.sendEmptyMessage(0);
	    timer.cancel();
	}
}
