package com.solrovia.news.activity;

import android.view.View;

class SpecialBackClickListener implements View.OnClickListener {
	final SpecialActivity activity;

	SpecialBackClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
