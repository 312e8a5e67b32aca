/*
 * Opens the social share screen when the share button is clicked, with no extras attached to the
 * intent.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class CommendShareClickListener implements View.OnClickListener {
    final CommendLev2Activity4Mine activity;

    CommendShareClickListener(CommendLev2Activity4Mine commendLev2Activity4Mine) {
        activity = commendLev2Activity4Mine;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(activity, SocialShareActivity.class);
        activity.startActivity(intent);
    }
}
