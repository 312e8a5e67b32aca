/*
 * Handles a tap on a news row. It sets the title to color c at once, adds the id to the channel's
 * saved read list if it is not there yet, and then posts message code 1 to the adapter's handler
 * with the news id in arg1 and the news in obj.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.R;

import java.util.ArrayList;

class NewsReadClickListener implements View.OnClickListener {
    private final NewsListAdapter adapter;
    private final NewsViewHolder holder;
    private final News news;

    NewsReadClickListener(NewsListAdapter adapter, NewsViewHolder holder, News news) {
        this.adapter = adapter;
        this.holder = holder;
        this.news = news;
    }

    @Override
    public void onClick(View view) {
        holder.titleView.setTextColor(adapter.context.getResources().getColor(R.color.c));
        ArrayList<Integer> readeds = new ArrayList<Integer>();

        readeds = adapter.coreAction.getSharedPreferencesFilesMgr().getReadeds(news.channel_id);
        // The contains check keeps each id in the saved list only once.
        if (!readeds.contains(news.news_id)) {
            readeds.add(news.news_id);
            adapter.coreAction.getSharedPreferencesFilesMgr().saveReadeds(news.channel_id, readeds);
        }

        Message msg = new Message();
        msg.what = 1;
        msg.arg1 = news.news_id;
        msg.obj = news;

        // An uptime of 0 puts this message ahead of those already queued.
        adapter.handler.sendMessageAtTime(msg, 0);
    }
}
