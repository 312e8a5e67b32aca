/*
 * Builds and sends a comment request from a dialog result, then reports the outcome as a toast.
 * send packs the comment fields into a JSON params string inside a request that carries the user
 * key, login type and user id. It records the news id in shared preferences and passes a new
 * instance of this class as the callback. On success, the given handler, if any, gets an empty
 * message 1; failures show the error text from ReturnErrorHelper.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.upload.ReturnErrorHelper;
import com.solrovia.news.upload.UserIdentity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 评论对话框返回的评论/回复的提交回调（图片新闻页、二级评论页）；成功后通知页面Handler刷新（消息1）
 */
class CommendReplyCallback implements UICallbackListener<CommentId> {
    final Context context;
    final Handler handler;

    CommendReplyCallback(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 提交评论对话框返回的评论，内容为空（取消）时不提交
     */
    static void send(Context context, int newsId, Commends c, Handler handler) {
        // A null dialog result is treated the same as a cancel.
        if (c == null || TextUtils.isEmpty(c.content)) return;
        CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
        ReqCommend reqPost = new ReqCommend();
        reqPost.content = c.content;
        // Uses the device's local clock in 24-hour form, so five past two in the afternoon gives
        // 14:05:00.
        reqPost.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        reqPost.news_id = newsId;
        reqPost.parent_id = c.parent_id;
        reqPost.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "comment";
        // Gson serializes the ReqCommend fields into a JSON string, which travels as the action's
        // params.
        request.params = new Gson().toJson(reqPost);
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        // uid repeats the user id from the params, so the id appears both in the JSON and on the
        // outer request.
        request.uid = reqPost.user_id;
        //新闻列表返回时据此更新评论数
        coreAction.getSharedPreferencesSingleFileMgr().setInt("iscommended", newsId);
        // The preference is written before the request goes out, so it is set even if the comment
        // later fails.
        coreAction.getComment(request, new CommendReplyCallback(context, handler));
    }

    @Override
    public void onSuccess(CommentId commentId) {
        Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
        // handler may be null, in which case only the toast is shown.
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Toast.makeText(context, ReturnErrorHelper.getErrorMessage(errCode, msg), Toast.LENGTH_SHORT).show();
    }
}
