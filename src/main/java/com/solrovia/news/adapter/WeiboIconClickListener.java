/*
 * Handler for the radio Weibo icon that only sends empty message 3 to messageHandler;
 * LastReadRefreshClickListener sends its 3 to parentHandler, a different handler.
 */
package com.solrovia.news.adapter;

import android.view.View;

/**
 * 电台微博图标点击监听器，发送消息3
 */
class WeiboIconClickListener implements View.OnClickListener {
    final NewsAdapter owner;

    WeiboIconClickListener(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(3);
    }
}
