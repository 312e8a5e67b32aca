/*
 * Click listener that closes the feedback screen by finishing its activity.
 */
package com.solrovia.news.activity;

import android.view.View;

/**
 * 关闭意见反馈页面的监听器
 */
class FeedbackCloseListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackCloseListener(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
