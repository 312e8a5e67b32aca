package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.adapter.NewsListViewAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 搜索结果回调（与SearchResultCallback同一逻辑）：返回的是累计的结果列表
 */
class SearchCallback implements UICallbackListener {
	final SearchActivity activity;
	final String keyword;

	SearchCallback(SearchActivity activity, String keyword) {
		this.activity = activity;
		this.keyword = keyword;
	}

	@Override
	public void onSuccess(Object obj) {
		showSearchResults((NewsList) obj);
	}

	public void showSearchResults(NewsList newsList) {
		if (newsList.result.size() != activity.scrollEndIndex) {
			activity.pageNumber += 1;
			activity.news = newsList.result;
			activity.resultAdapter = new NewsListViewAdapter(activity, activity.news, activity.handler, (short) 0, keyword);
			activity.resultListView.setAdapter(activity.resultAdapter);
			activity.scrollEndIndex = activity.news.size();
			activity.footerView.setVisibility(View.GONE);
			activity.resultListView.setSelection(activity.firstVisibleIndex);
		} else {
			activity.footerView.setVisibility(View.GONE);
			activity.resultListView.setSelection(activity.firstVisibleIndex);
			Toast.makeText(activity, "没有搜到相关结果", Toast.LENGTH_SHORT).show();
			activity.hasMore = false;
		}
		activity.dismissMessageDialog();
	}

	@Override
	public void onFailure(int errorCode, String message) {
		activity.footerView.setVisibility(View.GONE);
		Toast.makeText(activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
		activity.dismissMessageDialog();
	}
}
