/*
 * Calls the activity's comment loader on tap and leaves pageNumber and firstLoad unchanged, unlike
 * the reload in CommendLev2MineHandler.
 */
package com.solrovia.news.activity;

import android.view.View;

class CommendMoreClickListener implements View.OnClickListener {

    final CommendLev2Activity4Mine activity;

    CommendMoreClickListener(CommendLev2Activity4Mine commendLev2Activity4Mine) {
        this.activity = commendLev2Activity4Mine;
    }

    @Override
    public void onClick(View v) {
        activity.loadMineComments();
    }
}
