package com.solrovia.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 滑到底部时再显示10条专题新闻
 */
class SpecialScrollListener extends RecyclerView.OnScrollListener {
	final SpecialActivity activity;

	SpecialScrollListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState != RecyclerView.SCROLL_STATE_IDLE || activity.newsList == null
				|| activity.loadedCount >= activity.newsList.size())
			return;
		LinearLayoutManager manager = (LinearLayoutManager) activity.layoutManager;
		if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
			int start = activity.loadedCount;
			int end = Math.min(start + 10, activity.newsList.size());
			for (int i = start; i < end; i++)
				activity.displayedNews.add(activity.newsList.get(i));
			activity.loadedCount = end;
			activity.adapter.setNewsList(activity.displayedNews, start);
		}
	}
}
