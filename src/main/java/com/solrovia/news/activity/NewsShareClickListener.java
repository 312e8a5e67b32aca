/*
 * Click listener that opens SocialShareActivity with the host article's share URL, title, content,
 * image and news id.
 */
package com.solrovia.news.activity;

import android.view.View;

class NewsShareClickListener implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    NewsShareClickListener(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        SocialShareActivity.start(this.activity, this.activity.shareUrl, this.activity.title, this.activity.content, this.activity.image, this.activity.newsId);
    }
}
