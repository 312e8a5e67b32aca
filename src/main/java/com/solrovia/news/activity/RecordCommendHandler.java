/*
 * Routes RecordCommendActivity's messages: message 2 goes to onCommendClicked and message 8 to
 * onCommendReplyClicked, each with the Commends held in obj.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

import com.solrovia.model.Entity.business.DataMD.Commends;

 class RecordCommendHandler extends Handler {
    final RecordCommendActivity activity;

    RecordCommendHandler(RecordCommendActivity host) {
        this.activity = host;
    }

    public void handleMessage(Message newMsg) {
        switch (newMsg.what) {
            case 2:
                this.activity.onCommendClicked((Commends)newMsg.obj);
                break;
            case 8:
                this.activity.onCommendReplyClicked((Commends)newMsg.obj);
                break;
            default:
                break;
        }
        // Every message, matched or not, is then passed to the base Handler.
        super.handleMessage(newMsg);
    }
}
