/*
 * Pool task that runs AppCore.init() off the UI thread at background priority.
 */
package com.solrovia.news.activity;

import android.os.Process;

import com.elrinix.appbase.core.AppCore;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class InitThreadTask extends ThreadPoolTask {

    final InitialActivity activity;

    InitThreadTask (final InitialActivity c) {  activity = c; }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        AppCore.init();
    }
}
