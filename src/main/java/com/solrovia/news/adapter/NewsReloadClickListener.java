/*
 * Tapping the last-read marker posts an empty message with code 0 to the adapter's handler.
 */
package com.solrovia.news.adapter;

import android.view.View;

class NewsReloadClickListener implements View.OnClickListener {
    private final NewsListAdapter adapter;

    NewsReloadClickListener(NewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        adapter.handler.sendEmptyMessage(0);
    }

}
