package com.solrovia.news.activity;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    BackClickListener2(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
