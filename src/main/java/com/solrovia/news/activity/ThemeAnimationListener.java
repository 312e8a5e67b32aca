package com.solrovia.news.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;

class ThemeAnimationListener
  implements Animator.AnimatorListener
{
  final MineActivity activity;
  final View rootView;
  final View overlayView;
  final Bitmap bitmap;
  final boolean night;
  
  ThemeAnimationListener(MineActivity paramMineActivity, View paramView1, View paramView2, Bitmap paramBitmap, boolean paramBoolean)
  {
    this.activity = paramMineActivity;
    this.rootView = paramView1;
    this.overlayView = paramView2;
    this.bitmap = paramBitmap;
    this.night = paramBoolean;
  }
  
  public void onAnimationCancel(Animator paramAnimator) {}
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    ((ViewGroup)this.rootView).removeView(this.overlayView);
    this.bitmap.recycle();
    // 由本页切换时通知其他页面刷新主题
    if (this.night)
    {
      Intent localIntent = new Intent();
      localIntent.setAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
      this.activity.sendBroadcast(localIntent);
    }
  }
  
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  public void onAnimationStart(Animator paramAnimator)
  {
    ColorUiUtil.changeTheme(this.rootView, this.activity.getTheme());
  }
}
