package com.solrovia.news.activity;

import android.view.View;

class CommendLev2RefreshListener implements android.view.View.OnClickListener {

	final CommendLev2Activity activity;

	CommendLev2RefreshListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onClick(View v) {

        activity.loadComments();
    }
}
