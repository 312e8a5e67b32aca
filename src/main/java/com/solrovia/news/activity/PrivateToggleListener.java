/*
 * Flips the host PhotoCommendsActivity's collected flag and swaps the collect button icon to
 * match, with no network call.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.R;

class PrivateToggleListener implements View.OnClickListener {
    final PhotoCommendsActivity activity;

    PrivateToggleListener(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        // collectPending is set on every click and never cleared here, so two toggles still leave
        // it true.
        this.activity.collectPending = true;
        if (this.activity.collected) {
            this.activity.collectButton.setImageResource(R.mipmap.text_content_private2);
            this.activity.collected = false;
        } else {
            this.activity.collectButton.setImageResource(R.mipmap.text_content_private_press2);
            this.activity.collected = true;
        }
    }
}
