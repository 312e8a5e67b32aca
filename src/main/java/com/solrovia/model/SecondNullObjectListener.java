package com.solrovia.model;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.Entity.business.NetResp.NullObjectResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

//空对象类型接口Listener 
class SecondNullObjectListener implements Listener<NullObjectResp>{
    final ActionCallBackListenerImpl listener;
    final DataEngine engine;

	SecondNullObjectListener(DataEngine engine, ActionCallBackListenerImpl listener){
		this.engine = engine;
		this.listener = listener;
	}
	
	@Override
	public void onResponse(NullObjectResp response) {
		handleNullResponse(response);		
	}

	//对空请求数据进行处理
	public void handleNullResponse(NullObjectResp response) {
		if (response.code == 0) {
			Log.d(DataEngine.TAG, response.toString());
			NullObject nullObject = new NullObject();
			listener.onSuccess(nullObject);
		}else {
			listener.onFailure(response.code, response.msg);
		}
		
	}

}
