package com.solrovia.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class ThemeRefreshReceiver
  extends BroadcastReceiver
{
  final MineActivity activity;
  
  ThemeRefreshReceiver(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    // switches are set from the saved settings here, so their listeners must not broadcast meanwhile
    if ("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT".equals(paramIntent.getAction()))
    {
      this.activity.broadcastEnabled = false;
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      if (SharedPreferencesMgr.getInt("theme", 0) == 1)
      {
        this.activity.nightSwitch.setChecked(true);
        this.activity.nightModeView.setVisibility(0);
        this.activity.dayModeView.setVisibility(4);
      }
      else
      {
        this.activity.nightSwitch.setChecked(false);
        this.activity.nightModeView.setVisibility(4);
        this.activity.dayModeView.setVisibility(0);
      }
      this.activity.broadcastEnabled = true;
    }
    else if ("com.solrovia.news.NEWSPAGERADAPETR_REFRESH".equals(paramIntent.getAction()))
    {
      this.activity.broadcastEnabled = false;
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      if (SharedPreferencesMgr.getInt("textsize", 0) == 1) {
        this.activity.textSizeSwitch.setChecked(true);
      } else {
        this.activity.textSizeSwitch.setChecked(false);
      }
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      if (SharedPreferencesMgr.getInt("photo", 0) == 1)
      {
        this.activity.photoSwitch.setChecked(true);
        this.activity.noPhotoImage.setVisibility(0);
        this.activity.hasPhotoImage.setVisibility(4);
      }
      else
      {
        this.activity.photoSwitch.setChecked(false);
        this.activity.noPhotoImage.setVisibility(4);
        this.activity.hasPhotoImage.setVisibility(0);
      }
      this.activity.broadcastEnabled = true;
    }
  }
}
