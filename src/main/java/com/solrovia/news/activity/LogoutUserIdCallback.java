/*
 * Handles the device re-registration after logout. Success ends the UID_IMEI timing as passed,
 * stores the returned id as both user id and IM user id, and reloads channels. Failure ends the
 * timing as failed, hides the progress view and shows the error.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

class LogoutUserIdCallback
  implements UICallbackListener
{
  final MineActivity activity;
  
  LogoutUserIdCallback(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onSuccess(Object obj)
  {
    UserId userId = (UserId)obj;
    this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.UID_IMEI, true);
    this.activity.coreAction10.getSharedPreferencesFilesMgr().saveUserId(userId.user_id);
    this.activity.coreAction10.getSharedPreferencesFilesMgr().saveIMUserId(userId.user_id);
    this.activity.requestChannel();
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.UID_IMEI, false);
    // Hides the progress view that ExitClickListener made visible.
    this.activity.progressView.setVisibility(View.INVISIBLE);
    Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
  }
}
