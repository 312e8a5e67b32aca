package com.solrovia.news.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrovia.news.upload.ClickGuard;

class CommendDialogSubmitListener implements View.OnClickListener {

	final CommendDialogActivity activity;

	CommendDialogSubmitListener(CommendDialogActivity commendDialogActivity) {
		this.activity = commendDialogActivity;
	}

	@Override
    public void onClick(View view) {
        if (TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
            Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
        } else if(activity.contentEdit.getText().toString().trim().isEmpty()) {
            Toast.makeText(activity, "评论不能为空", Toast.LENGTH_SHORT).show();
        }
        else {
            if (!ClickGuard.isFastClick()) {
            	activity.submitComment();
            	activity.analytics.setUserAction(activity.context, 55);
            }
        }
    }
}
