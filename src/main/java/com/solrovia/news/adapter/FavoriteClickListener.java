/*
 * Toggles a news item's id in the adapter's favoriteIds and switches its choose icon between red
 * (chosen) and gray, the same rule bindNewsItem uses to draw it.
 */
package com.solrovia.news.adapter;

import android.view.View;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.R;

class FavoriteClickListener implements View.OnClickListener {
    final News news;
    final NewsFeedViewHolder holder;
    final NewsAdapter adapter;

    FavoriteClickListener(NewsAdapter newsAdapter, News news, NewsFeedViewHolder holder) {
        this.adapter = newsAdapter;
        this.news = news;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Boxing makes ArrayList.remove pick remove(Object), so the id itself is dropped rather
        // than the element at index news_id.
        Integer valueOf = Integer.valueOf(this.news.news_id);
        if (this.adapter.favoriteIds.contains(valueOf)) {
            this.adapter.favoriteIds.remove(valueOf);
            this.holder.chooseNewsIcon.setImageResource(R.mipmap.cycle_gray);
            return;
        }
        this.adapter.favoriteIds.add(valueOf);
        this.holder.chooseNewsIcon.setImageResource(R.mipmap.cycle_red);
    }
}
