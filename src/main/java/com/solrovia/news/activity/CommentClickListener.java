/*
 * Opens the comment dialog for the current news when the user is logged in with either account
 * type, and otherwise sends them to LoginActivity.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class CommentClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    CommentClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland()
                || this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {

            intent = new Intent(this.activity, CommendDialogActivity.class);
            intent.putExtra("newsId", this.activity.newsId);
            intent.putExtra("parentId", 0L);//直接评论新闻时parentId为0
            intent.putExtra("commender", "null");
            intent.putExtra("option", "NewsContectActivity");
            // The dialog is started for a result with request code 6; the return keeps a logged-in
            // user from also reaching the login screen.
            this.activity.startActivityForResult(intent, 6);
            return;

        }
        intent = new Intent(this.activity, LoginActivity.class);
        this.activity.startActivity(intent);
    }
}
