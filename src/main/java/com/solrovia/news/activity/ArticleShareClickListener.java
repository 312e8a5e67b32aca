/*
 * Opens SocialShareActivity for the article shown in the host NewsContectActivity when the bound
 * view is clicked.
 */
package com.solrovia.news.activity;

import android.view.View;

class ArticleShareClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    ArticleShareClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        // The activity's fields are read at click time, so any later changes to them are what gets
        // shared.
        SocialShareActivity.start(this.activity, this.activity.shareUrl, this.activity.title,
                this.activity.content, this.activity.image, this.activity.newsId);
    }
}
