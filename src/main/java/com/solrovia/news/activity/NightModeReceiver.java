/*
 * Listens for the night refresh broadcast and reapplies MyMsgActivity's theme; any other action
 * delivered to it is ignored.
 */
package com.solrovia.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NightModeReceiver
  extends BroadcastReceiver
{
  final MyMsgActivity activity;
  
  NightModeReceiver(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if ("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT".equals(paramIntent.getAction())) {
      this.activity.applyTheme();
    }
  }
}
