package com.solrovia.news;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class UpdateConfirmListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final String url;

    UpdateConfirmListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (url != null) {
            activity.apkUrl = url;
            ActivityCompat.requestPermissions(activity.activity, activity.permissions, 17);
        }
    }
}
