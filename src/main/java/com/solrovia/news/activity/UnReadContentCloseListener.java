package com.solrovia.news.activity;

import android.view.View;

class UnReadContentCloseListener implements android.view.View.OnClickListener {

    final UnReadContentActivity activity;

    UnReadContentCloseListener(UnReadContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
