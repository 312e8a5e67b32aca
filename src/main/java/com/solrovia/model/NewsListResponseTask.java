/*
 * Runs on the background pool to merge a preloaded news list response and report it through the
 * owner's callback.
 */
package com.solrovia.model;

import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;

//后台处理预加载的新闻列表返回task
class NewsListResponseTask extends ThreadPoolTask {
    final NewsListRequestListener owner;
    final NewsListResp resp;

    NewsListResponseTask(NewsListRequestListener owner, NewsListResp resp) {
        this.owner = owner;
        this.resp = resp;
    }

    @Override
    public void run() {
        // Missing data is reported as failure 2005, and nothing is merged or stored.
        if (resp.data == null) {
            owner.callback.onFailure(2005, resp.msg);
            return;
        }
        // The merge uses the owner's engine and request. The preference key appends the request's
        // type_id, so each channel keeps its own count.
        NewsList newsList = NewsListSuccessListener.mergeToMemo(owner.engine, owner.request, resp);
        //预加载的新条目数，频道首次展示时使用
        SharedPreferencesMgr.setInt("preload_news_number" + owner.request.type_id, newsList.resultUpNumber);
        owner.callback.onSuccess(newsList);
    }
}
