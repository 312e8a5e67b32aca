/*
 * Scrolls the news page back to the top when the bound view is tapped twice within 300 ms, using
 * two timestamps kept on the activity.
 */
package com.solrovia.news.activity;

import android.view.View;

class DoubleTapClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    DoubleTapClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.endTime = this.activity.startTime;
        this.activity.startTime = System.currentTimeMillis();
        // For example, taps at 1000 and 1250 ms give 250, which is under 300, so the page scrolls;
        // a gap of 400 does not.
        if (this.activity.startTime - this.activity.endTime < 300) {
            this.activity.newsScroll.smoothScrollTo(0, 0);
        }
    }
}
