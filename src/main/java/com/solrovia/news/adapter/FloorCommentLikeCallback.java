/*
 * Receives the result of a like request sent by FloorCommentLikeListener. Success needs no UI
 * work, because the listener has already shown the raised count. On failure it resets
 * likeCountAlt, the second count view, to the comment's stored likeCount and shows the server
 * error as a toast.
 */
package com.solrovia.news.adapter;

import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 处理点赞相关数据的回调函数
 */
class FloorCommentLikeCallback implements UICallbackListener {

    final FloorCommentLikeListener owner;

    FloorCommentLikeCallback(FloorCommentLikeListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object o) {
        onLikeSuccess((NullObject) o);
    }

    // / <summary>
    // / 点赞成功（NullObject，仅表示操作成功）
    // / </summary>
    public void onLikeSuccess(NullObject nullObject) {

    }


    @Override
    public void onFailure(int errorCode, String errorMessage) {
        // For example, a count shown as 3 after the click goes back to the stored 2.
        owner.holder.likeCountAlt.setText(owner.commends.likeCount + "");
        Toast.makeText(owner.owner.context, ReturnErrorHelper.getErrorMessage(errorCode, errorMessage), Toast.LENGTH_SHORT).show();
    }

}
