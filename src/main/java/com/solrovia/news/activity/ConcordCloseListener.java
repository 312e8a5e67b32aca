/*
 * Click listener that closes the web page screen by finishing its activity.
 */
package com.solrovia.news.activity;

import android.view.View;

/**
 * 关闭页面的监听器
 */
class ConcordCloseListener implements View.OnClickListener {
    final ConcordActivity activity;


    ConcordCloseListener(ConcordActivity concordActivity) {
        activity = concordActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
