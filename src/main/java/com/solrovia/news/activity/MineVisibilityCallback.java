/*
 * Shows the two indicator images on MineActivity when its request succeeds and hides both when it
 * fails. Each reply sets both images, so they follow the latest result, and no other state
 * changes.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class MineVisibilityCallback
  implements UICallbackListener
{
  final MineActivity activity;
  
  MineVisibilityCallback(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onSuccess(Object obj)
  {
    showViews((NullObject)obj);
  }
  
  public void showViews(NullObject paramNullObject)
  {
    this.activity.alarmAvatarImage.setVisibility(View.VISIBLE);
    this.activity.notifyFeedbackImage.setVisibility(View.VISIBLE);
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.alarmAvatarImage.setVisibility(View.GONE);
    this.activity.notifyFeedbackImage.setVisibility(View.GONE);
  }
}
