// Stand-in for the Huawei push SDK's PushEventReceiver, which is not served. It turns the SDK's broadcasts
// into the calls the app overrides: "com.huawei.android.push.intent.REGISTRATION" (extra device_token)
// -> onToken, "com.huawei.android.push.intent.RECEIVE" (extra msg, the pass-through bytes) -> onPushMsg.
package com.huawei.android.pushagent.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushEventReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if ("com.huawei.android.push.intent.REGISTRATION".equals(intent.getAction())) {
            onToken(context, extras.getString("device_token"), extras);
        } else if ("com.huawei.android.push.intent.RECEIVE".equals(intent.getAction())) {
            onPushMsg(context, extras.getByteArray("msg"), extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle extras) {
        return false;
    }
}
