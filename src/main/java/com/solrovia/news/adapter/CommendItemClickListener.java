/*
 * Click handler for one unread-reply row. It repaints the row's text in colour c, the same colour
 * getView uses for replies whose hasRead is 1, and then posts a message with what 0 and the
 * clicked reply to the adapter's Handler.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.news.R;

/**
 * 评论的单条的点击事件监听
 */
class CommendItemClickListener implements View.OnClickListener {
    final UnreadCommendsAdapter owner;
    final CommendHolder holder;
    final Commends commends;

    CommendItemClickListener(UnreadCommendsAdapter owner, CommendHolder holder, Commends commends) {
        this.owner = owner;
        this.holder = holder;
        this.commends = commends;
    }

    @Override
    public void onClick(View v) {

        // 设置为已读状态
        holder.contentView.setTextColor(owner.context.getResources().getColor(R.color.c));

        // 发送条目点击的消息，携带该评论
        Message message = new Message();
        message.what = 0;
        message.obj = commends;
        // An uptime of 0 is earlier than that of any pending message, so this one is queued ahead
        // of them.
        owner.handler.sendMessageAtTime(message, 0);

    }
}
