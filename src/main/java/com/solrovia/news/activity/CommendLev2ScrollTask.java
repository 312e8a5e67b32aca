package com.solrovia.news.activity;

import java.util.TimerTask;

class CommendLev2ScrollTask extends TimerTask {
	
	final CommendLev2ScrollListener outer;
	final int position;
	
	CommendLev2ScrollTask(CommendLev2ScrollListener outer, int contentY) {
		this.outer = outer;
		this.position = contentY;
	}
	
	@Override
	public void run() {
		if (position <= outer.activity.screenHeight
				&& outer.activity.firstLoad) {
			outer.activity.firstLoad = false;
			outer.activity.loadComments();
		}
	}
}
