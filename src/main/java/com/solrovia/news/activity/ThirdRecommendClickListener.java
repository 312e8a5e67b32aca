/*
 * Opens the third recommended article by passing the activity's news3 to openNews on click.
 */
package com.solrovia.news.activity;

import android.view.View;

class ThirdRecommendClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    ThirdRecommendClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news3);
    }
}
