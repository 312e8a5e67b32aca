/*
 * Posts a what=8 Message whose obj is the comment fixed at construction to the adapter's handler,
 * so the click is handled there rather than in this listener.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Commends;

class FloorCommendMessageListener implements View.OnClickListener {
    final Commends commend;
    final CommendsAdapter adapter;

    FloorCommendMessageListener(CommendsAdapter adapter, Commends commend) {
        this.adapter = adapter;
        this.commend = commend;
    }

    @Override
    public void onClick(View v) {
        // message code 8 is handled by the adapter's handler
        Message msg = new Message();
        msg.what = 8;
        msg.obj = commend;
        // Time 0 is in the past, so the message goes ahead of any later-timed messages in the
        // queue.
        adapter.handler.sendMessageAtTime(msg, 0);
    }
}
