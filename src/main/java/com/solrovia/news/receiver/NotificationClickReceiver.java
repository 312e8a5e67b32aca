/*
 * Receives the tap and dismiss broadcasts that PushUtil.showPushNotification attaches to its
 * notifications. The raw JSON and the channel number travel inside a nested "realIntent" extra.
 * The JSON is parsed back into PushData; a tap opens the content and reports op type 2, and a
 * dismissal reports op type 4.
 */
package com.solrovia.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.solrovia.news.entity.PushData;

public class NotificationClickReceiver extends BroadcastReceiver {
    private static String logTag = "NotificationClickReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent realIntent = intent.getParcelableExtra("realIntent");
        String action=intent.getAction();
        if(realIntent != null){
            String origData=realIntent.getStringExtra("origData");
            // Falls back to -1 when the extra is absent, and that value is then sent as the
            // channel in the report.
            int pushChannel = realIntent.getIntExtra("pushChannel", -1);
            if(origData!=null){
                PushData pushData= new Gson().fromJson(origData, PushData.class);
                // Broadcasts with any action other than these two are ignored.
                if (action.equals("notification_clicked")) {
                    //处理推送
                    PushUtil.handlePushData(context, pushData);
                    //反馈数据
                    PushUtil.reportPushResult(context, pushData.news_id, 2, pushChannel);
                }else if (action.equals("notification_cancelled")) {
                    //通知被取消
                    PushUtil.reportPushResult(context, pushData.news_id, 4, pushChannel);
                }
            }
        }
    }
}
