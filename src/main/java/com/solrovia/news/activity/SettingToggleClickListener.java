/*
 * Click handler that toggles the settings toolbar. INVISIBLE becomes VISIBLE, and any other state,
 * including GONE, becomes INVISIBLE, so a toolbar that starts GONE takes two clicks to appear.
 */
package com.solrovia.news.activity;

import android.view.View;

class SettingToggleClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    SettingToggleClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.settingToolbar.getVisibility() == View.INVISIBLE) {
            activity.settingToolbar.setVisibility(View.VISIBLE);
        } else {
            activity.settingToolbar.setVisibility(View.INVISIBLE);
        }
    }
}
