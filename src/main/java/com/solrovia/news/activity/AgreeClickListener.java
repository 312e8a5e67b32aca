/*
 * Toggles the activity's accepted flag on each tap and shows the red or gray circle image to
 * match.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.R;

/**
 * 同意/不同意用户协议
 */
class AgreeClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    AgreeClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        activity.accepted = !activity.accepted;
        activity.agreeButton.setImageResource(activity.accepted ? R.mipmap.cycle_red : R.mipmap.cycle_gray);
    }
}
