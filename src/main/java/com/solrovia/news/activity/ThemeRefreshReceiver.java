/*
 * Keeps MineActivity's settings switches in line with saved preferences when a refresh broadcast
 * arrives. The night action sets nightSwitch and the day and night views from "theme". The general
 * refresh action sets textSizeSwitch from "textsize", and photoSwitch with the photo images from
 * "photo". A stored value of 1 means checked; anything else, including the default 0 for a missing
 * key, means unchecked.
 */
package com.solrovia.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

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
        this.activity.nightModeView.setVisibility(View.VISIBLE);
        this.activity.dayModeView.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.activity.nightSwitch.setChecked(false);
        this.activity.nightModeView.setVisibility(View.INVISIBLE);
        this.activity.dayModeView.setVisibility(View.VISIBLE);
      }
      this.activity.broadcastEnabled = true;
    }
    else if ("com.solrovia.news.NEWSPAGERADAPETR_REFRESH".equals(paramIntent.getAction()))
    {
      // The same off-then-on guard wraps this branch, so any switch listener that checks
      // broadcastEnabled stays silent while the switches change.
      this.activity.broadcastEnabled = false;
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      if (SharedPreferencesMgr.getInt("textsize", 0) == 1) {
        this.activity.textSizeSwitch.setChecked(true);
      } else {
        this.activity.textSizeSwitch.setChecked(false);
      }
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      // The photo views follow the same mapping as PhotoSwitchListener: 1 shows noPhotoImage, and
      // any other value shows hasPhotoImage.
      if (SharedPreferencesMgr.getInt("photo", 0) == 1)
      {
        this.activity.photoSwitch.setChecked(true);
        this.activity.noPhotoImage.setVisibility(View.VISIBLE);
        this.activity.hasPhotoImage.setVisibility(View.INVISIBLE);
      }
      else
      {
        this.activity.photoSwitch.setChecked(false);
        this.activity.noPhotoImage.setVisibility(View.INVISIBLE);
        this.activity.hasPhotoImage.setVisibility(View.VISIBLE);
      }
      this.activity.broadcastEnabled = true;
    }
  }
}
