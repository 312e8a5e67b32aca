/*
 * Handles the push SDK's broadcasts on channel 1. Every broadcast first starts AssistantService,
 * and then the integer "action" extra picks the work. Action 10001 carries a JSON payload that is
 * acted on at once and reported with op type 2. Action 10002 carries a client id that is bound to
 * the signed-in user. Any other action is ignored.
 */
package com.solrovia.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.entity.PushData;
import com.solrovia.news.service.AssistantService;

/**
 * 接收个推推送数据
 */
public class PushReceiver extends BroadcastReceiver{
    private CoreAction coreAction;
    public PushReceiver() {
        // Taken from the application when the receiver is created; PushUtil uses its own static
        // instance for the calls below.
        coreAction=IIMNapplication.getInstance().getCoreAction();
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        AssistantService.startAssistantService(context);   //拉起辅助通道
        // A missing "action" key reads as 0 and falls through to the default, doing nothing beyond
        // the service start.
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传（payload）数据
                byte[] payload = bundle.getByteArray("payload");
                if (payload != null) {
                    // Decodes with the platform default charset, while HuaweiReceiver names UTF-8
                    // explicitly.
                    String origData = new String(payload);
                    PushData pushData = new Gson().fromJson(origData, PushData.class);
                    //处理推送
                    PushUtil.handlePushData(context, pushData);
                    //反馈数据
                    if (pushData != null) {
                        // The payload opens content straight away with no notification shown, so
                        // it is reported as op type 2, the value used for taps elsewhere.
                        PushUtil.reportPushResult(context, pushData.news_id, 2, 1);
                    }
                }
                break;

            case 10002:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");
                // The bind is skipped inside PushUtil while no user id is stored, so a client id
                // delivered before login is not bound by this call.
                PushUtil.bindClientId(context,cid,1);
                break;

            default:
                break;
        }
    }
}
