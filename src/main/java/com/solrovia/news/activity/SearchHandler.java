package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class SearchHandler extends Handler {
	final SearchActivity activity;

	SearchHandler(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.openNews(msg);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
