package com.solrovia.news.activity;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;

class ThemeTransitionListener
  implements Animator.AnimatorListener
{
  final MyMsgActivity activity;
  final View rootView;
  final View overlayView;
  final Bitmap bitmap;
  
  ThemeTransitionListener(MyMsgActivity paramMyMsgActivity, View paramView1, View paramView2, Bitmap paramBitmap)
  {
    this.activity = paramMyMsgActivity;
    this.rootView = paramView1;
    this.overlayView = paramView2;
    this.bitmap = paramBitmap;
  }
  
  public void onAnimationCancel(Animator paramAnimator) {}
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    ((ViewGroup)this.rootView).removeView(this.overlayView);
    this.bitmap.recycle();
  }
  
  public void onAnimationRepeat(Animator paramAnimator) {}
  
  public void onAnimationStart(Animator paramAnimator)
  {
    ColorUiUtil.changeTheme(this.rootView, this.activity.getTheme());
  }
}
