/*
 * Reports one page of the read-articles list to the listener, wrapped in a NewsList, without
 * storing anything in the engine.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class ReadNewsListListener implements Response.Listener<NewsListResp> {

	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	ReadNewsListListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}
	
	// 获取用户已读列表接口返回
	@Override
	public void onResponse(NewsListResp resp) {
		handleNewsList(resp);
	}

	public void handleNewsList(NewsListResp resp) {
		if (resp.code == 0) {
			// A successful code with no data is still a failure, reported as code 2005 with the
			// server message.
			if (null == resp.data) {
				Log.v(DataEngine.TAG, "获取已读列表接口返回data为空");
				callback.onFailure(2005, resp.msg);
			} else {
				NewsList list = new NewsList();
				// The page is used as is, so each call delivers only the current page, not an
				// accumulated list.
				list.result = resp.data;
				callback.onSuccess(list);
			}
		} else {
			callback.onFailure(resp.code, resp.msg);
		}
	}
}
