package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 头像上传回调
 */
class AvatarUploadCallback implements UICallbackListener {

	final UploadAvatarActivity activity;

	AvatarUploadCallback(UploadAvatarActivity userAvatarActivity) {
		this.activity = userAvatarActivity;
	}

	@Override
	public void onSuccess(Object object) {
		this.onAvatarSaved((NullObject) object);
	}

	@Override
	public void onFailure(int errorCode, String message) {
		activity.showToast(ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT);
		activity.finish();
	}

	public void onAvatarSaved(NullObject model) {
		activity.finish();
	}
}
