package com.solrovia.news.activity;

import android.view.View;

class CloseClickListener2
  implements View.OnClickListener
{
  final MyMsgActivity activity;
  
  CloseClickListener2(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
