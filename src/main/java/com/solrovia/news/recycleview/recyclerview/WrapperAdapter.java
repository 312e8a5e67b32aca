/*
 * Wraps another RecyclerView adapter, showing fixed header views before its items and footer views
 * after them. A wrapper position is the inner position plus the header count: the observer
 * registered on the inner adapter adds that count to each change, and binding subtracts it again.
 * Headers and footers get reserved view types near Integer.MIN_VALUE, which onCreateViewHolder
 * maps back to their views.
 */
package com.solrovia.news.recycleview.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 给RecyclerView.Adapter加上头部、尾部View的包装Adapter
 */
public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Headers take types from TYPE_HEADER up to here, so at most 1000 headers fit; inner adapters
     * must not use types from TYPE_HEADER to TYPE_FOOTER plus the footer count.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private RecyclerView.Adapter innerAdapter;
    private ArrayList<View> headerViews = new ArrayList<View>();
    private ArrayList<View> footerViews = new ArrayList<View>();

    private RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }
    };

    public WrapperAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public void addHeaderView(View header) {
        headerViews.add(header);
        // Adding a header shifts every later position, hence the full refresh.
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        footerViews.add(footer);
        notifyDataSetChanged();
    }

    public int getHeaderViewsCount() {
        return headerViews.size();
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + innerAdapter.getItemCount() + getFooterViewsCount();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        if (position < getHeaderViewsCount())
            return TYPE_HEADER + position;
        if (position < getHeaderViewsCount() + innerCount)
            return innerAdapter.getItemViewType(position - getHeaderViewsCount());
        // With 2 headers, 10 items and 1 footer: position 1 gives TYPE_HEADER+1, position 5 gives
        // the inner type of item 3, and position 12 gives TYPE_FOOTER+0.
        return TYPE_FOOTER + position - getHeaderViewsCount() - innerCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header types sit below TYPE_FOOTER, so the offset from TYPE_HEADER is the header index.
        if (viewType < TYPE_FOOTER)
            return new FixedViewHolder(headerViews.get(viewType - TYPE_HEADER));
        if (viewType < TYPE_FOOTER + footerViews.size())
            return new FixedViewHolder(footerViews.get(viewType - TYPE_FOOTER));
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - getHeaderViewsCount();
        // Header and footer holders just wrap their views, so only inner rows are bound.
        if (innerPosition >= 0 && innerPosition < innerAdapter.getItemCount())
            innerAdapter.onBindViewHolder(holder, innerPosition);
    }

    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // Replaces any layout params the view had: full width, its own height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
