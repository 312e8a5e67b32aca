/*
 * Listener for the theme-switch animation. At the start it applies the activity's current theme
 * across the root view's tree. At the end it removes the overlay view from that root, recycles the
 * snapshot bitmap, and refreshes the pager adapter if there is one.
 */
package com.solrovia.news.activity;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;

/**
 * 主题切换动画的监听
 */
class ThemeAnimatorListener implements Animator.AnimatorListener{
	final View view;
	final JiJianActivity activity;
	final View childView;
	final Bitmap bitmap;
    ThemeAnimatorListener(JiJianActivity jijian,View rootView,View overlayView,Bitmap snapshot) {
    	activity =jijian;
    	view=rootView;
    	childView=overlayView;
    	bitmap=snapshot;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ColorUiUtil.changeTheme(view, activity.getTheme());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ViewGroup) view).removeView(childView);
        bitmap.recycle();
        if (activity.pagerAdapter !=null)
            activity.pagerAdapter.refresh();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
