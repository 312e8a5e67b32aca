// Stand-in for the Huawei push SDK's PushManager (com.huawei.android.pushagent), which is not served.
// requestToken() issues a token once, keeps it, and delivers it as the SDK would: a broadcast
// "com.huawei.android.push.intent.REGISTRATION" with the token, which the app's PushEventReceiver
// (HuaweiReceiver.onToken) handles.
package com.huawei.android.pushagent;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    public static void requestToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("huawei_push", Context.MODE_PRIVATE);
        String token = sp.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("token", token).commit();
        }
        Intent intent = new Intent("com.huawei.android.push.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("device_token", token);
        context.sendBroadcast(intent);
    }
}
