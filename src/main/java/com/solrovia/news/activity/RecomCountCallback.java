/*
 * Handles the start-up reply that carries the recommendation count, the lock-screen settings and
 * the latest version info. Success stores those values and parses the nested version JSON. It then
 * makes the version url absolute and records whether that version is newer than the installed one.
 * Failure stores a count of 0 and leaves the version flags untouched.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.elrinix.appbase.analysis.PerformanceData;
import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.Entity.business.DataMD.VersionInfo;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.AppVersionUtils;

class RecomCountCallback implements UICallbackListener {

    final InitialActivity activity;

    RecomCountCallback (final InitialActivity c) { activity = c;  }

    @Override
    public void onSuccess(Object obj) {
        handleRecomCount((RecomCount) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_RECOMMEND, false);
        activity.coreAction6.getSharedPreferencesFilesMgr().saveRecomCount(0);
        Log.e(InitialActivity.LOG_TAG, "** 获取推荐和新版本信息失败...");
    }

    public void handleRecomCount(RecomCount recomCount) {

        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_RECOMMEND, true);

        // A null reply still records the timing as a success, then stores nothing.
        if (recomCount == null)  return;

        int num = recomCount.recom_count;
        activity.coreAction6.getSharedPreferencesFilesMgr().saveRecomCount(num);
        activity.coreAction6.getSharedPreferencesFilesMgr().saveLockScreenFlag(recomCount.lockscreen_flag);
        // The lock-screen time is overwritten only when the reply contains one.
        if (recomCount.lockscreen_showtime != null)  activity.coreAction6.getSharedPreferencesFilesMgr().saveLockScreenTime(recomCount.lockscreen_showtime);

        //解析Json版本信息
        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 服务器版本信息：" + recomCount.version);

        // version is turned into text and parsed again as VersionInfo. A null result ends here and
        // leaves the stored version flags as they were.
        VersionInfo versionInfo = new Gson().fromJson(String.valueOf(recomCount.version), VersionInfo.class);

        if (versionInfo == null)  return;

        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 服务器版本号："+ versionInfo.number);

        // The url is made absolute by prefixing the fixed download base.
        versionInfo.url = "http://api.news.example/5/sdkupload/" + versionInfo.url;

        //终端当前版本信息
        String localVersion = "1.0.0";
        // If the version name cannot be read, the default 1.0.0 is compared instead.
        try {
            localVersion = AppVersionUtils.getVersionName(activity.appContext);
        } catch (Exception localException) {
            localException.printStackTrace();
        }

        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 本地版本信息：" + localVersion);

        // isVersionNewer takes the server number first and the local name second. The new version
        // info is saved only when it returns true.
        if (activity.isVersionNewer(versionInfo.number, localVersion)) {
            activity.coreAction6.getSharedPreferencesFilesMgr().saveNewVersionInfo(versionInfo);
            activity.coreAction6.getSharedPreferencesFilesMgr().saveHasNewVersion(true);

        } else {
            activity.coreAction6.getSharedPreferencesFilesMgr().saveHasNewVersion(false);
        }

        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 版本信息更新完毕");
    }
}
