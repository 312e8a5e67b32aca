/*
 * Toggles whether a news item is selected: its id is added to or removed from the adapter's
 * likedNewsIds, and the holder's choose icon switches between the red and the gray circle.
 */
package com.solrovia.news.adapter;

import android.view.View;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.R;

class NewsLikeClickListener implements View.OnClickListener {
    private final NewsListAdapter adapter;
    private final News news;
    private final NewsViewHolder holder;

    NewsLikeClickListener(NewsListAdapter adapter, News news, NewsViewHolder holder) {
        this.adapter = adapter;
        this.news = news;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Boxed as Integer so that remove(Object) drops the id by value instead of treating it as
        // a list index.
        final Integer news_id = news.news_id;
        if (!adapter.likedNewsIds.contains(news_id)) {
            adapter.likedNewsIds.add(news_id);
            holder.chooseIcon.setImageResource(R.mipmap.cycle_red);
        } else {
            adapter.likedNewsIds.remove(news_id);
            holder.chooseIcon.setImageResource(R.mipmap.cycle_gray);
        }
    }
}
