/*
 * Handles Huawei push agent events on channel 5. A new token is bound to the signed-in user
 * through PushUtil. Each payload is decoded as UTF-8 JSON into PushData, shown as a notification
 * and reported to the server as received (op type 1). Taps and dismissals of that notification
 * come back through NotificationClickReceiver, which reports them with the same channel.
 */
package com.solrovia.news.receiver;

import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.entity.PushData;

//接收华为推送信息
public class HuaweiReceiver  extends PushEventReceiver {
    private CoreAction coreAction;
    private String logTag="HuaweiReceiver";
    public HuaweiReceiver() {
        coreAction = IIMNapplication.getInstance().getCoreAction();
    }
    /**
     * 实现onToken方法，获取PushToken。
     */
    @Override
    public void onToken(Context context, String token, Bundle bundle) {
        PushUtil.bindClientId(context, token, 5);
    }
    /**
     * 实现onPushMsg方法，接收到的消息体是byte[]，开发者需要自行解析。
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // Naming the charset explicitly can throw UnsupportedEncodingException, which the
            // catch below handles.
            String origData = new String(msg, "UTF-8");
            if(origData!=null){
                // Malformed JSON throws a Gson exception here, which is caught below, so no
                // notification is posted and nothing is reported.
                PushData pushData = new Gson().fromJson(origData, PushData.class);
                PushUtil.showPushNotification(context, pushData, origData, 5);
                // Received is reported after the notification is posted; a tap later reports op
                // type 2 for the same news id.
                PushUtil.reportPushResult(context, pushData.news_id, 1, 5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false on every path, including after an exception.
        return false;
    }
}
