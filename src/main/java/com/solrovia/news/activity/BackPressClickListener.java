/*
 * Click listener that passes a click to the host ChannelActivity's onBackPressed, so it acts like
 * the system back key.
 */
package com.solrovia.news.activity;

import android.view.View;

class BackPressClickListener implements View.OnClickListener {
    final ChannelActivity activity;

    BackPressClickListener(ChannelActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.onBackPressed();
    }
}
