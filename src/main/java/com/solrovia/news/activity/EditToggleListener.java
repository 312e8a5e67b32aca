/*
 * Toggles MyMsgActivity between normal and edit mode on each click, keeping the editing flag, the
 * edit panel, the button text and item editability in step.
 */
package com.solrovia.news.activity;

import android.view.View;

class EditToggleListener
  implements View.OnClickListener
{
  final MyMsgActivity activity;
  
  EditToggleListener(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onClick(View paramView)
  {
    // Leaving edit mode repeats the same steps EditDoneCallback takes on success.
    if (this.activity.editing)
    {
      this.activity.editPanel.setVisibility(View.GONE);
      this.activity.editButton.setText("编辑");
      this.activity.setItemsEditable(false);
      this.activity.editing = false;
      return;
    }
    this.activity.editing = true;
    this.activity.editPanel.setVisibility(View.VISIBLE);
    this.activity.editButton.setText("撤销");
    this.activity.setItemsEditable(true);
  }
}
