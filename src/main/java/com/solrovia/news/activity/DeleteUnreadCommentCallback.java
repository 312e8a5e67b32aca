package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 删除未读评论回调
 */
class DeleteUnreadCommentCallback implements UICallbackListener {

	final UnReadContentActivity activity;

	DeleteUnreadCommentCallback(UnReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		this.onDeleteSuccess((NullObject) data);
	}

	@Override
	public void onFailure(int errorCode, String message) {
		Log.e(activity.tag, "删除未读评论：" + ReturnErrorHelper.getErrorMessage(errorCode, message));
	}

	public void onDeleteSuccess(NullObject model) {
		// Do nothing!
	}
}
