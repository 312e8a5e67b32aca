/*
 * Reply-button handler. When tapped, it posts a message with what 2 to the adapter's Handler,
 * carrying the comment found at the stored position.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Commends;

import java.util.ArrayList;

/**
 * 评论“回复”按钮点击事件监听器
 */
class FloorReplyClickListener implements View.OnClickListener {

    final CommendAdapter owner;
    final ArrayList commendList;
    final int position;

    FloorReplyClickListener(CommendAdapter owner, ArrayList commendList, final int position) {
        this.owner = owner;
        this.commendList = commendList;
        this.position = position;
    }

    @Override
    public void onClick(View view) {

        // 发送回复消息，并携带被回复的评论
        Message message = new Message();
        message.what = 2;
        // The list is read at click time, so the comment sent is whatever sits at that index then,
        // cast to Commends.
        message.obj = (Commends) commendList.get(position);
        owner.handler.sendMessageAtTime(message, 0);

    }
}
