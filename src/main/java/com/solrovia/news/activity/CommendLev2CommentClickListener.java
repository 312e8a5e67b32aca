package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class CommendLev2CommentClickListener implements View.OnClickListener {

	final CommendLev2Activity activity;

	CommendLev2CommentClickListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onClick(View view) {

        if (activity.coreAction.getSharedPreferencesFilesMgr().getUserOnland() || activity.coreAction.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
            Intent intent = new Intent(activity, CommendDialogActivity.class);
            intent.putExtra("newsId", activity.newsId);
            intent.putExtra("parentId", activity.parentId);
            intent.putExtra("commender", activity.commenderName);
            intent.putExtra("option", "NewsContectActivity");

            activity.startActivityForResult(intent, 6);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
