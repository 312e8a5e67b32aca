// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk), which is not served. It keeps only the calls
// the app makes. initialize() issues a client id once, keeps it, and delivers it as the Getui SDK would:
// a broadcast "com.igexin.sdk.action.<PUSH_APPID>" with action=10002 and clientid, which the app's
// PushReceiver handles. A payload reaches the app the same way (action=10001, payload bytes).
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        SharedPreferences sp = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).commit();
        }
        try {
            String appId = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("PUSH_APPID");
            Intent intent = new Intent("com.igexin.sdk.action." + appId);
            intent.setPackage(context.getPackageName());
            intent.putExtra("action", 10002);
            intent.putExtra("clientid", cid);
            context.sendBroadcast(intent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public String getClientid(Context context) {
        return context.getSharedPreferences("getui", Context.MODE_PRIVATE).getString("clientid", null);
    }
}
