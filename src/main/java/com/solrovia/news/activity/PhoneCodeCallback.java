package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 验证码已发出：开始59秒倒计时
 */
class PhoneCodeCallback implements UICallbackListener {
    final ResignActivity_lev2 activity;
    final String phone;

    PhoneCodeCallback(ResignActivity_lev2 host, String phone) {
        this.activity = host;
        this.phone = phone;
    }

    public void onSuccess(Object obj) {
        onCodeSent((NullObject) obj);
    }

    public void onCodeSent(NullObject info) {
        Toast.makeText(this.activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        this.activity.countdownTask = new ResignCountdownTask(this.activity);
        this.activity.timer.schedule(this.activity.countdownTask, 0, 1000);
    }

    public void onFailure(int errorCode, String message) {
        this.activity.codeButton.setClickable(true);
        Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
    }
}
