/*
 * Comment-button listener for PhotoNewsContentActivity. A user with neither the account login nor
 * the phone login is sent to LoginActivity, and anyone else gets the comment dialog.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class NewsCommentClickListener implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    NewsCommentClickListener(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        if (!this.activity.coreAction13.getSharedPreferencesFilesMgr().getUserOnland() && !this.activity.coreAction13.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
            Intent it = new Intent(this.activity, LoginActivity.class);
            this.activity.startActivity(it);
        } else {
            // parentId 0 makes this a top-level comment. The dialog's result returns to the host's
            // onActivityResult under request code 6.
            Intent varnevent = new Intent(this.activity, CommendDialogActivity.class);
            varnevent.putExtra("newsId", this.activity.newsId);
            varnevent.putExtra("parentId", 0L);
            varnevent.putExtra("commender", "null");
            varnevent.putExtra("option", "NewsContectActivity");
            this.activity.startActivityForResult(varnevent, 6);
        }
    }
}
