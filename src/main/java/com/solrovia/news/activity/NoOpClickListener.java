/*
 * Click listener with an empty onClick, so clicks on any view it is attached to have no effect.
 */
package com.solrovia.news.activity;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    NoOpClickListener(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
    }
}
