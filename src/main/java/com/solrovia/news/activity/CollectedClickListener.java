/*
 * Opens MyMsgActivity from MineActivity with the "option" extra set to 0, but only when the
 * network is reachable; otherwise it shows a short toast and returns without starting anything.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.utils.NetworkUtil;

class CollectedClickListener
  implements View.OnClickListener
{
  final MineActivity activity;
  
  CollectedClickListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onClick(View paramView)
  {
    if (!NetworkUtil.isNetworkAvailable(this.activity))
    {
      Toast.makeText(this.activity, "网络链接异常", Toast.LENGTH_SHORT).show();
      return;
    }
    Intent localIntent = new Intent(this.activity, MyMsgActivity.class);
    localIntent.putExtra("option", 0);
    this.activity.startActivity(localIntent);
    // Action code 26 is recorded only after the activity has been started, so an offline tap is
    // never counted.
    UserActionData.setUserAction(this.activity.context, 26);
  }
}
