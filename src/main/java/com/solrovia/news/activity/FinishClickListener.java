/*
 * Click listener that closes the host PhotoCommendsActivity by calling finish.
 */
package com.solrovia.news.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    FinishClickListener(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
