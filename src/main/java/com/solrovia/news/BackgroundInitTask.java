package com.solrovia.news;

import android.os.Process;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;
import com.solrovia.news.upload.AMapLocationUtils;

class BackgroundInitTask extends ThreadPoolTask {
    final MainActivityHandler handler;

    BackgroundInitTask(MainActivityHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        AMapLocationUtils.start(handler.activity.getApplicationContext());
    }
}
