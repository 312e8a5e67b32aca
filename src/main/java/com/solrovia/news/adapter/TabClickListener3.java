package com.solrovia.news.adapter;

import android.view.View;

/**
 * 选项卡点击监听器，发送消息3
 */
class TabClickListener3 implements View.OnClickListener {
    final NewsAdapter owner;

    TabClickListener3(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(3);
    }
}
