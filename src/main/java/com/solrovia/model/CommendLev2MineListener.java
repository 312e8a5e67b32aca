/*
 * Handles the user's own second-level comment detail response. With code 0 and data, response.data
 * is passed to onSuccess. Code 0 with null data fails with code 2005, and any other code goes to
 * onFailure with the server's msg. No engine state is touched.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.CommendLev2;
import com.solrovia.model.Entity.business.NetResp.CommendLev2Resp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//新闻评论详情接口Listener
class CommendLev2MineListener implements Listener<CommendLev2Resp>{
	final ActionCallBackListenerImpl listener;
	final DataEngine engine;

	CommendLev2MineListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}

	@Override
	public void onResponse(CommendLev2Resp response) {
		handleCommendLev2Response(response);
	}

	//处理二级评论详情返回
	public void handleCommendLev2Response(CommendLev2Resp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取新闻评论列表接口返回data为空");
				 listener.onFailure(2005, response.msg);      	
			}else {
			    CommendLev2 commendLev2 = new CommendLev2();
			    // What onSuccess gets is the response's own data object.
			    commendLev2 = response.data; 
			    listener.onSuccess(commendLev2);			    
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
	}
}
