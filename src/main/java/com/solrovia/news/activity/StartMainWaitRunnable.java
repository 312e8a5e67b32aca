/*
 * Runs on its own thread and polls every 200 ms until every prefetch reply is counted and
 * canStartMain is set. It then posts the start message to the UI handler: 1004 when started from a
 * push, 1003 otherwise.
 */
package com.solrovia.news.activity;

import android.os.Message;
import android.util.Log;

class StartMainWaitRunnable implements Runnable {

    final ChannelListCallback owner;

    StartMainWaitRunnable(ChannelListCallback c) {
        owner = c;
    }

    @Override
    public void run() {
        while (true) {
            // Both conditions are needed: reqCount reaching reqTotal comes from
            // ChannelNewsListCallback, and canStartMain comes from message 1005. The loop has no
            // time limit.
            if (owner.activity.reqCount >= owner.activity.reqTotal && owner.activity.canStartMain) {
                break;
            }
            try {
                if (owner.activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** reqCount = " + owner.activity.reqCount + ", reqTotal = " + owner.activity.reqTotal + ", canStartMain = " + owner.activity.canStartMain);
                Thread.sleep(200);
            } catch (InterruptedException e) {
                // An interrupt is only printed and the loop keeps waiting.
                e.printStackTrace();
            }
        }

        //启动主界面
        if(owner.activity.coreAction6.getSharedPreferencesFilesMgr().getHasStartedFromPushReceiver()){
            Message msg1=new Message();
            msg1.what=1004;
            owner.activity.handler.sendMessage(msg1);
        }else{
            Message msg = new Message();
            msg.what = 1003;
            msg.obj = owner.startFlag;
            owner.activity.handler.sendMessage(msg);
        }

    }
}
