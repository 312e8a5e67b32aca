/*
 * Stores the photo setting from MineActivity's switch and swaps the two indicator images to match.
 * Checked saves 1 and shows noPhotoImage; unchecked saves 0 and shows hasPhotoImage.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class PhotoSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MineActivity activity;
  
  PhotoSwitchListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // The refresh broadcast is sent only while broadcastEnabled is true. Switch changes made by
    // ThemeRefreshReceiver from saved values therefore do not send another broadcast.
    if (this.activity.broadcastEnabled)
    {
      Intent localIntent = new Intent();
      localIntent.setAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH");
      this.activity.sendBroadcast(localIntent);
    }
    this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
    if (!paramBoolean)
    {
      this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
      SharedPreferencesMgr.setInt("photo", 0);
      this.activity.noPhotoImage.setVisibility(View.INVISIBLE);
      this.activity.hasPhotoImage.setVisibility(View.VISIBLE);
      return;
    }
    this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
    SharedPreferencesMgr.setInt("photo", 1);
    this.activity.noPhotoImage.setVisibility(View.VISIBLE);
    this.activity.hasPhotoImage.setVisibility(View.INVISIBLE);
    // Only turning the switch on records action code 21.
    UserActionData.setUserAction(this.activity.context, 21);
  }
}
