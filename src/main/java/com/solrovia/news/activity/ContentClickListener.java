package com.solrovia.news.activity;

import android.view.View;

class ContentClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    ContentClickListener(NewsContectActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        activity.loadCommends();
    }
}
