/*
 * News row click handler that posts a message with what 1 to the adapter's parentHandler. The
 * message carries the news id in arg1, the row position in arg2 and the news object in obj.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.News;

/**
 * 新闻列表单条目点击事件监听器
 */
class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter owner;
    final News news;
    final int position;

    NewsItemClickListener(NewsAdapter owner, News news, final int position) {
        this.owner = owner;
        this.news = news;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // 发送条目点击的Message，携带新闻Id和条目位置
        Message message = new Message();
        message.what = 1;
        message.arg1 = news.news_id;
        message.arg2 = position;
        message.obj = news;
        // An uptime of 0 puts the message ahead of any message waiting with a later time.
        owner.parentHandler.sendMessageAtTime(message, 0);

    }
}
