/*
 * Checks the trimmed phone number before asking the activity to send a code.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

/**
 * 获取短信验证码
 */
class CodeButtonClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    CodeButtonClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taps are blocked from this point on, and nothing in this listener turns the button back
        // on.
        activity.codeButton.setClickable(false);
        activity.sendPhoneCode(phone);
    }
}
