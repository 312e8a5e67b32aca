package com.solrovia.news.activity;

import android.view.View;

class ShowTextClickListener3 implements View.OnClickListener {
    final NewsContectActivity activity;

    ShowTextClickListener3(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.openNews(this.activity.news3);
    }
}
