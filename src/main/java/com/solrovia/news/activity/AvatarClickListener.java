/*
 * Decides where an avatar tap leads from the stored login flags on the activity's core action.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

/**
 * 头像：已登录时编辑资料，未登录时去登录
 */
class AvatarClickListener
  implements View.OnClickListener
{
  final MineActivity activity;
  
  AvatarClickListener(MineActivity paramMineActivity)
  {
    this.activity = paramMineActivity;
  }
  
  public void onClick(View paramView)
  {
    // Either login flag counts as signed in: the general flag or the phone flag.
    if (this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserOnland()
        || this.activity.coreAction10.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
      UploadAvatarActivity.start(this.activity);
    } else {
      this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
    }
  }
}
