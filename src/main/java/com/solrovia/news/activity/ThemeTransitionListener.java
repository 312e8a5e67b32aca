/*
 * Animates a theme change in MyMsgActivity behind overlayView. The new theme is applied to
 * rootView when the animation starts, and the overlay is removed and the bitmap recycled when it
 * ends.
 */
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
  
  ThemeTransitionListener(MyMsgActivity activity, View rootView, View overlayView, Bitmap bitmap)
  {
    this.activity = activity;
    this.rootView = rootView;
    this.overlayView = overlayView;
    this.bitmap = bitmap;
  }
  
  public void onAnimationCancel(Animator animation) {}
  
  public void onAnimationEnd(Animator animation)
  {
    ((ViewGroup)this.rootView).removeView(this.overlayView);
    // rootView must be a ViewGroup holding overlayView, and the bitmap must not be drawn after it
    // is recycled here.
    this.bitmap.recycle();
  }
  
  public void onAnimationRepeat(Animator animation) {}
  
  public void onAnimationStart(Animator animation)
  {
    ColorUiUtil.changeTheme(this.rootView, this.activity.getTheme());
  }
}
