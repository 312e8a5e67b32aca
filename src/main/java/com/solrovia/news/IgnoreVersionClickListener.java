package com.solrovia.news;

import android.content.DialogInterface;

class IgnoreVersionClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    IgnoreVersionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.coreAction2.getSharedPreferencesFilesMgr().saveIgnoreFlag();
        dialog.dismiss();
    }
}
