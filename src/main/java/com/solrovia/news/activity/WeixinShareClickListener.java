/*
 * Calls shareToWeixin on the activity on click, then records user action 40 and performance action
 * 9 with the news id; action 9 is the same one the circle-share listener records.
 */
package com.solrovia.news.activity;

import android.view.View;

class WeixinShareClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    WeixinShareClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToWeixin(this.activity.context);
        this.activity.userActionData.setUserAction(this.activity.context, 40);
        this.activity.performanceData.recordAction(this.activity.context, 9, this.activity.newsId);
    }
}
