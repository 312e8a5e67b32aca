/*
 * Switches the stored "photo" setting between 0 and 1, then clears the WebView cache and restarts
 * NewsContectActivity with needRefreshList set, so the screen is rebuilt with the new value.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class PhotoModeToggleListener implements View.OnClickListener {
    final NewsContectActivity activity;

    PhotoModeToggleListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        activity.coreAction12.getSharedPreferencesSingleFileMgr();
        // A missing key reads as 0, so the first click stores 1. User action 21 is recorded only
        // when the setting is turned on.
        if (SharedPreferencesMgr.getInt("photo", 0) == 1) {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("photo", 0);
        } else {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("photo", 1);
            UserActionData data = activity.userActionData;
            UserActionData.setUserAction(activity.context, 21);
        }
        activity.needRefreshList = true;
        // clearCache(true) also removes the cache's disk files, so no cached copy of the page
        // survives the restart.
        activity.webView.clearCache(true);
        activity.restartActivity();
    }
}
