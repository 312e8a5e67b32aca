/*
 * Click listener that closes the host RecordCommendActivity by calling finish, with no other work.
 */
package com.solrovia.news.activity;

import android.view.View;

 class RecordFinishClickListener implements View.OnClickListener {
    final RecordCommendActivity activity;

    RecordFinishClickListener(RecordCommendActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
