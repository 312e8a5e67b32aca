/*
 * Switches the stored "theme" setting between 0 and 1, then restarts NewsContectActivity with
 * needRefreshNight set instead of needRefreshList.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class ThemeToggleListener implements View.OnClickListener {
    final NewsContectActivity activity;

    ThemeToggleListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        activity.coreAction12.getSharedPreferencesSingleFileMgr();
        // A missing key reads as 0, so the first click stores 1. Unlike the photo and text-size
        // toggles, no user action is recorded.
        if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("theme", 0);
        } else {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("theme", 1);
        }
        activity.needRefreshNight = true;
        activity.restartActivity();
    }
}
