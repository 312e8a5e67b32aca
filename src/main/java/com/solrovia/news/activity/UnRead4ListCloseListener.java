package com.solrovia.news.activity;

import android.view.View;

class UnRead4ListCloseListener implements android.view.View.OnClickListener {

    final UnRead4ListActivity activity;

    UnRead4ListCloseListener(UnRead4ListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
