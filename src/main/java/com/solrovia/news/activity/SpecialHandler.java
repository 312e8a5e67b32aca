package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class SpecialHandler extends Handler {
	final SpecialActivity activity;

	SpecialHandler(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.loadSpecialList();
			break;
		case 1:
			activity.openNews(msg);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
