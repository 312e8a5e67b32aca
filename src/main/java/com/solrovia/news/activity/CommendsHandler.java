/*
 * Handler for PhotoCommendsActivity in which message 2 carries a Commends in obj and goes to
 * onCommendClicked.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

import com.solrovia.model.Entity.business.DataMD.Commends;

class CommendsHandler extends Handler {
    final PhotoCommendsActivity activity;

    CommendsHandler(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void handleMessage(Message newMsg) {
        switch (newMsg.what) {
            case 2:
                this.activity.onCommendClicked((Commends)newMsg.obj);
            // Case 2 has no break, so after onCommendClicked the message also reaches
            // super.handleMessage.
            default:
                super.handleMessage(newMsg);
        }
    }
}
