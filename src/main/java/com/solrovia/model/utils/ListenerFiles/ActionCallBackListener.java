package com.solrovia.model.utils.ListenerFiles;

public interface ActionCallBackListener {
	abstract void onFailure(int status,String msg);
}
