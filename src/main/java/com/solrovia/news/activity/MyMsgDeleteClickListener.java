/*
 * Deletes the selected items in MyMsgActivity on click, first setting canLoadMore back to true so
 * the list can page again after the delete.
 */
package com.solrovia.news.activity;

import android.view.View;

class MyMsgDeleteClickListener
  implements View.OnClickListener
{
  final MyMsgActivity activity;
  
  MyMsgDeleteClickListener(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.canLoadMore = true;
    this.activity.deleteSelected();
  }
}
