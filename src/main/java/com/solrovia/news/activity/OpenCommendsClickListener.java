/*
 * Click listener that opens PhotoCommendsActivity for the current article with its id, text,
 * image, like and dislike counts, channel and labels, plus the fixed values 4 and 0L.
 */
package com.solrovia.news.activity;

import android.view.View;

class OpenCommendsClickListener implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    OpenCommendsClickListener(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        PhotoCommendsActivity.start(this.activity, this.activity.newsId, this.activity.title, this.activity.content, this.activity.image, 4, 0L, this.activity.likeCount, this.activity.dislikeCount, this.activity.channelId, this.activity.labels);
    }
}
