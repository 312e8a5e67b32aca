package com.solrovia.news.activity;

import java.util.TimerTask;

class RetryMessageTask extends TimerTask {
	final RetryMessageRunnable runnable;
	RetryMessageTask(RetryMessageRunnable r) {
		this.runnable = r;
	}
	public void run () {
	    this.runnable.clickListener.activity.handler.sendEmptyMessage(0);
	}
}
