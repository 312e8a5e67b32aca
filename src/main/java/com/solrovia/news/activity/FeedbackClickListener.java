/*
 * Opens FeedbackActivity from MineActivity on click, with no extras and, unlike the two
 * MyMsgActivity entry listeners, no network check.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class FeedbackClickListener
  implements View.OnClickListener
{
  final MineActivity activity;
  
  FeedbackClickListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, FeedbackActivity.class);
    this.activity.startActivity(localIntent);
  }
}
