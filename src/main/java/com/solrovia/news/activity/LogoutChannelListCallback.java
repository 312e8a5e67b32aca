/*
 * Handles the channel list returned for MineActivity. Subscribed and other channels are parsed
 * from JSON into Channel lists, rebuilt as ChannelItemModel lists and written through the ORM
 * manager; they also go to shared preferences when the user id equals the stored IM user id. After
 * a full write, and also on failure, the profile views are reset and user info reloads. The timing
 * for NEWS_CHANNEL_LIST is closed first on both paths.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elrinix.appbase.analysis.PerformanceData;
import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.entity.Channel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class LogoutChannelListCallback
  implements UICallbackListener
{
  final MineActivity activity;
  
  LogoutChannelListCallback(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onSuccess(Object obj)
  {
    saveChannels((ChannelList)obj);
  }
  
  public void saveChannels(ChannelList channelList)
  {
    // The timing is closed with true before the null check, so a null list still ends it.
    this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_CHANNEL_LIST, true);
    if (channelList != null)
    {
      Gson gson = new Gson();
      ArrayList channels = new ArrayList();
      ArrayList otherChannels = new ArrayList();
      Type type = new LogoutChannelListToken(this).getType();
      String channelJson = String.valueOf(channelList.channel_list);
      String otherJson = String.valueOf(channelList.others);
      List channelItems = gson.fromJson(channelJson, type);
      List otherChannelItems = gson.fromJson(otherJson, type);
      // If either parse yields null, nothing is written and only updateLists runs, and the
      // progress and profile views stay as they are.
      if ((channelItems != null) && (otherChannelItems != null))
      {
        // subscribed channels, headed by the fixed recommended channel
        channels.add(new ChannelItemModel(0, "推荐", 0, 1));
        // Subscribed channels take orders from 1 upward after the fixed entry at 0, with last
        // argument 1; for example, the third parsed channel gets order 3.
        int i = 0;
        while (i < channelItems.size())
        {
          channels.add(new ChannelItemModel(((Channel)channelItems.get(i)).id, ((Channel)channelItems.get(i)).name, i + 1, 1));
          i++;
        }
        // Other channels start at order 0 with last argument 0, so the third one gets order 2.
        i = 0;
        while (i < otherChannelItems.size())
        {
          otherChannels.add(new ChannelItemModel(((Channel)otherChannelItems.get(i)).id, ((Channel)otherChannelItems.get(i)).name, i, 0));
          i++;
        }
        // The preference copies are kept only for a matching IM user; the ORM write below happens
        // either way.
        if (this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserId() == this.activity.coreAction10.getSharedPreferencesFilesMgr().getIMUserId())
        {
          this.activity.coreAction10.getSharedPreferencesFilesMgr().saveChannelIM(String.valueOf(gson.toJson(channels)));
          this.activity.coreAction10.getSharedPreferencesFilesMgr().saveOtherChannelIM(String.valueOf(gson.toJson(otherChannels)));
        }
        this.activity.coreAction10.getLiteOrmManage().writerData(channels, otherChannels);
        this.activity.coreAction10.getLiteOrmManage().updateLists();
        if (this.activity.debugEnabled) {
          Log.d(this.activity.logTag, "** 数据库更新完毕");
        }
        // From here the steps match onFailure: user records are saved back with false,
        // userHeadImage is hidden, the count shows 0, the name text is reset and user info
        // reloads.
        this.activity.progressView.setVisibility(View.INVISIBLE);
        this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini(), false);
        this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini4Phone(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini4Phone(), false);
        this.activity.userHeadImage.setVisibility(View.GONE);
        this.activity.collectedNumText.setText("0");
        this.activity.userNameText.setText("点击头像登录");
        this.activity.loadUserInfo();
        // This broadcast is sent only on this path, after both stores are written.
        Intent intent = new Intent();
        intent.setAction("com.solrovia.news.INTENTFILTER_MAIN_REFRESH");
        this.activity.sendBroadcast(intent);
        return;
      }
      this.activity.coreAction10.getLiteOrmManage().updateLists();
    }
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_CHANNEL_LIST, false);
    this.activity.coreAction10.getLiteOrmManage().updateLists();
    this.activity.progressView.setVisibility(View.INVISIBLE);
    this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini(), false);
    this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini4Phone(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini4Phone(), false);
    this.activity.userHeadImage.setVisibility(View.GONE);
    this.activity.collectedNumText.setText("0");
    this.activity.userNameText.setText("点击头像登录");
    this.activity.loadUserInfo();
  }
}
