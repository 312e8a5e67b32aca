package com.solrovia.news.adapter;

import android.view.View;

/**
 * 选项卡点击监听器，发送消息0
 */
class TabClickListener0 implements View.OnClickListener {

    final NewsAdapter owner;

    TabClickListener0(NewsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.messageHandler.sendEmptyMessage(0);
    }
}
