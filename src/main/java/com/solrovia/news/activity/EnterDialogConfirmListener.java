/*
 * Checks the typed nickname. When it has 1 to 15 characters, it returns it to the caller as extra
 * mNickname with result code 4 and closes the screen.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/**
 * 确认修改昵称之监听器：校验昵称后将其作为结果返回并关闭页面
 */
class EnterDialogConfirmListener implements View.OnClickListener {

    final EnterDialogActivity activity;

    EnterDialogConfirmListener(EnterDialogActivity nicknameCompileActivity) {
        activity = nicknameCompileActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent=new Intent();//用于发送新昵称
        final String nickname = activity.nicknameEdit.getText().toString();
        // Empty or too-long text is refused with a toast and the screen stays open. Length counts
        // UTF-16 units, so 15 Chinese characters pass, and text made only of spaces is not trimmed
        // and passes.
        if(TextUtils.isEmpty(nickname))
        {
        	Toast.makeText(activity, "输入昵称不能为空", Toast.LENGTH_SHORT).show();
        }
        else if(nickname.length()>15)
        {
        	Toast.makeText(activity, "您输入的昵称过长，请重新输入", Toast.LENGTH_SHORT).show();
        }
        else
        {
	        intent.putExtra("mNickname", nickname);
	        activity.setResult(4, intent);
	        activity.finish();
	      }
    }
}
