package com.solrovia.news.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.solrovia.model.utils.SaveBitmapAsFile;
import com.solrovia.news.upload.UploadListener;

/**
 * 上传头像监听（上传线程里回调，转到主线程处理界面）
 */
class UserHeadUploadListener extends Handler implements UploadListener {

	final UserHeadActivity activity;
	final SaveBitmapAsFile file;

	UserHeadUploadListener(UserHeadActivity mHeadActivity,
			SaveBitmapAsFile file) {
		super(Looper.getMainLooper());
		this.activity = mHeadActivity;
		this.file = file;
	}

	@Override
	public void onProgress(int progress) {
	}

	@Override
	public void onStart(int total) {
		sendEmptyMessage(0);
	}

	@Override
	public void onResult(int code, String imgUrl) {
		obtainMessage(code, imgUrl).sendToTarget();
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			activity.showMessageDialog("正在上传头像...");
			return;
		}
		int code = msg.what;
		String imgUrl = (String) msg.obj;
		activity.dismissMessageDialog();
		Log.v(activity.tag, "** done to upload the user head image **");
		if (code == 1) {
			Log.v(activity.tag, "** success to upload the user head image **");
			Intent intent = new Intent(activity, UploadAvatarActivity.class);
			intent.putExtra("iconUrl", "http://images.cdn.example/" + imgUrl);
			intent.putExtra("iconPath", file.getPath());
			activity.setResult(3, intent);
			activity.finish();
		} else {
			Toast.makeText(activity, imgUrl, Toast.LENGTH_SHORT).show();
		}
	}
}
