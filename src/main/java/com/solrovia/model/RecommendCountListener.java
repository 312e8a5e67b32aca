/*
 * Handles the response giving the size of the user's recommend list. With code 0 and data, the
 * response is logged and response.data is passed as a RecomCount to onSuccess. Null data fails
 * with 2005, and any nonzero code is forwarded to onFailure with the server msg.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.Entity.business.NetResp.RecommendResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//用户推荐列表容量接口Listener
class RecommendCountListener implements Listener<RecommendResp>{
	final ActionCallBackListenerImpl listener;
	final DataEngine engine;
	
	RecommendCountListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}
	
	@Override
	public void onResponse(RecommendResp response) {
		handleRecommendResponse(response);
		
	}
	
	//推荐列表容量返回
	public void handleRecommendResponse(RecommendResp response) {
		// The code check comes first, so a nonzero code is reported even when data is present.
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取用户的推荐列表容量接口返回data为空");
				 listener.onFailure(2005, response.msg);      	
			}else {
				Log.d(DataEngine.TAG, response.toString());
			    RecomCount count = new RecomCount();
			    count = response.data; 
			    listener.onSuccess(count);			    
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
	}
}
