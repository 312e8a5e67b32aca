/*
 * Click listener that asks the host NewsContectActivity to load more comments through
 * loadCommends.
 */
package com.solrovia.news.activity;

import android.view.View;

class MoreCommendsClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    MoreCommendsClickListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        activity.loadCommends();
    }
}
