/*
 * Runs on the thread started by DelayedMessageClickListener and schedules a one-shot
 * DelayedMessageTask on a new Timer, to fire 600 ms later.
 */
package com.solrovia.news.activity;

import java.util.Timer;

class DelayedMessageRunnable implements Runnable {
	final DelayedMessageClickListener clickListener;
	DelayedMessageRunnable(DelayedMessageClickListener click) {
		this.clickListener = click;
	}
	public void   run() {
        Timer t = new Timer();
        t.schedule(new DelayedMessageTask(this, t), 600);
	}
}
