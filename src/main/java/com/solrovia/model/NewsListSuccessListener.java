/*
 * Handles a news list response: a reply with code 0 and data is merged into the in-memory cache
 * for its channel, saved by a thread-pool task and handed to the UI listener; any other reply goes
 * to onFailure.
 */
package com.solrovia.model;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetResp.NewsListResp;
import com.solrovia.model.utils.ListenerFiles.MemoActionCallBackListenerImpl;

import java.util.ArrayList;
import java.util.List;

//新闻列表Listener
class NewsListSuccessListener implements Listener<NewsListResp> {
	final MemoActionCallBackListenerImpl listener;
	final DataEngine engine;
	final ReqNewsList request;

	NewsListSuccessListener(DataEngine engine, MemoActionCallBackListenerImpl listener, ReqNewsList request) {
		this.engine = engine;
		this.listener = listener;
		this.request = request;
	}

	@Override
	public void onResponse(NewsListResp response) {
		if (response.code == 0) {
			if (response.data == null) {
				Log.v(DataEngine.TAG, "获取新闻列表接口返回data为空");
				// Code 0 with no data is reported as failure 2005 with the server message.
				listener.onFailure(2005, response.msg);
			} else {
				NewsList newsList = mergeToMemo(engine, request, response);
				//存储成功返回
				ThreadPoolUtils.getInstance().execute(new NewsListMemoSaveTask(this));
				//返回成功
				listener.onSuccess(newsList);
			}
		} else {
			listener.onFailure(response.code, response.msg);
		}
	}

	//按频道合并到内存缓存：下拉(updown=0)新条目置顶，上拉追加；去掉已缓存的条目
	static NewsList mergeToMemo(DataEngine engine, ReqNewsList request, NewsListResp response) {
		NewsList cache = engine.mMemoData.get(NewsList.class, request.type_id);
		List<News> cacheLists = (cache == null || cache.result == null) ? new ArrayList<News>() : cache.result;
		NewsList newsList = new NewsList();
		newsList.result = new ArrayList<News>();
		for (News news : response.data) {
			boolean cached = false;
			for (News old : cacheLists) {
				// Each new item is compared with every cached item; a matching news_id drops it.
				cached |= old.news_id == news.news_id;
			}
			if (!cached) {
				newsList.result.add(news);
			}
		}
		// Example: cache [5,4], response [7,6,5]. Pull-down keeps [7,6], sets resultUpNumber 2,
		// stores 5 as last seen and yields [7,6,5,4]; a pull-up with response [3,2] yields
		// [5,4,3,2] with resultDownNumber 2.
		if (request.updown == 0) {
			newsList.resultUpNumber = newsList.result.size();//此字段代表此次更新条目数
			// The last-seen id is kept under record for channel 0, otherwise under channel
			// followed by the id, e.g. channel7.
			if (newsList.resultUpNumber > 0 && cacheLists.size() > 0) {
				//记录上次看到的位置
				SharedPreferencesMgr.setInt(request.type_id == 0 ? "record" : "channel" + request.type_id, cacheLists.get(0).news_id);
			}
			newsList.result.addAll(cacheLists);
		} else {
			newsList.resultDownNumber = newsList.result.size();
			newsList.result.addAll(0, cacheLists);
		}
		// The merged list replaces the cached one for this channel.
		engine.mMemoData.put(newsList, request.type_id);
		//服务端修改了频道名称，通知主界面
		if (response.isChangeName == 1) {
			Intent intent = new Intent(DataEngine.INTENTFILTER_MAIN_MODIFY_CHANNEL_AND_REFRESH);
			intent.putExtra("CHANNEL_NAME", response.name);
			intent.putExtra("CHANNEL_ID", request.type_id);
			engine.mContext.sendBroadcast(intent);
		}
		return newsList;
	}
}
