package com.solrovia.news.activity;

import android.view.View;

class ResignBackClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    ResignBackClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
