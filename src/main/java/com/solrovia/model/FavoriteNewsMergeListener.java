/*
 * Handles one page of the favorites list and keeps the running list in the engine's mMemoData
 * under key 100. With request option 1 the page replaces the stored list; with any other option
 * the page is appended to the stored list, or starts it if nothing is stored. Either way the
 * listener then gets the resulting NewsList.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class FavoriteNewsMergeListener implements Response.Listener<NewsListResp>
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;
	
	final ReqSeriesOfTwo request;

	FavoriteNewsMergeListener(DataEngine engine,
			ActionCallBackListenerImpl callback, ReqSeriesOfTwo request) {
		this.engine = engine;
		this.callback = callback;
		this.request = request;
	}

	// 获取用户收藏列表接口返回
	@Override
	public void onResponse(NewsListResp resp) {
		handleNewsList(resp);
	}

	public void handleNewsList(NewsListResp resp) {
		// Nonzero codes skip the cache entirely and go to onFailure; null data is failure 2005.
		if (resp.code == 0) {
			if (null == resp.data) {
				Log.v(DataEngine.TAG, "获取收藏列表接口返回data为空");
				callback.onFailure(2005, resp.msg);
			} else {
				NewsList list = new NewsList();
				// Example: a refresh with 20 items stores 20; a following page of 10 with option 2
				// yields one list of 30.
				if (request.option == 1) {
					// 刷新
					list.result = resp.data;
					engine.mMemoData.put(list, 100);
				} else {
					// 加载更多
					NewsList favoriteArticles = engine.mMemoData
							.get(NewsList.class, 100);
					if (favoriteArticles != null) {
						// list.result is the stored list's own result, so the loop adds the new
						// items to that same list object.
						list.result = favoriteArticles.result;
						if (null != resp.data) {
							int favoriteCount = resp.data.size();
							for (int index = 0; index < favoriteCount; index++)
								list.result.add(resp.data.get(index));
						}
						engine.mMemoData.put(list, 100);
					} else {
						// With nothing cached yet, a load-more page becomes the whole stored list,
						// just as a refresh would.
						list.result = resp.data;
						engine.mMemoData.put(list, 100);
					}
				}
				callback.onSuccess(list);
			}
		} else {
			callback.onFailure(resp.code, resp.msg);
		}
	}
}
