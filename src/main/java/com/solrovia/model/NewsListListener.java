/*
 * Handles the related-reading and standard-content list response. With code 0 and data, the list
 * is wrapped in a new NewsList and sent to onSuccess. Code 0 without data fails with 2005, and
 * other codes are forwarded. Unlike the comment list, pages are neither merged nor cached.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//相关阅读、标准内容的Listener
class NewsListListener implements Listener<NewsListResp>{
	final ActionCallBackListenerImpl listener;
	final DataEngine engine;

	NewsListListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}

	@Override
	public void onResponse(NewsListResp response) {
		handleNewsListResponse(response);
	}

	//相关阅读返回
	public void handleNewsListResponse(NewsListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取相关阅读列表接口返回data为空");
				 listener.onFailure(2005, response.msg);                    	
			}else {
			    NewsList readingList = new NewsList();
			    // Each response replaces the result outright, so callers get one page per call.
			    readingList.result = response.data; 
			    listener.onSuccess(readingList);			    
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
	}
}
