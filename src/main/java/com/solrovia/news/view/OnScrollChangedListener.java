/*
 * Gets NewsScroll's new and previous horizontal and vertical scroll offsets.
 */
package com.solrovia.news.view;

/**
 * NewsScroll滚动位置变化的监听
 */
public interface OnScrollChangedListener {
    void onScrollChanged(int l, int t, int oldl, int oldt);
}
