package com.solrovia.news.activity;

import android.view.View;

class PasswordEditClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    PasswordEditClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        activity.handler.sendEmptyMessage(1);
    }
}
