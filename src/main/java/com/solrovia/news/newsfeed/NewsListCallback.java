/*
 * Applies a freshly fetched channel news list to NewsFragment: it rebuilds the adapters, header
 * and footer, records timestamps and toasts how many items were updated. On failure it counts
 * consecutive failures in scrollDirection to pick a retry message. onMemoSaveSuccess runs after
 * the list is cached; it advances the per-channel start number, bumps startFlag and signals the
 * fragment's handler. All state lives on the fragment, so its fields must be set up before these
 * callbacks run.
 */
package com.solrovia.news.newsfeed;

import android.widget.Toast;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;
import com.solrovia.news.adapter.NewsAdapter;
import com.solrovia.news.recycleview.recyclerview.RecyclerViewUtils;
import com.solrovia.news.recycleview.recyclerview.WrapperAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

class NewsListCallback implements MemoUICallbackListener
{
	final NewsFragment fragment;
	final ReqNewsList request;
	
	NewsListCallback(NewsFragment fragment, ReqNewsList request)
	{
		this.fragment = fragment;
		this.request = request;
	}

	@Override
	public void onSuccess(Object data)
	{
		applyNewsList((NewsList) data);
	}
	
	public void applyNewsList(NewsList newsList)
	{
		// A success resets the failure counter that onFailure increments, so the next failure gets
		// the first-attempt message again.
		fragment.scrollDirection = 0;
		fragment.performanceData.endToWatch(fragment.activity, PerformanceData.NEWS_LIST, true);
		fragment.saveState += 1;
		
		fragment.newsList = newsList.result;
		fragment.newsAdapter = new NewsAdapter(fragment.activity, fragment.newsList, fragment.handler, 0, newsList.resultUpNumber, fragment.imageLoader);
		fragment.newsAdapter.setChannelId(fragment.channel.id.intValue());
		fragment.recyclerView.setAdapter(fragment.newsAdapter);

		fragment.wrapperAdapter = new WrapperAdapter(fragment.newsAdapter);
		// This second setAdapter replaces the first, so the view ends up showing the wrapper
		// around newsAdapter; header and footer are attached only after this.
		fragment.recyclerView.setAdapter(fragment.wrapperAdapter);
		
		fragment.recyclerView.setLayoutManager(fragment.layoutManager);
		
		// Only channel 0 gets the search header; every channel gets the footer that the load-more
		// callback hides.
		if (fragment.channel.id.intValue() == 0) {
			RecyclerViewUtils.setHeaderView(fragment.recyclerView, fragment.searchHeader);
		}
		RecyclerViewUtils.setFooterView(fragment.recyclerView, fragment.footerView);
		
		// A null list skips timestamps, toasts and the count update, so newsCount keeps its
		// previous value.
		if (fragment.newsList != null) {
			// 记录第一条新闻的时间戳
			if (fragment.newsList.size() != 0) {
				//本地没有时间戳时，按第一次加载处理
				if (NewsFragment.action.getSharedPreferencesFilesMgr().getTimestamp(fragment.channel.id) < 1 && fragment.startFlag != 0) {
					// A channel with no saved timestamp (below 1) is treated as a first load even
					// if earlier loads ran.
					fragment.startFlag = 0;
				}
				if (fragment.startFlag == 0) {//第一次加载
					//保存第一条新闻的时间
					NewsFragment.action.getSharedPreferencesFilesMgr().saveTimestamp(fragment.channel.id, fragment.newsList.get(0).import_time);
					
					//在本地保存当前频道第二则新闻的时间
					if (fragment.newsList.size() > 1) {
						// For channel 0 with two or more items, this overwrites the first-item
						// timestamp that was just saved.
						if (fragment.channel.id.intValue() == 0) {
							NewsFragment.action.getSharedPreferencesFilesMgr().saveTimestamp(fragment.channel.id, fragment.newsList.get(1).import_time);
						}
					}
				}
				
				//只有一条新闻时不提示
				switch (fragment.newsList.size()) {
					// A single item shows no toast; two or more show either the update count or
					// the up-to-date message.
					case 1:
						break;
					default:
						if (newsList.resultUpNumber != 0) {
							fragment.showToast("已为您更新了" + newsList.resultUpNumber + "条资讯", Toast.LENGTH_SHORT);
						} else {
							fragment.showToast("已是最新资讯", Toast.LENGTH_SHORT);
						}
						break;
				}
			}
			// newsCount feeds the scroll check below and the start index used by
			// LoadingHideCallback.
			fragment.newsCount = fragment.newsList.size();
		}
		
		//如果当前为推荐频道，并且显示的新闻条数大于2，则将新闻列表滑动到top+1位置
		if (fragment.channel.id.intValue() == 0 && fragment.newsCount > 2) {
			// Channel 0 with more than two items is scrolled to position 1 rather than 0.
			fragment.recyclerView.scrollToPosition(1);
		}
		
		//取消刷新图标
		fragment.swipeRefresh.setRefreshing(false);
	}
	
	@Override
	public void onFailure(int status, String msg)
	{
		// This counter grows with consecutive failures; once it passes 1, ReturnErrorHelper gives
		// different texts for codes 2003 and 2005.
		fragment.scrollDirection += 1;
		fragment.performanceData.endToWatch(fragment.activity, PerformanceData.NEWS_LIST, false);
		// A failure sets saveState back to idle, whereas a success increments it.
		fragment.saveState = fragment.stateIdle;
		fragment.showToast(ReturnErrorHelper.getRetryErrorMessage(status, msg, fragment.scrollDirection), Toast.LENGTH_SHORT);
		
		//新闻列表滑动到top+1位置
		if (fragment.channel.id.intValue() == 0 && fragment.newsCount > 2) {
			fragment.recyclerView.scrollToPosition(1);
		}
		
		//取消刷新图标
		fragment.swipeRefresh.setRefreshing(false);
	}

	@Override
	public void onMemoSaveSuccess()
	{
		fragment.saveState = fragment.stateLoading;
		// The cached list for this request's type id gives the number of new items; if nothing is
		// cached, 10 is assumed.
		NewsList memRes = NewsFragment.action.getMemo().get(NewsList.class, Integer.valueOf(request.type_id));
		int newCount = memRes != null ? memRes.resultUpNumber : 10;
		// loadCount is static, so it is shared across fragments; it is reloaded from the channel's
		// saved start number before new items are added.
		NewsFragment.loadCount = NewsFragment.action.getSharedPreferencesFilesMgr().getNewsListStartNumber(fragment.channel.id);
		NewsFragment.loadCount += newCount;
		
		// Other channels save the advanced number only when startFlag is above 1. Channel 0 always
		// saves it, and once it reaches recommendStart it wraps to 0 and reloads. Example: saved
		// 40 plus 10 new with recommendStart 50 gives 50, so 0 is saved and reloadFromStart runs.
		if (fragment.channel.id.intValue() != 0) {
			//非推荐频道：启动次数大于1时才保存起始条数
			if (fragment.startFlag > 1) {
				NewsFragment.action.getSharedPreferencesFilesMgr().saveNewsListStartNumber(fragment.channel.id, NewsFragment.loadCount);
			}
		} else {
			//推荐频道：当累计条数大于等于推荐新闻起始条数时，则清零
			if (NewsFragment.loadCount >= fragment.recommendStart) {
				NewsFragment.loadCount = 0;	//清零
				NewsFragment.action.getSharedPreferencesFilesMgr().saveNewsListStartNumber(fragment.channel.id, NewsFragment.loadCount);
				fragment.reloadFromStart();
			} else {
				NewsFragment.action.getSharedPreferencesFilesMgr().saveNewsListStartNumber(fragment.channel.id, NewsFragment.loadCount);
			}
		}
		//记录启动次数
		fragment.startFlag += 1;

		// startFlag is raised only after the checks above, so they see the value from before this
		// call; message 4 then goes to the fragment's handler.
		fragment.handler.sendEmptyMessage(4);
	}
	
}
