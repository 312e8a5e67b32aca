/*
 * Recolors the submit button after every edit. Only afterTextChanged does work; the other two
 * callbacks are empty.
 */
package com.solrovia.news.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.solrovia.news.R;

/**
 * 评论输入监听：有内容时“发表”高亮，空白时置灰
 */
class ContentTextWatcher implements TextWatcher {

    final CommendDialogActivity activity;

    ContentTextWatcher(CommendDialogActivity commendDialogActivity) {
        this.activity = commendDialogActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text of only spaces trims to empty, so it gets the same color as no text. Only the color
        // changes; this watcher never enables or disables the button.
        boolean empty = s.toString().trim().isEmpty();
        activity.submitButton.setTextColor(activity.getResources().getColor(empty ? R.color.c : R.color.f));
    }
}
