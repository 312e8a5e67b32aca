package com.solrovia.news.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 提交注册或重置密码
 */
class SubmitClickListener implements View.OnClickListener {
    final ResignActivity_lev2 activity;

    SubmitClickListener(ResignActivity_lev2 host) {
        this.activity = host;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.phoneEdit.getText().toString().trim();
        String code = activity.codeEdit.getText().toString().trim();
        String pwd = activity.passwordEdit.getText().toString();
        if (phone.length() != 11 || TextUtils.isEmpty(pwd)) {
            Toast.makeText(activity, "请输入手机号码和密码", Toast.LENGTH_SHORT).show();
        } else if ("pwd".equals(activity.pageStyle)) {
            activity.submitPasswordReset(code, pwd, phone);
        } else if (!activity.accepted) {
            Toast.makeText(activity, "请先同意用户协议", Toast.LENGTH_SHORT).show();
        } else {
            activity.submitRegistration(code, pwd, phone, phone);
        }
    }
}
