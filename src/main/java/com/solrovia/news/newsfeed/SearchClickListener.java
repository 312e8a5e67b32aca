/*
 * Opens SearchActivity when the search header, which only channel 0 shows, is clicked.
 */
package com.solrovia.news.newsfeed;

import android.content.Intent;
import android.view.View;

import com.solrovia.news.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    SearchClickListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.activity is the host set in onAttach.
        Intent intent = new Intent(fragment.activity, SearchActivity.class);
        fragment.startActivity(intent);
    }
}
