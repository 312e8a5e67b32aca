package com.solrovia.news.activity;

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
    this.activity.alarmAvatarImage.setVisibility(0);
    this.activity.notifyFeedbackImage.setVisibility(0);
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.alarmAvatarImage.setVisibility(8);
    this.activity.notifyFeedbackImage.setVisibility(8);
  }
}
