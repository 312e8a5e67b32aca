/*
 * Receives a news-list response for the request it was built with. Code 0 hands this listener and
 * the response to a NewsListResponseTask run on the shared thread pool; any other code is reported
 * to onFailure at once.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class NewsListRequestListener implements Response.Listener<NewsListResp> 
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	final ReqNewsList request;

	NewsListRequestListener(DataEngine engine, ReqNewsList request,
			ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.request = request;
		this.callback = callback;
	}

	// 获取文章列表接口返回
	@Override
	public void onResponse(NewsListResp resp) {
		handleNewsList(resp);
	}

	public void handleNewsList(NewsListResp resp) {
		// On success this method calls no callback itself; the task holds this listener and gets
		// its request and callback through it.
		if (resp.code == 0) {
			if (DataEngine.DEBUG)
				Log.d(DataEngine.TAG, "** 后台已响应：req getNewsList" + request.type_id);
			// 响应数据交给后台任务继续处理
			ThreadPoolUtils.getInstance().execute(new NewsListResponseTask(this, resp));
		} else {
			// Failure is reported directly on the thread that delivered the response, with the
			// server's code and message.
			callback.onFailure(resp.code, resp.msg);
		}
	}
}
