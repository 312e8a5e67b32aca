package com.solrovia.news.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 评论信息Holder
 */
class CommentHolder {
    TextView titleView; // 新闻标题View
    TextView dateView; // 评论时间View

    ImageView avatarView; // 头像View
    TextView authorView; // 评论者名称View
    TextView contentView; // 评论内容
    TextView sourceView; // 来源
    ImageView replyIcon; // 回复评论图标
    ImageView likeIcon; // 点赞图标
    TextView likeCount; // 点赞数
    TextView timeView; // 评论时间
    LinearLayout replyLayout; // 回复条目整体

    // 条目脚
    LinearLayout footerLayout;
    TextView summaryView;
    TextView replyCountView;

    TextView replyTextView;
    ImageView likeIconAlt; // 点赞图标
    TextView likeCountAlt; // 点赞数
    RelativeLayout itemLayout;

    final CommendAdapter owner;

    CommentHolder(CommendAdapter owner) {
        this.owner = owner;
    }
}
