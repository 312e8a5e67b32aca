/*
 * Handles the result of a load-more request for NewsFragment. On either outcome it hides the
 * footer and allows loading more again; on success it swaps in the returned list, which already
 * holds the old and new items.
 */
package com.solrovia.news.newsfeed;

import android.view.View;

import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;

class LoadingHideCallback implements MemoUICallbackListener
{
	final NewsFragment fragment;
	
	LoadingHideCallback(NewsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object obj)
	{
		hideLoadingView((NewsList) obj);
	}

	public void hideLoadingView(NewsList newsList)
	{
		fragment.footerView.setVisibility(View.GONE);
		fragment.canLoadMore = true;
		//显示加载的旧新闻（返回的是追加后的整个列表）
		int start = fragment.newsCount;
		// newsCount is read before it is overwritten below, so with 20 items shown and 30 returned
		// the adapter gets start 20.
		fragment.newsList = newsList.result;
		fragment.newsCount = fragment.newsList.size();
		fragment.newsAdapter.setNewsList(fragment.newsList, start);
	}

	@Override
	public void onFailure(int status, String msg)
	{
		fragment.footerView.setVisibility(View.GONE);
		fragment.canLoadMore = true;
	}

	@Override
	public void onMemoSaveSuccess() {}
	
}
