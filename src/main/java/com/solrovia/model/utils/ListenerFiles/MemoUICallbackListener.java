package com.solrovia.model.utils.ListenerFiles;

public interface MemoUICallbackListener<T> {
	public abstract void onSuccess(T results);
	public abstract void onFailure(int httpCode,String msg);
	public abstract void onMemoSaveSuccess();
}
