/*
 * A ScrollView that passes each scroll offset change to one listener, after its own handling.
 */
package com.solrovia.news.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的ScrollView（新闻内容页、二级评论页）
 */
public class NewsScroll extends ScrollView {

    private OnScrollChangedListener onScrollListener;

    public NewsScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        // Only one listener is kept; a later call replaces it, and null turns reporting off.
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
