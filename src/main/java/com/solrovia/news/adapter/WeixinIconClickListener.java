/*
 * Handler for the radio WeChat icon that only sends empty message 2 to the adapter's
 * messageHandler; that handler performs the action.
 */
package com.solrovia.news.adapter;

import android.view.View;

/**
 * 电台微信图标点击监听器，发送消息2
 */
class WeixinIconClickListener implements View.OnClickListener {
    final NewsAdapter owner;

    WeixinIconClickListener(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(2);
    }
}
