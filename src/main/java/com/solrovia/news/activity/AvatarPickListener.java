package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

class AvatarPickListener implements android.view.View.OnClickListener{

	final UploadAvatarActivity activity;

	AvatarPickListener(UploadAvatarActivity userAvatarActivity) {
		this.activity = userAvatarActivity;
	}

	@Override
	public void onClick(View v) {
		if (activity.coreAction20.getSharedPreferencesFilesMgr().getUserOnland()) {
			activity.showToast("第三方平台登录时，用户信息为默认", Toast.LENGTH_SHORT);
		} else {
			UserHeadActivity.start(activity, 3);
		}
	}
	
	
}
