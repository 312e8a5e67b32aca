package com.solrovia.news.activity;

import android.view.View;

class ShareClickListener2 implements View.OnClickListener {
    final NewsContectActivity activity;

    ShareClickListener2(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        SocialShareActivity.start(this.activity, this.activity.shareUrl, this.activity.title,
                this.activity.content, this.activity.image, this.activity.newsId);
    }
}
