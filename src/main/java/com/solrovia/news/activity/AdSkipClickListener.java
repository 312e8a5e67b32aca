/*
 * Handles a click on the start-up ad. It looks up the page URL for the current ad index and, when
 * there is one, marks the ad as clicked and shows a redirect notice.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

class AdSkipClickListener implements View.OnClickListener {

    final InitialActivity activity;

    AdSkipClickListener (final InitialActivity c) { activity = c; }

    @Override
    public void onClick(View paramView) {

        activity.adPageUrl = activity.coreAction6.getSharedPreferencesFilesMgr().getAdPageUrl(activity.adIndex);
        if (activity.adPageUrl != null && !activity.adPageUrl.equals("")) {
            // When the start message 1003 arrives, InitialActivityHandler reads this flag and
            // opens the ad page on top of the main screen.
            activity.adClicked = true;
            activity.showMessageDialog("正在为您跳转中...");
            Toast.makeText(activity.appContext, "正在为您跳转中...", Toast.LENGTH_LONG).show();
        }
    }
}
