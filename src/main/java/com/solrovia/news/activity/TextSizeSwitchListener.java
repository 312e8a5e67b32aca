/*
 * Stores the text size setting from MineActivity's switch as 1 when checked and 0 when not, after
 * optionally broadcasting a refresh.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.widget.CompoundButton;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class TextSizeSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MineActivity activity;
  
  TextSizeSwitchListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // This is skipped while ThemeRefreshReceiver turns broadcastEnabled off to set the switch, so
    // one refresh does not set off another.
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
      SharedPreferencesMgr.setInt("textsize", 0);
      return;
    }
    this.activity.coreAction10.getSharedPreferencesSingleFileMgr();
    SharedPreferencesMgr.setInt("textsize", 1);
    // Only turning the switch on records action code 20; turning it off returns without a record.
    UserActionData.setUserAction(this.activity.context, 20);
  }
}
