/*
 * Click handler that opens ChannelActivity from the main activity with request code 1, so its
 * result returns to the activity's onActivityResult under that code.
 */
package com.solrovia.news;

import android.content.Intent;
import android.view.View;

import com.solrovia.news.activity.ChannelActivity;

class OpenChannelClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenChannelClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(this.activity, ChannelActivity.class);
        this.activity.startActivityForResult(intent, 1);
    }
}
