/*
 * Handles Xiaomi push callbacks on channel 4. When a notification arrives it reports op type 1;
 * when one is tapped it opens the news through PushUtil.handlePushData and reports op type 2. In
 * both cases the message's extra map is first turned into JSON and then into PushData. A
 * successful "register" command result binds the returned registration id to the user. The
 * separate register-result callback only stores the id and logs.
 */
package com.solrovia.news.receiver;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Core.CoreActionImpl;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.entity.PushData;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.json.JSONObject;

/**
 * 接收小米推送数据
 */
public class PushMiReceiver extends PushMessageReceiver {
    private String logTag="PushMiReceiver";
    /**
     * Holds the last registration id from a successful register result; it is overwritten on each
     * success.
     */
    private String mRegId;
    private CoreAction coreAction;

    public PushMiReceiver() {
        coreAction = IIMNapplication.getInstance().getCoreAction();
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        // Pass-through messages go only to the superclass, so nothing is shown or reported for
        // them here.
        super.onReceivePassThroughMessage(context, miPushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        //点击消息
        super.onNotificationMessageClicked(context, miPushMessage);
        // getExtra gives a map of the message extras; wrapping it in a JSONObject and calling
        // toString gives the JSON text that Gson then maps onto PushData fields.
        JSONObject json = new JSONObject(miPushMessage.getExtra());
        PushData pushData= new Gson().fromJson(json.toString(), PushData.class);
        //处理推送
        PushUtil.handlePushData( context, pushData);
        //反馈数据
        PushUtil.reportPushResult(context,pushData.news_id, 2, 4);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        //到达消息
        super.onNotificationMessageArrived(context, miPushMessage);
        JSONObject json = new JSONObject(miPushMessage.getExtra());
        PushData pushData= new Gson().fromJson(json.toString(), PushData.class);
        //反馈数据
        PushUtil.reportPushResult(context, pushData.news_id, 1, 4);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context, miPushCommandMessage);

        // Replaces the instance taken in the constructor. The bind below goes through PushUtil's
        // own static CoreAction, not this field.
        coreAction = new CoreActionImpl(context);

        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        // For a register command the first argument is the registration id; it is null when no
        // arguments came back.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            String log;
            // A result code of 0 counts as success and triggers the bind; any other code only logs
            // the failure string.
            if (miPushCommandMessage.getResultCode() == 0L) {
                mRegId = cmdArg1;
                //注册成功后绑定ClientID
                PushUtil.bindClientId(context, mRegId, 4);
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
            Log.v(logTag, log);
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context, miPushCommandMessage);

        String command = miPushCommandMessage.getCommand();
        List<String> arguments = miPushCommandMessage.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {
            if (miPushCommandMessage.getResultCode() == 0L) {
                // Unlike onCommandResult, this path stores the id but does not bind it to the
                // user.
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else {
            // For commands other than register, the log text is the reason string carried by the
            // message.
            log = miPushCommandMessage.getReason();
        }
        Log.v(logTag, log);
    }
}
