/*
 * Click handler that closes the search screen by finishing the SearchActivity it was given.
 */
package com.solrovia.news.activity;

import android.view.View;

class SearchBackClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchBackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
