package com.solrovia.news.activity;

import android.content.Intent;
import android.util.Log;

import com.solrovia.model.utils.SaveBitmapAsFile;
import com.solrovia.news.upload.UploadListener;

/**
 * 上传头像监听
 */
class UserHeadUploadListener implements UploadListener {

	final UserHeadActivity activity;
	final SaveBitmapAsFile file;

	UserHeadUploadListener(UserHeadActivity mHeadActivity,
			SaveBitmapAsFile file) {
		this.activity = mHeadActivity;
		this.file = file;
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onStart(int total) {
		activity.showMessageDialog("正在上传头像...");
	}

	@Override
	public void onResult(int code, String imgUrl) {
		activity.dismissMessageDialog();
		Log.v(activity.tag, "** done to upload the user head image **");
		if (code == 1) {
			Log.v(activity.tag, "** success to upload the user head image **");
			Intent intent = new Intent(activity, UploadAvatarActivity.class);
			intent.putExtra("iconUrl", "http://images.cdn.example/" + imgUrl);
			intent.putExtra("iconPath", file.getPath());
			activity.setResult(3, intent);
			activity.finish();
		}
	}
}
