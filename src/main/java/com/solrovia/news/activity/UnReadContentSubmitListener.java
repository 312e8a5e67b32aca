package com.solrovia.news.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class UnReadContentSubmitListener implements android.view.View.OnClickListener {

    final UnReadContentActivity activity;

    UnReadContentSubmitListener(UnReadContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (TextUtils.isEmpty(this.activity.replyInput.getText().toString())) {
            Toast.makeText(this.activity, "请填写您的评论", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitReply();
        }
    }

}
