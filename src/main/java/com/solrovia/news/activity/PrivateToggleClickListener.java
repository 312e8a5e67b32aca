/*
 * Toggles the favorite mark of the current article on click by swapping the icon and flipping
 * isCollected, then records user action 44. collectionChanged is set on every click, even one that
 * brings back the starting state.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.R;

class PrivateToggleClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    PrivateToggleClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.collectionChanged = true;
        if (this.activity.isCollected) {
            this.activity.collectionImage.setImageResource(R.mipmap.text_content_private2);
            this.activity.isCollected = false;
        } else {
            this.activity.collectionImage.setImageResource(R.mipmap.text_content_private_press2);
            this.activity.isCollected = true;
        }
        this.activity.userActionData.setUserAction(this.activity.context, 44);
    }
}
