/*
 * Handler for the radio play button that only sends empty message 0 to the adapter's
 * messageHandler; the handler performs the playback action.
 */
package com.solrovia.news.adapter;

import android.view.View;

/**
 * 电台播放按钮点击监听器，发送消息0
 */
class RadioPlayClickListener implements View.OnClickListener {

    final NewsAdapter owner;

    RadioPlayClickListener(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(0);
    }
}
