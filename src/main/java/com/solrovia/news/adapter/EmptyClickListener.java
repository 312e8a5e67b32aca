/*
 * Click handler whose onClick does nothing; bindNewsItem attaches it to the radio item's share
 * icon.
 */
package com.solrovia.news.adapter;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final NewsAdapter adapter;

    EmptyClickListener(NewsAdapter newsAdapter) {
        this.adapter = newsAdapter;
    }

    @Override
    public void onClick(View view) {
    }
}
