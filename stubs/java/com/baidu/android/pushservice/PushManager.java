// Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice), which is not served.
// Only the call the app makes. The app has no Baidu message receiver, so nothing is delivered back.
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        Log.d("BaiduPush", "startWork " + loginType + " " + apiKey);
    }
}
