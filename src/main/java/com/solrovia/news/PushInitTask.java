package com.solrovia.news;

import android.os.Process;

import com.igexin.sdk.PushManager;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class PushInitTask extends ThreadPoolTask {
    final IIMNapplication app;

    PushInitTask(IIMNapplication app) {
        super();
        this.app = app;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        PushManager.getInstance().initialize(app.getApplicationContext());
        
        com.baidu.android.pushservice.PushManager.startWork(app.getApplicationContext(),
                0, "YOUR_BAIDU_PUSH_API_KEY");
    }
}
