package com.solrovia.news.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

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
  
  public void saveChannels(ChannelList paramChannelList)
  {
    this.activity.performanceData.endToWatch(this.activity.context, 5, true);
    if (paramChannelList != null)
    {
      Gson localGson = new Gson();
      new ArrayList();
      new ArrayList();
      ArrayList localArrayList1 = new ArrayList();
      ArrayList localArrayList2 = new ArrayList();
      Type localType = new LogoutChannelListToken(this).getType();
      String str1 = String.valueOf(paramChannelList.channel_list);
      String str2 = String.valueOf(paramChannelList.others);
      List localList1 = (List)localGson.fromJson(str1, localType);
      List localList2 = (List)localGson.fromJson(str2, localType);
      if ((localList1 != null) && (localList2 != null))
      {
        // subscribed channels, headed by the fixed recommended channel
        localArrayList1.add(new ChannelItemModel(0, "推荐", 0, 1));
        int i = 0;
        while (i < localList1.size())
        {
          localArrayList1.add(new ChannelItemModel(((Channel)localList1.get(i)).id, ((Channel)localList1.get(i)).name, i + 1, 1));
          i++;
        }
        i = 0;
        while (i < localList2.size())
        {
          localArrayList2.add(new ChannelItemModel(((Channel)localList2.get(i)).id, ((Channel)localList2.get(i)).name, i, 0));
          i++;
        }
        if (this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserId() == this.activity.coreAction10.getSharedPreferencesFilesMgr().getIMUserId())
        {
          this.activity.coreAction10.getSharedPreferencesFilesMgr().saveChannelIM(String.valueOf(localGson.toJson(localArrayList1)));
          this.activity.coreAction10.getSharedPreferencesFilesMgr().saveOtherChannelIM(String.valueOf(localGson.toJson(localArrayList2)));
        }
        this.activity.coreAction10.getLiteOrmManage().writerData(localArrayList1, localArrayList2);
        this.activity.coreAction10.getLiteOrmManage().updateLists();
        if (this.activity.debugEnabled) {
          Log.d(this.activity.logTag, "** 数据库更新完毕");
        }
        this.activity.progressView.setVisibility(View.INVISIBLE);
        this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini(), false);
        this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserMini4Phone(this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserMini4Phone(), false);
        this.activity.userHeadImage.setVisibility(View.GONE);
        this.activity.collectedNumText.setText("0");
        this.activity.userNameText.setText("点击头像登录");
        this.activity.loadUserInfo();
        Intent localIntent = new Intent();
        localIntent.setAction("com.solrovia.news.INTENTFILTER_MAIN_REFRESH");
        this.activity.sendBroadcast(localIntent);
        return;
      }
      this.activity.coreAction10.getLiteOrmManage().updateLists();
    }
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.performanceData.endToWatch(this.activity.context, 5, false);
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
