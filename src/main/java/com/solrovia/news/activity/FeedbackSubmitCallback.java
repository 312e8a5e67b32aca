/*
 * Reports the result of sending feedback. On success it clears the input box. If a history list is
 * already shown, it builds a local entry for the sent text, stamped with the current time and the
 * user's avatar, puts it in place of the adapter's last entry and scrolls to it. Without an
 * adapter it reloads the whole history instead. On failure it only shows a toast.
 */
package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class FeedbackSubmitCallback implements UICallbackListener {

    final FeedbackActivity activity;
    /**
     * The text that was sent, kept so the local history entry can show it without asking the
     * server again.
     */
    final String content;

    FeedbackSubmitCallback(FeedbackActivity feedbackActivity, String content) {
        activity = feedbackActivity;
        this.content = content;
    }

    @Override
    public  void onSuccess(Object obj) {
        onSubmitSuccess((NullObject)obj);
    }

    public void onSubmitSuccess(NullObject nullObject) {
        Toast.makeText(activity, "反馈提交成功", Toast.LENGTH_SHORT).show();
        activity.contentEdit.setText("");
        if(activity.adapter != null)
        {
            FeedBackHistory feedBackHistory = new FeedBackHistory();
            feedBackHistory.time = System.currentTimeMillis();
            feedBackHistory.content = content;
            
            // The avatar comes from whichever login is active, with the main login checked first.
            // When neither login is active, userAvatarUrl is left unset.
            if(activity.coreAction.getSharedPreferencesFilesMgr().getUserOnland()) //已登录
	            feedBackHistory.userAvatarUrl = activity.coreAction.getSharedPreferencesFilesMgr().getUserMini().avatarUrl;
            else if(activity.coreAction.getSharedPreferencesFilesMgr().getUserOnland4Phone()) //通过手机登录
            	feedBackHistory.userAvatarUrl = activity.coreAction.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().avatar_url;
            
            feedBackHistory.issubmit = true;
            activity.adapter.replaceLastHistory(feedBackHistory);
            activity.recyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
        } else
        {
            activity.loadHistory();
        }
    }

    @Override
    public void onFailure(int code, String msg) {

        Toast.makeText(activity, "反馈提交失败", Toast.LENGTH_SHORT).show();
    }
}
