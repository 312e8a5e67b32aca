package com.solrovia.news.activity;

import android.view.View;

class ShareClickListener3 implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    ShareClickListener3(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        SocialShareActivity.start(this.activity, this.activity.shareUrl, this.activity.title, this.activity.content, this.activity.image, this.activity.newsId);
    }
}
