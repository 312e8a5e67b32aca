/*
 * Handles the channel-list response after login. It parses the subscribed and other channel JSON
 * into Channel lists, turns them into ChannelItemModel rows, saves those rows, refreshes the
 * lists, broadcasts a main refresh and finishes the login activity. Every path first ends the
 * NEWS_CHANNEL_LIST performance watch and last calls finish(). A failure, or a parse that yields
 * null, skips the write but still calls updateLists; a null response only finishes.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.util.Log;

import com.elrinix.appbase.analysis.PerformanceData;
import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.entity.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class LoginChannelListCallback implements UICallbackListener {
	final LoginActivity activity;
	LoginChannelListCallback(LoginActivity activity){
		this.activity = activity;
	  }
	@Override
    public void onSuccess(Object object) {
        onChannelListLoaded((ChannelList) object);
    }
    
    public void onChannelListLoaded(ChannelList channelList) {
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_CHANNEL_LIST, true);
        if (channelList != null) {
            Gson gson = new Gson();
            List<Channel> listChannel = new ArrayList<Channel>();
            List<Channel> listOther = new ArrayList<Channel>();
            List<ChannelItemModel> listChannelDB = new ArrayList<ChannelItemModel>();
            List<ChannelItemModel> listOtherDB = new ArrayList<ChannelItemModel>();
            // ChannelListToken supplies the full ArrayList<Channel> type, which Gson needs to
            // build Channel elements rather than generic maps.
            Type listType = new ChannelListToken(this).getType();
            listChannel = gson.fromJson(String.valueOf(channelList.channel_list), listType);
            listOther = gson.fromJson(String.valueOf(channelList.others), listType);
            if (listChannel != null && listOther != null) {
                // A fixed recommended entry with id 0 takes position 0, so subscribed channels get
                // positions i + 1; for example, three server channels get 1, 2 and 3, and all of
                // them carry 1 as the last argument.
                listChannelDB.add(new ChannelItemModel(0, "推荐", 0, 1));
                for (int i = 0; i < listChannel.size(); i++) {
                    listChannelDB.add(new ChannelItemModel(listChannel.get(i).id, listChannel.get(i).name, i + 1, 1));
                }
                // Other channels keep zero-based positions 0 to m-1 and carry 0 as the last
                // argument, unlike the subscribed rows.
                for (int i = 0; i < listOther.size(); i++) {
                    listOtherDB.add(new ChannelItemModel(listOther.get(i).id, listOther.get(i).name, i, 0));
                }
                // The JSON copies are saved to shared preferences only when the stored user id
                // equals the IM user id; the write through getLiteOrmManage below runs either way.
                if (activity.coreAction9.getSharedPreferencesFilesMgr().getUserId() == activity.coreAction9.getSharedPreferencesFilesMgr().getIMUserId()) {
                    activity.coreAction9.getSharedPreferencesFilesMgr().saveChannelIM(String.valueOf(gson.toJson(listChannelDB)));
                    activity.coreAction9.getSharedPreferencesFilesMgr().saveOtherChannelIM(String.valueOf(gson.toJson(listOtherDB)));
                }
                activity.coreAction9.getLiteOrmManage().writerData(listChannelDB, listOtherDB);
                activity.coreAction9.getLiteOrmManage().updateLists();

                if (activity.debugLog) Log.d(activity.TAG, "** 数据库更新完毕");

                // The broadcast is sent only after writerData and updateLists have returned.
                Intent intent = new Intent();
                intent.setAction("com.solrovia.news.INTENTFILTER_MAIN_REFRESH");
                activity.sendBroadcast(intent);
            } else {
                activity.coreAction9.getLiteOrmManage().updateLists();
            }
            activity.finish();
        } else {
            activity.finish();
        }
    }
    
    @Override
    public void onFailure(int errorEvent, String result) {
        // The failure path also calls updateLists before finishing, just like the branch where
        // parsing yields null.
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_CHANNEL_LIST, false);
        activity.coreAction9.getLiteOrmManage().updateLists();
    	activity.finish();
    }
}
