/*
 * Opens ConcordActivity on tap from the registration activity, passing no extras.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

/**
 * 打开用户协议
 */
class ConcordClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    ConcordClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ConcordActivity.class));
    }
}
