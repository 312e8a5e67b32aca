package com.solrovia.news.activity;

import android.view.View;

class UserHeadCancelListener  implements android.view.View.OnClickListener{

	final UserHeadActivity activity;

	UserHeadCancelListener(UserHeadActivity userHeadActivity) {
		this.activity = userHeadActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
