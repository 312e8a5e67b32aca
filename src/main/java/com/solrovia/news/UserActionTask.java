/*
 * Background thread-pool task that lowers its thread priority and records user action 15 for the
 * activity's context through UserActionData.setUserAction.
 */
package com.solrovia.news;

import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class UserActionTask extends ThreadPoolTask {
    final MainActivity activity;

    UserActionTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        UserActionData.setUserAction(this.activity.context, 15);
    }
}
