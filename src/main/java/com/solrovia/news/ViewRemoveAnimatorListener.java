package com.solrovia.news;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;

class ViewRemoveAnimatorListener implements Animator.AnimatorListener {
    final MainActivity activity;
    final View rootView;
    final View overlay;
    final Bitmap bitmap;

    ViewRemoveAnimatorListener(MainActivity activity, View rootView, View overlay, Bitmap bitmap) {
        this.activity = activity;
        this.rootView = rootView;
        this.overlay = overlay;
        this.bitmap = bitmap;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ColorUiUtil.changeTheme(rootView, activity.getTheme());
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((ViewGroup) rootView).removeView(overlay);
        bitmap.recycle();
        if (activity.pagerAdapter != null) {
            activity.pagerAdapter.refresh();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
