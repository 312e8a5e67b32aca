package com.solrovia.model.utils.ListenerFiles;

import android.content.Context;

/**
 * Implementation for ActionCallBackListener
 * 
 */
public class MemoActionCallBackListenerImpl<T> implements ActionCallBackListener {
	private Context mContext;
	private MemoUICallbackListener<T> mUIListener;

	/**
	 * 构造方法
	 */
	public MemoActionCallBackListenerImpl(Context context,
			MemoUICallbackListener<T> listener) {
		this.mContext = context;
		this.mUIListener = listener;
	}

	/**
	 * 在success时启动这个方法，继续调用UI层面的MemoUICallbackListener
	 */
	public void onSuccess(T results) {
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
	
	public void onMemoSaveSuccess(){
	    mUIListener.onMemoSaveSuccess();
	}

}
