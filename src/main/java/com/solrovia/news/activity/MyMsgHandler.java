/*
 * Routes messages posted to MyMsgActivity's handler by their what code: 1 and 2 go to the
 * activity's result and update handlers, and 3 carries a URL string.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class MyMsgHandler
  extends Handler
{
  final MyMsgActivity activity;
  
  MyMsgHandler(MyMsgActivity activity)
  {
    this.activity = activity;
  }
  
  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 1: 
      this.activity.handleResultMessage(msg);
      break;
    case 2: 
      this.activity.handleUpdateMessage(msg);
      break;
    case 3: 
    {
      String apkUrl = (String)msg.obj;
      // A null URL is ignored. Otherwise it is kept on the activity before permissions are
      // requested with code 17.
      if (apkUrl != null)
      {
        this.activity.apkUrl = apkUrl;
        android.support.v4.app.ActivityCompat.requestPermissions(this.activity, this.activity.permissions, 17);
      }
      break;
    }
    default: 
      break;
    }
    super.handleMessage(msg);
  }
}
