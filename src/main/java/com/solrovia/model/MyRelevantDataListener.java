/*
 * Handles the response carrying the user's three related values. With code 0 and data, the
 * response is logged and response.data is handed to onSuccess. Code 0 without data fails with
 * 2005, and other codes go to onFailure with the server msg. No cache is written; the object is
 * only passed to the listener.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.MyRelevantData;
import com.solrovia.model.Entity.business.NetResp.MyRelevantDataResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//获取三参数数据接口Listener
class MyRelevantDataListener implements Listener<MyRelevantDataResp>{

	final ActionCallBackListenerImpl listener;
	final DataEngine engine;
	
	MyRelevantDataListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}
	
	@Override
	public void onResponse(MyRelevantDataResp response) {
		handleMyRelevantDataResponse(response);
	}
	
	//获取三参数返回参数并存储
	public void handleMyRelevantDataResponse(MyRelevantDataResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取三个参数接口返回data为空");
				 listener.onFailure(2005, response.msg);
			}else {
			    // The whole response is logged before delivery, so the returned values show up in
			    // debug output.
			    Log.d(DataEngine.TAG, response.toString());
			    MyRelevantData relevantData = new MyRelevantData();
			    relevantData = response.data; 
				listener.onSuccess(relevantData);
				
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
		
	}

}
