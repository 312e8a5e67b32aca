package com.solrovia.news.activity;

import android.view.View;

/**
 * 新的搜索：从第一页开始
 */
class SearchButtonClickListener implements View.OnClickListener {
	final SearchActivity activity;

	SearchButtonClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pageNumber = 1;
		activity.scrollEndIndex = 0;
		activity.hasMore = true;
		activity.search();
	}
}
