/*
 * Closes the host NewsContectActivity on click by calling finish, which returns the user to the
 * previous screen.
 */
package com.solrovia.news.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    BackClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
