package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;

/**
 * 保存按钮监听
 */
class AvatarSaveListener implements android.view.View.OnClickListener{

	final UploadAvatarActivity activity;

	AvatarSaveListener(UploadAvatarActivity userAvatarActivity) {
		this.activity = userAvatarActivity;
	}

	@Override
	public void onClick(View v) {
		PhoneUserMessage user = activity.coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
		user.avatar_url = activity.savedAvatarUrl;
		user.nickname = activity.savedNickname;
		
		activity.coreAction20.getSharedPreferencesFilesMgr().saveUserMini4PhoneMessage(user);
		activity.finish();
	}
}
