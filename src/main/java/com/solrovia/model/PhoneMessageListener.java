/*
 * Handles the phone user information response. With code 0 and data, response.data, a
 * PhoneUserMessageLev1, is handed to onSuccess. Code 0 with null data fails with 2005, and any
 * other code is forwarded to onFailure with its msg. No engine state is read or written.
 */
package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.Entity.business.NetResp.PhoneMessageResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//手机用户信息Listener
class PhoneMessageListener implements Listener<PhoneMessageResp>{
	final ActionCallBackListenerImpl listener;
	final DataEngine engine;
	
	PhoneMessageListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}
	
	@Override
	public void onResponse(PhoneMessageResp response) {
		handlePhoneMessageResponse(response);
		
	}
	
	//处理返回信息
	public void handlePhoneMessageResponse(PhoneMessageResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				 Log.v(DataEngine.TAG, "获取手机用户信息接口返回data为空");
				 listener.onFailure(2005, response.msg);               	
			}else {
			    PhoneUserMessageLev1 message = new PhoneUserMessageLev1();
			    // The object passed on is the response's own data; the fresh instance made above
			    // is not what gets sent.
			    message = response.data; 
			    listener.onSuccess(message);			    
			}
		}else {
			listener.onFailure(response.code, response.msg);
		}
		
	}

}
