/*
 * Reacts to a posted comment for PhotoCommendsActivity by first storing the news id under
 * "iscommended". A new top-level comment is then shown at once, and in any other case the list is
 * reloaded from page 1. A failure shows the mapped error as a toast.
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

 class CommendPostCallback implements UICallbackListener {
    final PhotoCommendsActivity host;
    final Commends commends;

    CommendPostCallback(PhotoCommendsActivity host, Commends commends) {
        this.host = host;
        this.commends = commends;
    }

    public void onSuccess(Object obj) {
        onCommentPosted((CommentId)obj);
    }

    public void onCommentPosted(CommentId info) {
        this.host.coreAction.getSharedPreferencesSingleFileMgr().setInt("iscommended", this.host.newsId);
        // parent_id 0 marks a top-level comment, which is built locally from the posted text, the
        // current time, the current user and the returned comment_id instead of being fetched
        // again.
        if (this.commends.parent_id == 0L) {
            Commends msgs = new Commends();
            msgs.parent_id = this.commends.parent_id;
            msgs.content = this.commends.content;
            msgs.create_time = System.currentTimeMillis();
            // Avatar and nickname come from whichever login is active; with neither login they
            // stay unset.
            if (this.host.coreAction.getSharedPreferencesFilesMgr().getUserOnland()) {
                User user = this.host.coreAction.getSharedPreferencesFilesMgr().getUserMini();
                msgs.avatar_url = user.avatarUrl;
                msgs.nickname = user.nickname;
            } else if (this.host.coreAction.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
                PhoneUserMessage phoneuser = this.host.coreAction.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
                msgs.avatar_url = phoneuser.avatar_url;
                msgs.nickname = phoneuser.nickname;
            }

            msgs.user_id = this.host.coreAction.getSharedPreferencesFilesMgr().getUserId();
            msgs.istrue = true;
            msgs.comment_id = info.comment_id;
            msgs.parentsComment = new ArrayList();
            // With no comments shown yet, the list is fetched from page 1; otherwise the local
            // comment goes to the top through the adapter.
            if (this.host.hotCommends.size() == 0) {
                this.host.pageNumber = 1;
                this.host.loadComments();
            } else {
                this.host.commendAdapter.replaceTopCommend(msgs);
            }
        } else {
            // A reply resets paging and sets hotCount to 0, so the full reload is not read as an
            // empty page by the no-more check.
            this.host.pageNumber = 1;
            this.host.hotCount = 0;
            this.host.loadComments();
        }

    }

    public void onFailure(int errorCode, String msg) {
        Toast.makeText(this.host, ReturnErrorHelper.getErrorMessage(errorCode, msg), Toast.LENGTH_SHORT).show();

    }
}
