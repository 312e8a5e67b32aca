/*
 * Click listener that opens SocialShareActivity from PhotoCommendsActivity with that screen's
 * share URL, title, content, image and news id.
 */
package com.solrovia.news.activity;

import android.view.View;

class PhotoCommendsShareClickListener implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    PhotoCommendsShareClickListener(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        SocialShareActivity.start(this.activity, this.activity.shareUrl, this.activity.title, this.activity.content, this.activity.image, this.activity.newsId);
    }
}
