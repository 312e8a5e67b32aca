/*
 * Handles a click on the avatar-upload screen: when the stored login flag is set it only shows a
 * short toast, otherwise it opens the entry dialog with code 4.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 点击头像点击监听
 */
class NicknameClickListener implements android.view.View.OnClickListener{
	
	/**
	 * Supplies the preferences manager, the toast helper and the context that launches the dialog.
	 */
	final UploadAvatarActivity activity;

	NicknameClickListener(UploadAvatarActivity userAvatarActivity) {
		this.activity = userAvatarActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.coreAction20.getSharedPreferencesFilesMgr().getUserOnland()) {
			activity.showToast("第三方平台登录时，用户信息为默认", Toast.LENGTH_SHORT);
		} else {
			EnterDialogActivity.start(activity, 4);
		}
	}
}
