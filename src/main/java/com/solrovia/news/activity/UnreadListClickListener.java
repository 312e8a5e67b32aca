/*
 * Opens UnRead4ListActivity and hides the unread comment count. INVISIBLE keeps the label's space
 * in the layout, unlike GONE.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class UnreadListClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    UnreadListClickListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        Intent it = new Intent(activity, UnRead4ListActivity.class);
        activity.startActivity(it);
        activity.unreadCommentNumText.setVisibility(View.INVISIBLE);
    }
}
