/*
 * Click listener that asks PhotoCommendsActivity to fetch comments for its current page through
 * loadComments.
 */
package com.solrovia.news.activity;

import android.view.View;

 class PhotoMoreCommendsClickListener implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    PhotoMoreCommendsClickListener(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.loadComments();
    }
}
