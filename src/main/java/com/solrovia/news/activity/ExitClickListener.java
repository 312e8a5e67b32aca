/*
 * Shows MineActivity's progress view, then asks through ActivityCompat for its read-phone-state
 * permissions with request code 17.
 */
package com.solrovia.news.activity;

import android.support.v4.app.ActivityCompat;
import android.view.View;

/**
 * 退出登录：重新以设备身份注册（需读取设备号），再拉取频道（onRequestPermissionsResult 17）
 */
class ExitClickListener
  implements View.OnClickListener
{
  final MineActivity activity;
  
  ExitClickListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onClick(View paramView)
  {
    this.activity.progressView.setVisibility(View.VISIBLE);
    ActivityCompat.requestPermissions(this.activity.activity, this.activity.readPhoneStatePermissions, 17);
  }
}
