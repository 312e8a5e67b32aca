/*
 * Background pool task that turns off the play-video-directly preference when it is on. The
 * preference is written only when it actually needs to change.
 */
package com.solrovia.news.activity;

import android.os.Process;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class ResetPlayVideoTask extends ThreadPoolTask {
    final InitialActivity activity;

    ResetPlayVideoTask (final InitialActivity c) {  activity = c; }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (activity.coreAction6.getSharedPreferencesFilesMgr().doPlayVideoDirectly()) {

            activity.coreAction6.getSharedPreferencesFilesMgr().saveDoPlayVideoDirectly(false);
        }
    }
}
