package com.solrovia.news.adapter;

import android.view.View;

/**
 * 选项卡点击监听器，发送消息1
 */
class TabClickListener1 implements View.OnClickListener {
    final NewsAdapter owner;

    TabClickListener1(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(1);
    }
}
