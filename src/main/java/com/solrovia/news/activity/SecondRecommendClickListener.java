/*
 * Opens the second recommended article by passing the activity's news2 to openNews on click.
 */
package com.solrovia.news.activity;

import android.view.View;

class SecondRecommendClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    SecondRecommendClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news2);
    }
}
