package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class CommendLev2ShareListener implements android.view.View.OnClickListener {

	final CommendLev2Activity activity;

	CommendLev2ShareListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onClick(View v) {

        Intent intent = new Intent(activity,SocialShareActivity.class);
        activity.startActivity(intent);
    }
}
