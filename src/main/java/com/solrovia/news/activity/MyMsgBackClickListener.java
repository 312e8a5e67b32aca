/*
 * Closes MyMsgActivity on click by calling finish, which returns to the screen that started it.
 */
package com.solrovia.news.activity;

import android.view.View;

class MyMsgBackClickListener
  implements View.OnClickListener
{
  final MyMsgActivity activity;
  
  MyMsgBackClickListener(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
