/*
 * Click handler that sends empty message 3 to the news adapter's parentHandler and leaves the
 * action to that handler.
 */
package com.solrovia.news.adapter;

import android.view.View;

/**
 * 点击后向列表Handler发送消息3的监听器
 */
class LastReadRefreshClickListener implements View.OnClickListener {

    final NewsAdapter owner;

    LastReadRefreshClickListener(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.parentHandler.sendEmptyMessage(3);
    }
}
