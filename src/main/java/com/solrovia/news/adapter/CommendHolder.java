/*
 * Caches the child views of one unread-reply row so UnreadCommendsAdapter.getView can rebind a
 * recycled row without new findViewById lookups; the fields are filled once, when the row is
 * inflated.
 */
package com.solrovia.news.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 评论信息Holder
 */
class CommendHolder {

    ImageView avatarView; // 头像View
    TextView nameView; // 用户名View
    TextView timeView; // 发表时间View
    TextView contentView; // 评论内容
    RelativeLayout itemLayout; // 整个条目

    final UnreadCommendsAdapter adapter;

    CommendHolder(UnreadCommendsAdapter adapter) {
        this.adapter = adapter;
    }

}
