/*
 * Back-button listener that closes the host PhotoNewsContentActivity with finish, not through
 * onBackPressed.
 */
package com.solrovia.news.activity;

import android.view.View;

class PhotoBackClickListener implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    PhotoBackClickListener(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
