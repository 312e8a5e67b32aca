/*
 * Handler for the radio next button that only sends empty message 1 to the adapter's
 * messageHandler; that handler decides what happens next.
 */
package com.solrovia.news.adapter;

import android.view.View;

/**
 * 电台下一条按钮点击监听器，发送消息1
 */
class RadioNextClickListener implements View.OnClickListener {
    final NewsAdapter owner;

    RadioNextClickListener(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(1);
    }
}
