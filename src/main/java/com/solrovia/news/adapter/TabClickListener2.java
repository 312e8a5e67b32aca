package com.solrovia.news.adapter;

import android.view.View;

/**
 * 选项卡点击监听器，发送消息2
 */
class TabClickListener2 implements View.OnClickListener {
    final NewsAdapter owner;

    TabClickListener2(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(2);
    }
}
