/*
 * Handles a list response for recommends, favorites and comments, and keeps the pages loaded so
 * far in engine.mMemoData. A response with code 0 and data either starts a new cached list or is
 * appended to the cached one, and the result goes to onSuccess. A nonzero code, or code 0 without
 * data, ends in onFailure.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.CommendLev1List;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetResp.CommendLev1ForListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

import java.util.List;

//推荐，收藏，评论列表接口Listener
class CommendLev1ListListener implements Listener<CommendLev1ForListResp>{
	final ActionCallBackListenerImpl listener;
	final DataEngine engine;
	/**
	 * Only option is read from the request; 1 marks the first page.
	 */
	final ReqSeriesOfTwo request;

	CommendLev1ListListener(DataEngine engine, ActionCallBackListenerImpl listener, ReqSeriesOfTwo request){
		this.engine = engine;
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void onResponse(CommendLev1ForListResp response) {
		handleCommendLev1ListResponse(response);
	}

	//分享推荐，收藏，评论列表返回
	public void handleCommendLev1ListResponse(CommendLev1ForListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取评论列表接口返回data为空");
				 // Code 0 with null data still counts as a failure, reported with the fixed code
				 // 2005 and the server msg.
				 listener.onFailure(2005, response.msg);      	
			}else {
				 CommendLev1List commendLev1List = new CommendLev1List();
				// A first page replaces whatever was cached, so earlier pages are dropped.
				if (request.option == 1) {//第一页数据
					 commendLev1List.result = response.data;
					 engine.mMemoData.put(commendLev1List);	
					}else {//下翻数据
						CommendLev1List cacheList = engine.mMemoData.get(CommendLev1List.class);
				        if (cacheList != null) {
				        	// The new object shares the cached list, so these appends grow it in
				        	// place; for example, 20 cached items plus 10 returned give 30.
				        	commendLev1List.result = cacheList.result;
				            List resp = response.data;
				            int size = resp.size();
				            for(int i=0; i < size; i++){
				            	((List) commendLev1List.result).add(resp.get(i));     	
				            }
				            engine.mMemoData.put(commendLev1List);	
				        } else {
				            // With no cache, a later page is stored as if it were the first.
				            commendLev1List.result = response.data;
				            engine.mMemoData.put(commendLev1List);
				        }
				        	
				}
			    listener.onSuccess(commendLev1List);			    
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
	}
}
