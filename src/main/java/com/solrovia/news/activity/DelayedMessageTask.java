package com.solrovia.news.activity;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask {
	final DelayedMessageRunnable runnable;
	DelayedMessageTask(DelayedMessageRunnable r) {
		this.runnable = r;
	}
	public void run () {
	    this.runnable.clickListener.activity.handler.sendEmptyMessage(0);
	}
}
