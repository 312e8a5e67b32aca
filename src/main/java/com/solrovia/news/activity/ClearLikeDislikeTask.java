/*
 * Background pool task that clears the stored like/dislike login information. It lowers its thread
 * priority first so it does not compete with UI work.
 */
package com.solrovia.news.activity;

import android.os.Process;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

class ClearLikeDislikeTask extends ThreadPoolTask {

    final InitialActivity activity;

    ClearLikeDislikeTask (final InitialActivity c) {  activity = c; }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        //清空点赞点踩登陆信息
        activity.coreAction6.getSharedPreferencesFilesMgr().clearUserLikeDislikeInfo();
    }
}
