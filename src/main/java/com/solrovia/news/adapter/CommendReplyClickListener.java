/*
 * Click handler that passes one comment to the adapter's handler as message code 9, with the
 * comment object itself in obj.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Commends;

class CommendReplyClickListener implements View.OnClickListener {
    private final CommendsAdapter adapter;
    private final Commends commend;

    CommendReplyClickListener(CommendsAdapter adapter, Commends commend) {
        this.adapter = adapter;
        this.commend = commend;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 9;
        msg.obj = commend;
        // An uptime of 0 is earlier than any time already queued, so this message is dispatched
        // ahead of pending ones.
        adapter.handler.sendMessageAtTime(msg, 0);
    }
}
