/*
 * Retry button handler: hides the failure tip, as INVISIBLE so it keeps its space, then restarts
 * the article, related-news and comment loads in that order.
 */
package com.solrovia.news.activity;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    RetryClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View view) {
        activity.failTipLayout.setVisibility(View.INVISIBLE);
        activity.loadArticle(activity.webView);
        activity.loadRelativeNews();
        activity.loadCommends();
    }
}
