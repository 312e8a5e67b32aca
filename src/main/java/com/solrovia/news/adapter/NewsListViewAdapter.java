/*
 * Adapts a news list for a plain ListView by handing row creation and binding to a NewsListAdapter
 * built over the same list object. getView makes a holder only when there is no recycled view,
 * stores it as the view's tag and binds the row through the delegate. The extra constructors run
 * the basic setup first, then set the delegate's search keyword or selection flag.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solrovia.model.Entity.business.DataMD.News;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView用的新闻列表Adapter，条目的绑定与点击同NewsListAdapter
 */
public class NewsListViewAdapter extends BaseAdapter {
    private List<News> newsList;
    private NewsListAdapter listAdapter;

    public NewsListViewAdapter(Context context, List<News> newsList, Handler handler, short listType) {
        this.newsList = newsList;
        // The delegate gets the same list reference, so its positions line up with getCount and
        // getItem here.
        this.listAdapter = new NewsListAdapter(context, newsList, handler, listType);
    }

    //搜索页面：高亮关键词
    public NewsListViewAdapter(Context context, List<News> newsList, Handler handler, short listType, String keyword) {
        this(context, newsList, handler, listType);
        listAdapter.searchKey = keyword;
    }

    //编辑状态：显示选择图标
    public NewsListViewAdapter(Context context, List<News> newsList, Handler handler, boolean editing, short listType) {
        this(context, newsList, handler, listType);
        listAdapter.showLike = editing;
    }

    //选中的新闻ID
    public ArrayList<Integer> getSelectedIds() {
        // Returns the delegate's field itself, so selection changes made later are visible through
        // the returned list.
        return listAdapter.likedNewsIds;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return newsList != null ? newsList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (convertView == null) {
            // A holder is created only when the ListView has no view to recycle; the tag lets a
            // recycled view hand the same holder back on later calls.
            holder = listAdapter.createNewsHolder(parent, 0);
            holder.itemView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        listAdapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
