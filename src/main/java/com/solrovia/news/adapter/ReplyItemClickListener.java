/*
 * Sends the list element at the captured position to the adapter's handler as a what=2 Message
 * when the view is tapped.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Commends;

import java.util.ArrayList;

class ReplyItemClickListener implements View.OnClickListener {
    final int position;
    final ArrayList list;
    final CommendsAdapter adapter;

    ReplyItemClickListener(CommendsAdapter adapter, ArrayList list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // message code 2 is handled by the adapter's handler
        Message msg = new Message();
        msg.what = 2;
        // The element is read at click time, so it must be a Commends and position must still be
        // in range, or the cast or get throws.
        msg.obj = (Commends) list.get(position);
        adapter.handler.sendMessageAtTime(msg, 0);
    }
}
