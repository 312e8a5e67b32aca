/*
 * Flips the host PhotoNewsContentActivity's collected flag and swaps the collect icon to match,
 * with no network call.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.R;

class PhotoPrivateToggleListener implements View.OnClickListener {
    final PhotoNewsContentActivity activity;

    PhotoPrivateToggleListener(PhotoNewsContentActivity host) {
        this.activity = host;
    }

    public void onClick(View v) {
        // collectionChanged is set on every click and never cleared here, so toggling twice still
        // leaves it true.
        this.activity.collectionChanged = true;
        if (this.activity.collected) {
            this.activity.addCollectionView.setImageResource(R.mipmap.text_content_private2);
            this.activity.collected = false;
        } else {
            this.activity.addCollectionView.setImageResource(R.mipmap.text_content_private_press2);
            this.activity.collected = true;
        }
    }
}
