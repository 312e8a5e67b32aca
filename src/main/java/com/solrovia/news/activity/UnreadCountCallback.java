/*
 * Receives the count of unread replies for the news page and shows it in unreadCommentNumText. The
 * label is shown only when the count is nonzero and the user is logged in with either account
 * type. A zero count leaves the label as it was, and failures are only logged.
 */
package com.solrovia.news.activity;

import android.util.Log;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.Count;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class UnreadCountCallback implements UICallbackListener {
    final NewsContectActivity activity;

    UnreadCountCallback(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        showUnreadCount((Count) obj);
    }

    public void showUnreadCount(Count count) {
        if (count.count != 0 && (this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland()
                || this.activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone())) {
            this.activity.unreadCommentNumText.setVisibility(View.VISIBLE);
            // For example, a count of 3 shows 您有新的回复(3).
            this.activity.unreadCommentNumText.setText("您有新的回复(" + count.count + ")");
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        Log.e(NewsContectActivity.TAG, "获取未读数: " + message);
    }
}
