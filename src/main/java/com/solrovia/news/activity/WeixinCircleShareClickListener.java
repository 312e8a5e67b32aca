/*
 * Calls shareToWeixinCircle on the activity on click, then records user action 41 and performance
 * action 9 with the news id; action 9 is the same one the other share listener records.
 */
package com.solrovia.news.activity;

import android.view.View;

class WeixinCircleShareClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    WeixinCircleShareClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.shareToWeixinCircle(this.activity.context);
        this.activity.userActionData.setUserAction(this.activity.context, 41);
        this.activity.performanceData.recordAction(this.activity.context, 9, this.activity.newsId);
    }
}
