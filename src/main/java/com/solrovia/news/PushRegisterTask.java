/*
 * Background thread-pool task that registers for push messages. It lowers its thread to background
 * priority, starts the Baidu push service with the application context, mode 0 and an API key, and
 * then requests a Huawei push token with the activity's context.
 */
package com.solrovia.news;

import com.baidu.android.pushservice.PushManager;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class PushRegisterTask extends ThreadPoolTask {
    final MainActivity activity;

    PushRegisterTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        PushManager.startWork(this.activity.getApplicationContext(),
                0, "YOUR_BAIDU_PUSH_API_KEY");
        com.huawei.android.pushagent.PushManager.requestToken(this.activity.context);
    }
}
