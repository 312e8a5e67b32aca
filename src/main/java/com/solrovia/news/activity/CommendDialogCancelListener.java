package com.solrovia.news.activity;

import android.view.View;

class CommendDialogCancelListener implements View.OnClickListener {

	final CommendDialogActivity activity;

	CommendDialogCancelListener(CommendDialogActivity commendDialogActivity) {
		this.activity = commendDialogActivity;
	}

	@Override
    public void onClick(View view) {
        activity.freshNeeded = false;
        activity.submitted = false;
        activity.finish();
    }
}
