/*
 * Handles the channel list reply during start-up. On success it parses the user's own channels and
 * the other channels from JSON. It then prefetches news for the leading channels, sets a refresh
 * bit for each remaining channel, and sets how many prefetch replies the activity must wait for.
 * Finally it caches the lists and writes them to the database. A separate StartMainWaitRunnable
 * thread then waits for those replies before posting the start message. On failure, or when the
 * data cannot be parsed, the message is posted at once: 1004 when started from a push, 1003
 * otherwise.
 */
package com.solrovia.news.activity;

import android.os.Message;
import android.util.Log;

import com.elrinix.appbase.analysis.PerformanceData;
import com.google.gson.Gson;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.entity.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class ChannelListCallback implements UICallbackListener {

    final InitialActivity activity;

    /**
     * Passed along as msg.obj of message 1003.
     */
    final Boolean startFlag;

    ChannelListCallback (final InitialActivity c, final Boolean flag) {
        activity = c;
        startFlag = flag;
    }

    @Override
    public void onSuccess(Object obj) {
        handleChannelList((ChannelList) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        Log.e(InitialActivity.LOG_TAG, "** 获取频道失败...");

        // The timing is recorded as failed and the stored lists are reloaded. The code then moves
        // straight to the next step without waiting for any prefetch.
        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_CHANNEL_LIST, false);

        activity.coreAction6.getLiteOrmManage().updateLists();
        
        //从推送启动的直接打开详情
        if(activity.coreAction6.getSharedPreferencesFilesMgr().getHasStartedFromPushReceiver()){
            Message msg1=new Message();
            msg1.what=1004;
            activity.handler.sendMessage(msg1);
        }else{
            Message msg = new Message();
            msg.what = 1003;
            msg.obj = startFlag;
            activity.handler.sendMessage(msg);
        }

    }

    public void handleChannelList(ChannelList channelList) {

        activity.performanceData.endToWatch(activity.appContext, PerformanceData.NEWS_CHANNEL_LIST, true);

        // A null reply returns after the timing is recorded; no start message is posted from this
        // method in that case.
        if (channelList == null)  return;

        Gson gson = new Gson();
        //映射频道实体类
        List<Channel> channelItems = new ArrayList<>();
        List<Channel> otherChannelItems = new ArrayList<>();
        //频道数据库模型集合
        List<ChannelItemModel> channels = new ArrayList<>();
        List<ChannelItemModel> otherChannels = new ArrayList<>();

        //Json转化为Gson
        Type type = new ChannelListTypeToken(this).getType();
        // Both fields are turned into text with String.valueOf and parsed again as
        // ArrayList<Channel> through the type token.
        channelItems = gson.fromJson(String.valueOf(channelList.channel_list), type);
        otherChannelItems = gson.fromJson(String.valueOf(channelList.others), type);

        // If either list fails to parse, the stored lists are reloaded and the start message is
        // sent at once, with no prefetch wait.
        if (channelItems == null || otherChannelItems == null) {
            activity.coreAction6.getLiteOrmManage().updateLists();
            Message msg = new Message();
            msg.what = activity.coreAction6.getSharedPreferencesFilesMgr().getHasStartedFromPushReceiver() ? 1004 : 1003;
            msg.obj = startFlag;
            activity.handler.sendMessage(msg);
            return;
        }

        //记录频道更新标志
        long flag = activity.coreAction6.getSharedPreferencesFilesMgr().getChannelRefreshFlag();

        //构建自己频道列表
        channels.add(new ChannelItemModel(0, "推荐", 0, 1));
        //预加载推荐
        activity.loadNewsList(0);

        // The recommend channel sits at position 0 and is prefetched first. Server channels follow
        // at positions 1, 2 and so on; the last argument, 1, marks them as the user's own.
        for (int i = 0; i < channelItems.size(); ++i) {
            channels.add(new ChannelItemModel(channelItems.get(i).id,
                    channelItems.get(i).name,
                    i + 1, 1));

            // With startMode 4, the first three server channels (i = 0 to 2) are prefetched, which
            // together with channel 0 makes four requests. Channels from i = 3 on set bit id in
            // flag instead; for example, id 5 sets 1L << 5 = 32.
            if ((i + 1) < activity.startMode) {
                //预加载靠前的频道
                activity.loadNewsList(channelItems.get(i).id);

            } else {
                //设置后续频道的更新标志
                flag = flag | (1L << channelItems.get(i).id);
            }
        }

        // reqTotal is the smaller of channels.size() and startMode, which matches the number of
        // loadNewsList calls above. For example, two server channels with startMode 4 give three
        // channels, so reqTotal is 3.
        if (channels.size() < activity.startMode) {
            //设置频道拉取挂起请求的总数
            activity.reqTotal = channels.size();

        } else {
            //设置频道拉取挂起请求的总数
            activity.reqTotal = activity.startMode;
        }
        //向SharedPreferences写入频道的更新标志
        activity.coreAction6.getSharedPreferencesFilesMgr().saveChannelRefreshFlag(flag);

        //构建他人频道列表
        for (int i = 0; i < otherChannelItems.size(); ++i) {
            // Other channels are numbered from 0 and flagged 0, which keeps them apart from the
            // user's own list.
            otherChannels.add(new ChannelItemModel(otherChannelItems.get(i).id,
                    otherChannelItems.get(i).name,
                    i,
                    0));
        }

        //先把频道缓存到IM
        ThreadPoolUtils.getInstance().execute(new SaveChannelIMTask(ChannelListCallback.this, gson, channels, otherChannels));

        //启动后台线程等待频道更新完毕
        new Thread(new StartMainWaitRunnable(ChannelListCallback.this)).start();

        // The wait thread started just above polls reqCount, which ChannelNewsListCallback raises
        // for each prefetch reply. The database write below runs on this callback's thread in the
        // meantime.
        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 数据库更新开始");

        // Own and other channels are stored first, and the lists are reloaded from storage
        // afterwards.
        activity.coreAction6.getLiteOrmManage().writerData(channels, otherChannels);

        activity.coreAction6.getLiteOrmManage().updateLists();

        if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** 数据库更新完毕");
    }
}
