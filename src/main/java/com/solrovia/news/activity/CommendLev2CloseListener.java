package com.solrovia.news.activity;

import android.view.View;

class CommendLev2CloseListener implements android.view.View.OnClickListener {

	final CommendLev2Activity activity;

	CommendLev2CloseListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onClick(View v) {
        activity.finish();
    }
}
