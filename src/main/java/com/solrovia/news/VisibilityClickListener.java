/*
 * Click handler holding the main activity; each click reads the visibility of the activity's
 * openChannelButton.
 */
package com.solrovia.news;

import android.view.View;

class VisibilityClickListener implements View.OnClickListener {

    final MainActivity activity;

    VisibilityClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.openChannelButton.getVisibility() == View.INVISIBLE) {
        }
    }
}
