/*
 * Runs on a background thread and schedules a RetryMessageTask on a fresh Timer 600 ms ahead,
 * handing it the Timer so it can cancel it.
 */
package com.solrovia.news.activity;

import java.util.Timer;

class RetryMessageRunnable implements Runnable {
	final RetryMessageClickListener clickListener;
	RetryMessageRunnable(RetryMessageClickListener click) {
		this.clickListener = click;
	}
	public void   run() {
        Timer t = new Timer();
        t.schedule(new RetryMessageTask(this, t), 600);
	}
}
