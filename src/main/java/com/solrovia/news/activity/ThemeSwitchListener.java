/*
 * Reacts to MineActivity's night switch, limited to one accepted change per 2 seconds, with the
 * time kept in lastThemeChangeTime. A change outside the window shows the matching day or night
 * view and applies the theme, passing broadcastEnabled along. A change inside the window puts the
 * switch back to the saved "theme" value.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class ThemeSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final MineActivity activity;
  
  ThemeSwitchListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    long l = System.currentTimeMillis();
    // For example, with the last change at 10000 ms, a toggle at 11500 ms is rejected and one at
    // 12001 ms is accepted; exactly 2000 ms later is still rejected.
    if (l - this.activity.lastThemeChangeTime > 2000L)
    {
      this.activity.lastThemeChangeTime = l;
      if (paramBoolean)
      {
        this.activity.nightModeView.setVisibility(View.VISIBLE);
        this.activity.dayModeView.setVisibility(View.INVISIBLE);
        // Only switching to night records action code 19.
        UserActionData.setUserAction(this.activity.context, 19);
      }
      else
      {
        this.activity.nightModeView.setVisibility(View.INVISIBLE);
        this.activity.dayModeView.setVisibility(View.VISIBLE);
      }
      this.activity.applyTheme(this.activity.broadcastEnabled);
    }
    else
    {
      // toggled again within 2 seconds: restore the switch from the saved theme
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
    }
  }
}
