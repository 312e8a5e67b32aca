/*
 * Watches the news scroll view. While the more-comments text is visible and overlaps it, each
 * scroll change posts a NewsCommendsLoadTask to loadHandler after 100 ms; the task's
 * needRefreshComments check turns a burst of these posts into one load.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.view.OnScrollChangedListener;

class ScrollChangeListener implements OnScrollChangedListener {
    final NewsContectActivity activity;

    ScrollChangeListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (this.activity.moreCommendsText.getVisibility() == View.VISIBLE && this.activity.isOverlapping(this.activity.newsScroll, this.activity.moreCommendsText)) {
            this.activity.loadHandler.postDelayed(new NewsCommendsLoadTask(this), 100);
        }
    }
}
