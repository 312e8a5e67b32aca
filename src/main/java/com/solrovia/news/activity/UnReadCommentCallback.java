package com.solrovia.news.activity;

import android.util.Log;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 发表未读评论回调
 */
class UnReadCommentCallback implements UICallbackListener {

	final UnReadContentActivity activity;

	UnReadCommentCallback(UnReadContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		onCommentPosted((CommentId) data);
	}

	@Override
	public void onFailure(int errorCode, String message) {
		Toast.makeText(activity, 
        		ReturnErrorHelper.getErrorMessage(errorCode, message), 
        		Toast.LENGTH_SHORT).show();
	        Log.e(activity.tag, "评论失败：" + ReturnErrorHelper.getErrorMessage(errorCode, message));
	}

	/**
	 * 成功回调
	 */
	public void onCommentPosted(CommentId commentId) {

		activity.finish();

		Toast.makeText(activity, "评论成功", Toast.LENGTH_SHORT).show();

	}
}
