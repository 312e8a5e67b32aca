package com.solrovia.model.utils.ListenerFiles;

import android.content.Context;

public class ActionCallBackListenerImpl<T> implements ActionCallBackListener{
	private Context mContext;
	private UICallbackListener<T> mUIListener;
	
	public ActionCallBackListenerImpl(Context context,UICallbackListener<T> listener){
		
		this.mContext = context;
		
		this.mUIListener = listener;
		
	}
	
	public void onSuccess(T results){
		mUIListener.onSuccess(results);
	}
	
	@Override
	public void onFailure(int status,String msg) {
		// 状态码40303不回调UI
		switch (status) {
		case 40303:
	
			break;
		default:
			mUIListener.onFailure(status,msg);
			break;
			
		}
		
	}

}
