/*
 * Broadcast receiver that, for any intent it is sent, initializes the push SDK and then asks
 * AssistantService to start, so each broadcast re-checks both.
 */
package com.solrovia.news.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.solrovia.news.service.AssistantService;

public class AssistantReceiver extends BroadcastReceiver {

    public static String assistantIntentFilter="com.solrovia.news.INTENTFILTER_PUSH_ASSISTANT";
    private String logTag="AssistantReceiver";
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(logTag, "*** check assistant service");
        // Passes the application context because the receiver's own context is only valid while
        // onReceive runs.
        PushManager.getInstance().initialize(context.getApplicationContext());
        AssistantService.startAssistantService(context);
    }
}
