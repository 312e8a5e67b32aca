/*
 * Switches the stored "textsize" setting between 0 and 1 and restarts NewsContectActivity with
 * needRefreshList set, so the new text size takes effect.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class TextSizeToggleListener implements View.OnClickListener {
    final NewsContectActivity activity;

    TextSizeToggleListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        activity.coreAction12.getSharedPreferencesSingleFileMgr();
        // A missing key reads as 0, so the first click stores 1. User action 20 is recorded only
        // when switching to 1.
        if (SharedPreferencesMgr.getInt("textsize", 0) == 1) {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("textsize", 0);
        } else {
            activity.coreAction12.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setInt("textsize", 1);
            UserActionData data = activity.userActionData;
            UserActionData.setUserAction(activity.context, 20);
        }
        activity.needRefreshList = true;
        activity.restartActivity();
    }
}
