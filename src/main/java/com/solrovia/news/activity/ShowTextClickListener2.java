package com.solrovia.news.activity;

import android.view.View;

class ShowTextClickListener2 implements View.OnClickListener {
    final NewsContectActivity activity;

    ShowTextClickListener2(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news2);
    }
}
