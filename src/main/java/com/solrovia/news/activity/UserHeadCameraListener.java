package com.solrovia.news.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

/**
 * 相机监听
 */
class UserHeadCameraListener implements android.view.View.OnClickListener{

	final UserHeadActivity activity;

	UserHeadCameraListener(UserHeadActivity mHeadActivity) {
		this.activity = mHeadActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.isSdCardMounted()) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getCameraPhotoUri());
			intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
			activity.startActivityForResult(intent, 1);
		} else {
			Toast.makeText(v.getContext(), "请插入sd卡", Toast.LENGTH_LONG).show();
		}
	}
}
