/*
 * Opens the system picker for gallery images when tapped. The chosen image returns to the
 * activity's onActivityResult with request code 0.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
/**
 * 相册监听
 */
class UserHeadGalleryListener implements android.view.View.OnClickListener{
	final UserHeadActivity activity;
	UserHeadGalleryListener(UserHeadActivity mHeadActivity) {
		this.activity = mHeadActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		activity.startActivityForResult(intent, 0);
	}
}
