package com.solrovia.news;

import android.os.Process;

import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class UserActionUploadTask extends ThreadPoolTask {
    final MainActivityHandler handler;

    UserActionUploadTask(MainActivityHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        UserActionData.putUserActionDataToServer(handler.activity.context);
    }
}
