/*
 * Handles a tap on a news row's article area. Unless the item's level is 5 or its skip_way is 3,
 * it first marks the item as read in its channel's stored list and recolors the title. It then
 * always hands the item to the parent handler as code 1, with the id in arg1, the position in arg2
 * and the News object in obj.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.R;

import java.util.ArrayList;

class NewsClickListener implements View.OnClickListener {
    final News news;
    final NewsFeedViewHolder holder;
    final int position;
    final NewsAdapter adapter;

    NewsClickListener(NewsAdapter newsAdapter, News news, NewsFeedViewHolder holder, int position) {
        this.adapter = newsAdapter;
        this.news = news;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.news.level != 5 && this.news.skip_way != 3) {
            this.holder.titleView.setTextColor(this.adapter.context.getResources().getColor(R.color.c));
            ArrayList<Integer> readeds = new ArrayList<Integer>();
            readeds = this.adapter.coreAction.getSharedPreferencesFilesMgr().getReadeds(this.news.channel_id);
            // The list is saved only when the id is new, so repeated taps do not duplicate it.
            if (!readeds.contains(Integer.valueOf(this.news.news_id))) {
                readeds.add(Integer.valueOf(this.news.news_id));
                this.adapter.coreAction.getSharedPreferencesFilesMgr().saveReadeds(this.news.channel_id, readeds);
            }
        }
        Message message = new Message();
        message.what = 1;
        message.arg1 = this.news.news_id;
        message.arg2 = this.position;
        message.obj = this.news;
        // An uptime of 0 is already past, so the message goes to the front of the queue, ahead of
        // pending messages.
        this.adapter.parentHandler.sendMessageAtTime(message, 0);
    }
}
