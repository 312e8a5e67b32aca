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
  
  ThemeAnimationListener(MineActivity activity, View rootView, View overlayView, Bitmap bitmap, boolean night)
  {
    this.activity = activity;
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.bitmap = bitmap;
    this.night = night;
  }
  
  public void onAnimationCancel(Animator animation) {}
  
  public void onAnimationEnd(Animator animation)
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
  
  public void onAnimationRepeat(Animator animation) {}
  
  public void onAnimationStart(Animator animation)
  {
    ColorUiUtil.changeTheme(this.rootView, this.activity.getTheme());
  }
}
