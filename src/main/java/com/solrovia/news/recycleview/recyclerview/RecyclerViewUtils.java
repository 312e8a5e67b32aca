/*
 * Adds at most one header and one footer to a RecyclerView whose current adapter is a
 * WrapperAdapter; with any other adapter, or once one exists, nothing happens.
 */
package com.solrovia.news.recycleview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给使用WrapperAdapter的RecyclerView设置头部、尾部View
 */
public class RecyclerViewUtils {

    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Set the WrapperAdapter before calling; it is read here, not remembered.
        if (adapter instanceof WrapperAdapter && ((WrapperAdapter) adapter).getHeaderViewsCount() == 0)
            ((WrapperAdapter) adapter).addHeaderView(view);
    }

    public static void setFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof WrapperAdapter && ((WrapperAdapter) adapter).getFooterViewsCount() == 0)
            ((WrapperAdapter) adapter).addFooterView(view);
    }
}
