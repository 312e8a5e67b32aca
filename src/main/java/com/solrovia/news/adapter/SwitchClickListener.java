/*
 * Click handler that posts code 5 to messageHandler, which restores the playback buttons from
 * viewState and notifies the parent.
 */
package com.solrovia.news.adapter;

import android.view.View;

class SwitchClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    SwitchClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.messageHandler.sendEmptyMessage(5);
    }
}
