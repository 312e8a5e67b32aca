/*
 * Background thread-pool task that drops its thread to background priority and then has
 * AlarmTaskUtils schedule the lock-screen alarm using the activity's context and coreAction2.
 */
package com.solrovia.news;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;
import com.solrovia.news.upload.AlarmTaskUtils;

class LockScreenAlarmTask extends ThreadPoolTask {
    final MainActivity activity;

    LockScreenAlarmTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        AlarmTaskUtils.scheduleLockScreenAlarm(this.activity.context, this.activity.coreAction2);
    }
}
