/*
 * Opens the first recommended article by passing the activity's news1 to openNews on click.
 */
package com.solrovia.news.activity;

import android.view.View;

class FirstRecommendClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    FirstRecommendClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news1);
    }
}
