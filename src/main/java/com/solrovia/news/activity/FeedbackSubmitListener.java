/*
 * Reads the feedback text and passes it to the activity for sending, refusing empty text with a
 * toast.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 提交意见反馈的监听器：提交意见
 */
class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;
    
    FeedbackSubmitListener(FeedbackActivity feedbackActivity) {
     activity = feedbackActivity;
    }

    @Override
    public void onClick(View view) {
        final String content = activity.contentEdit.getText().toString();
        // Only a completely empty string is refused; text made only of spaces is sent as typed.
        if (content.equals("")) {
        	Toast.makeText(activity, "您的反馈为空", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.submitFeedback(activity.contentEdit.getText().toString());
    }
}
