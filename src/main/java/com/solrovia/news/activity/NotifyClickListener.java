package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

import com.elrinix.appbase.analysis.UserActionData;

class NotifyClickListener
  implements View.OnClickListener
{
  final MineActivity activity;
  
  NotifyClickListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, MyMsgActivity.class);
    localIntent.putExtra("option", 2);
    this.activity.startActivity(localIntent);
    UserActionData.setUserAction(this.activity.context, 23);
  }
}
