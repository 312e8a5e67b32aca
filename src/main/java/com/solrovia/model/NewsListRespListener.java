/*
 * Handles a Volley news-list response and keeps the list cached in the engine's mMemoData under
 * key 105, so that pages can be accumulated across requests. The ReqSearch given at construction
 * decides whether a page starts a new list or extends the cached one, and the resulting NewsList
 * is then passed to onSuccess.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqSearch;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

import java.util.List;

class NewsListRespListener implements Listener<NewsListResp> {
	final DataEngine engine;
	final ActionCallBackListenerImpl callback;
	/**
	 * This is the request that produced the response; only its option field is read.
	 */
	final ReqSearch search;

	NewsListRespListener(DataEngine engine,
			ActionCallBackListenerImpl callback, ReqSearch search) {
		this.engine = engine;
		this.callback = callback;
		this.search = search;
	}

	@Override
	public void onResponse(NewsListResp response) {
		handleNewsListResp(response);
	}

	public void handleNewsListResp(NewsListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取已读列表接口返回data为空");
				callback.onFailure(2005, response.msg);
				return;
			}
			NewsList res = new NewsList();
			// option 1 replaces the cached list, otherwise the new page is appended to it
			if (search.option == 1) {
				res.result = response.data;
				engine.mMemoData.put(res, 105);
			} else {
				NewsList tmpRes = engine.mMemoData.get(
						NewsList.class, 105);
				// When nothing is cached yet, an append behaves like a reset. Otherwise res.result
				// is the cached list object itself, so the new items are added to it in place. For
				// example, 10 cached items plus a page of 5 gives 15, and that list is stored back
				// under 105.
				if (tmpRes != null) {
					res.result = tmpRes.result;
					List list = response.data;
					int size = list.size();
					for (int i = 0; i < size; i++)
						((List) res.result).add(list.get(i));
					engine.mMemoData.put(res, 105);
				} else {
					res.result = response.data;
					engine.mMemoData.put(res, 105);
				}
			}
			callback.onSuccess(res);
		} else {
			callback.onFailure(response.code, response.msg);
		}
	}
}
