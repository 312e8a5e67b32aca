/*
 * Holds the child views of one comment row in CommendAdapter, including the nested reply ("floor")
 * part and a footer. CommentLikeListener and FloorCommentLikeListener, and their failure
 * callbacks, write to likeIcon/likeCount and likeIconAlt/likeCountAlt directly through this
 * holder.
 */
package com.solrovia.news.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 评论信息Holder
 */
class CommentHolder {
    TextView nameView; // 评论者名称View
    TextView dateView; // 评论时间View

    ImageView avatarView; // 头像View
    TextView floorTimeView; // 回复时间View
    TextView contentView; // 评论内容
    TextView floorContentView; // 回复内容
    ImageView floorAvatarView; // 回复者头像View
    ImageView likeIcon; // 点赞图标
    TextView likeCount; // 点赞数
    TextView floorReplyCountView; // 回复数
    LinearLayout replyLayout; // 回复条目整体

    // 条目脚
    LinearLayout footerLayout;
    TextView summaryView;
    TextView replyCountView;

    TextView floorNameView;
    /**
     * Second like pair, changed by FloorCommentLikeListener and reset by FloorCommentLikeCallback.
     */
    ImageView likeIconAlt; // 点赞图标
    TextView likeCountAlt; // 点赞数
    RelativeLayout itemLayout;

    final CommendAdapter owner;

    CommentHolder(CommendAdapter owner) {
        this.owner = owner;
    }
}
