/*
 * Receives the reply for one channel's start-up news prefetch. Both outcomes increase the
 * activity's reqCount, which the start-up wait loop compares with reqTotal, so a failed request
 * still counts toward start-up.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class ChannelNewsListCallback implements UICallbackListener {

    final InitialActivity activity;

    final int channelId;

    ChannelNewsListCallback (final InitialActivity c, int channel_id) {
        activity = c;
        channelId = channel_id;
    }

    @Override
    public void onSuccess(Object obj) {
        handleNewsList ((NewsList) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {
        
        activity.reqCount += 1;
        // A start number of -1 is stored for this channel on failure; success stores 0.
        activity.coreAction6.getSharedPreferencesFilesMgr().saveNewsListStartNumber(channelId, -1);
        Log.e(InitialActivity.LOG_TAG, "初始化拉取频道内容失败：channel id = " + channelId);
    }

    public void handleNewsList(NewsList newsList) {

        activity.reqCount += 1;
        //缓存当前频道返回数据的起始编号
        activity.coreAction6.getSharedPreferencesFilesMgr().saveNewsListStartNumber(channelId, 0);
    }
}
