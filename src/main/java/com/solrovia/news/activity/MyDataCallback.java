/*
 * Shows the read, comment and collect counts from the server on the Mine page and keeps them in
 * MineActivity's static fields; a failure leaves the old values.
 */
package com.solrovia.news.activity;

import com.solrovia.model.Entity.business.DataMD.MyRelevantData;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class MyDataCallback
  implements UICallbackListener
{
  final MineActivity activity;
  
  MyDataCallback(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onSuccess(Object obj)
  {
    MyRelevantData data = (MyRelevantData)obj;
    MineActivity.readedCount = data.readCount;
    MineActivity.commendedCount = data.commentCount;
    MineActivity.collectedCount = data.collectCount;
    // Appending an empty string passes text, so a number is not taken as a resource id by setText.
    this.activity.readedNumText.setText(MineActivity.readedCount + "");
    this.activity.commendedNumText.setText(MineActivity.commendedCount + "");
    this.activity.collectedNumText.setText(MineActivity.collectedCount + "");
  }
  
  public void onFailure(int errorCode, String message) {}
}
