package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class MyMsgHandler
  extends Handler
{
  final MyMsgActivity activity;
  
  MyMsgHandler(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 1: 
      this.activity.handleResultMessage(paramMessage);
      break;
    case 2: 
      this.activity.handleUpdateMessage(paramMessage);
      break;
    case 3: 
    {
      String str = (String)paramMessage.obj;
      if (str != null)
      {
        this.activity.apkUrl = str;
        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, this.activity.permissions, 17);
      }
      break;
    }
    default: 
      break;
    }
    super.handleMessage(paramMessage);
  }
}
