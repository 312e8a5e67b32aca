/*
 * Runnable posted by ScrollChangeListener that loads comments once. It clears needRefreshComments
 * before calling loadCommends, so later posts do nothing until the flag is set again.
 */
package com.solrovia.news.activity;

import java.util.TimerTask;

class NewsCommendsLoadTask extends TimerTask {
    final ScrollChangeListener scrollListener;

    NewsCommendsLoadTask(ScrollChangeListener scrollChangeListener) {
        this.scrollListener = scrollChangeListener;
    }

    @Override
    public void run() {
        if (this.scrollListener.activity.needRefreshComments) {
            this.scrollListener.activity.needRefreshComments = false;
            this.scrollListener.activity.loadCommends();
        }
    }
}
