/*
 * Handles the video channel list reply. Success records the timing and hands the list to
 * VideoChannelSaveTask on the thread pool. Failure records the timing as failed and reloads the
 * stored video channel lists. Unlike the news channel callback, it posts no start message.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class VideoChannelListCallback implements UICallbackListener {

    final InitialActivity activity;

    VideoChannelListCallback (final InitialActivity c) { activity = c; }

    @Override
    public void onSuccess(Object obj) {
        handleVideoChannelList((ChannelList) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        Log.e(InitialActivity.LOG_TAG, "** 获取V频道失败...");

        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_CHANNEL_LIST, false);

        activity.coreAction6.getLiteOrmManage4Vedio().updateLists();
    }

    public void handleVideoChannelList(ChannelList channelList) {

        // The timing is recorded under the same channel-list key as the news channels.
        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_CHANNEL_LIST, true);

        ThreadPoolUtils.getInstance().execute(new VideoChannelSaveTask(VideoChannelListCallback.this, channelList));
    }
}
