package com.solrovia.news.activity;

import android.view.View;

 class RefreshClickListener2 implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    RefreshClickListener2(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.loadComments();
    }
}
