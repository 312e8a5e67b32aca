package com.solrovia.news.activity;

import android.view.View;

class PhoneEditClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    PhoneEditClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        activity.handler.sendEmptyMessage(1);
    }
}
