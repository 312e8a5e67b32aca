/*
 * Marks the activity's send image as selected whenever the feedback box holds any text, so its
 * selected-state look shows.
 */
package com.solrovia.news.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入反馈内容时点亮发送按钮
 */
class FeedbackTextWatcher implements TextWatcher {

    final FeedbackActivity activity;

    FeedbackTextWatcher(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // There is no trim here, so spaces alone count as content.
        activity.planeImage.setSelected(s.length() > 0);
    }
}
