package com.solrovia.news.activity;

import android.view.View;

class UserHeadBackListener  implements android.view.View.OnClickListener{

	final UserHeadActivity activity;

	UserHeadBackListener(UserHeadActivity mHeadActivity) {
		this.activity = mHeadActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
