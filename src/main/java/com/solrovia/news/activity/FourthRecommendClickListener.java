/*
 * Opens the fourth recommended article by passing the activity's news4 to openNews on click.
 */
package com.solrovia.news.activity;

import android.view.View;

class FourthRecommendClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    FourthRecommendClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news4);
    }
}
