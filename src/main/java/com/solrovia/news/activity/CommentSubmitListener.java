/*
 * After a comment is submitted, marks the article as commented in shared preferences and updates
 * the comment list. A top-level comment is rebuilt locally from the submitted text, the current
 * user's profile and the server-issued comment id. When the list already has entries, that comment
 * is handed to the adapter. Replies, or a first comment on an empty list, reset to page 1 and
 * reload. Failures show a short toast.
 */
package com.solrovia.news.activity;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

import java.util.ArrayList;

class CommentSubmitListener implements UICallbackListener {
    final NewsContectActivity activity;
    /**
     * The submitted comment, kept so its parent id and text can be copied once the server returns
     * an id.
     */
    final Commends commends;

    CommentSubmitListener(NewsContectActivity newsContectActivity, Commends commends) {
        this.activity = newsContectActivity;
        this.commends = commends;
    }

    @Override
    public void onSuccess(Object obj) {
        appendLocalComment((CommentId)obj);
    }

    public void appendLocalComment(CommentId commentId) {
        // Stores the article id under the key "iscommended".
        activity.coreAction12.getSharedPreferencesSingleFileMgr().setInt("iscommended", activity.newsId);
        if (this.commends.parent_id == 0) {
            Commends commends = new Commends();
            commends.parent_id = this.commends.parent_id;
            commends.content = this.commends.content;
            // Milliseconds since the epoch, taken from the device clock.
            commends.create_time = System.currentTimeMillis();
            // Account login is checked before phone login; if neither is active, avatar_url and
            // nickname stay unset.
            if (activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland()) {
                User userMini = activity.coreAction12.getSharedPreferencesFilesMgr().getUserMini();
                commends.avatar_url = userMini.avatarUrl;
                commends.nickname = userMini.nickname;
            } else if (activity.coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
                PhoneUserMessage userMini4PhoneMessage = activity.coreAction12.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
                commends.avatar_url = userMini4PhoneMessage.avatar_url;
                commends.nickname = userMini4PhoneMessage.nickname;
            }
            commends.user_id = activity.coreAction12.getSharedPreferencesFilesMgr().getUserId();
            commends.istrue = true;
            commends.comment_id = commentId.comment_id;
            commends.parentsComment = new ArrayList<>();
            // With an empty list, the new comment reaches the screen through a fresh page-1 load
            // instead of replaceTopCommend.
            if (activity.hotCommends.size() != 0) {
                activity.commendAdapter.replaceTopCommend(commends);
            } else {
                activity.pageNumber = 1;
                activity.loadCommends();
            }
        } else {
            activity.pageNumber = 1;
            activity.loadCommends();
        }
    }


    @Override
    public void onFailure(int errCode, String exp) {
        Toast.makeText(activity, ReturnErrorHelper.getErrorMessage(errCode, exp), Toast.LENGTH_SHORT).show();
    }
}
