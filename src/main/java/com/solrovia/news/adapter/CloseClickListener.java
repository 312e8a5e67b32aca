/*
 * Click handler that posts code 6 to messageHandler, which clears visible_view and notifies the
 * parent.
 */
package com.solrovia.news.adapter;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    CloseClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.messageHandler.sendEmptyMessage(6);
    }
}
