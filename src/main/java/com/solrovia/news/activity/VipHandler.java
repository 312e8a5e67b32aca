/*
 * Handles message 12 by checking login: a logged-in user gets a long toast, and anyone else is
 * sent to ResignActivity_lev2. Other message codes are ignored, and super.handleMessage is not
 * called.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class VipHandler extends Handler {
    final NewsContectActivity activity;

    VipHandler(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 12:
                if (this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland()
                        || this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
                    Toast.makeText(this.activity.context, "您已经是我们的老朋友啦", Toast.LENGTH_LONG).show();
                    break;
                } else {
                    ResignActivity_lev2.start(this.activity);
                    break;
                }
        }
    }
}
