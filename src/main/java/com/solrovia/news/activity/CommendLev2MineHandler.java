/*
 * Handles messages posted to the activity's handler. Message 1 restarts comment loading from page
 * 1, and any other message is ignored.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class CommendLev2MineHandler extends Handler {

    final CommendLev2Activity4Mine activity;

    CommendLev2MineHandler(CommendLev2Activity4Mine commendLev2Activity4Mine) {
        this.activity = commendLev2Activity4Mine;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://回复已提交，重新加载
                // Both fields are set before loadMineComments is called, so the load sees page 1
                // and firstLoad true.
                activity.pageNumber = 1;
                activity.firstLoad = true;
                activity.loadMineComments();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
