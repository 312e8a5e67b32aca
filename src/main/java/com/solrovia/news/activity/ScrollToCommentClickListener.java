/*
 * Scrolls the news page down to the newest comments, first making the comment list visible, and
 * shows a toast when there are no comments to reach.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

class ScrollToCommentClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    ScrollToCommentClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        // The action is recorded before the checks, so it counts even when no comments are shown.
        this.activity.userActionData.setUserAction(this.activity.context, 43);
        if (this.activity.commendListLayout == null || this.activity.commendLayout == null || this.activity.newCommendsImage == null) {
            Toast.makeText(this.activity, "还没有评论噢~", Toast.LENGTH_SHORT).show();
            return;
        }
        // The target y adds the three views' top offsets plus 20 px; for example, tops of 1200, 40
        // and 10 give 1270.
        this.activity.recommendCount = ((this.activity.commendListLayout.getTop() + this.activity.commendLayout.getTop()) + this.activity.newCommendsImage.getTop()) + 20;
        if (this.activity.commendListLayout.getVisibility() == View.INVISIBLE) {
            this.activity.shareLayout.setVisibility(View.VISIBLE);
            this.activity.commendListLayout.setVisibility(View.VISIBLE);
        }
        if (this.activity.newCommendsImage.getVisibility() == View.VISIBLE) {
            this.activity.newsScroll.smoothScrollTo(0, this.activity.recommendCount);
        } else {
            Toast.makeText(this.activity, "还没有评论噢~", Toast.LENGTH_SHORT).show();
        }
    }
}
