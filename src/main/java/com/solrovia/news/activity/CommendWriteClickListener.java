/*
 * Opens the comment dialog for a reply to the parent comment, under request code 6, when the user
 * is logged in by platform or by phone; otherwise it opens the login page instead.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class CommendWriteClickListener implements View.OnClickListener {

    final CommendLev2Activity4Mine activity;

    CommendWriteClickListener(CommendLev2Activity4Mine commendLev2Activity4Mine) {
        this.activity = commendLev2Activity4Mine;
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
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }
}
