/*
 * Caches the three text views of one comment row together with the adapter that created it.
 */
package com.solrovia.news.adapter;

import android.widget.TextView;

/**
 * 我的评论条目Holder
 */
class CommendLev1Holder {

    TextView contentView; // 评论内容
    TextView newsTitleView; // 所评新闻标题
    TextView timeView; // 评论时间

    final CommendListAdapter adapter;

    CommendLev1Holder(CommendListAdapter adapter) {
        this.adapter = adapter;
    }
}
