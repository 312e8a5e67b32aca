package com.solrovia.model.utils.ListenerFiles;

/**
 * UI回调父类
 * 
 */
public interface UICallbackListener<T> {
	public abstract void onSuccess(T results);
	public abstract void onFailure(int httpCode,String msg);
}
