/*
 * Posts message what=2 with the comment to the owning adapter's handler, which is read at click
 * time and so must be set by then.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;

/**
 * 我的评论中新闻标题的点击：发送消息2，携带该评论，打开所评新闻
 */
class CommendLev1ClickListener implements View.OnClickListener {
    final CommendListAdapter owner;
    final CommendLev1ForList commend;

    CommendLev1ClickListener(CommendListAdapter owner, CommendLev1ForList commend) {
        this.owner = owner;
        this.commend = commend;
    }

    @Override
    public void onClick(View v) {
        Message message = new Message();
        message.what = 2;
        message.obj = commend;
        // An uptime of 0 puts the message at the head of the queue.
        owner.handler.sendMessageAtTime(message, 0);
    }
}
