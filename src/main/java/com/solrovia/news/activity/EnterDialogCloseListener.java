/*
 * Closes the nickname editing screen without setting a result or returning any data.
 */
package com.solrovia.news.activity;

import android.view.View;

/**
 * 关闭昵称编辑页面的监听器：编辑完成昵称，点击关闭按钮，关闭页面
 */
class EnterDialogCloseListener implements View.OnClickListener {

    final EnterDialogActivity activity;
    
    EnterDialogCloseListener(EnterDialogActivity enterDialogActivity) {
        activity = enterDialogActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
