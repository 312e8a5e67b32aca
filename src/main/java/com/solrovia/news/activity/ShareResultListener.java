/*
 * Share-result callback that tells the user about failed shares. On completion it first clears
 * every listener on the shared social config, whatever the result, and status 200 then returns
 * silently. Any other status becomes a message from ErrorCodes, or an "unknown error" text when
 * none exists, shown as a short toast on the application context.
 */
package com.solrovia.news.activity;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.solrovia.news.upload.ErrorCodes;

class ShareResultListener implements SnsPostListener {
    final Activity activity;

    ShareResultListener(Activity host) {
        this.activity = host;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i3, SocializeEntity socializeEntity) {
        SocializeConfig.getSocializeConfig().cleanListeners();
        if (i3 == 200) {
            return;
        }
        String str = ErrorCodes.getErrorMessage(i3);
        if (str == null) {
            str = "未知的错误";
        }
        Toast.makeText(activity.getApplicationContext(), str, Toast.LENGTH_SHORT).show();
    }
}
