package com.solrovia.news.activity;

import android.view.View;

class RefreshClickListener
  implements View.OnClickListener
{
  final MyMsgActivity activity;
  
  RefreshClickListener(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.canLoadMore = true;
    this.activity.deleteSelected();
  }
}
