package com.solrovia.news.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.GridView;

import com.solrovia.news.view.DragGrid;

class ChannelAnimationListener implements Animation.AnimationListener {
    final ChannelActivity activity;
    final ViewGroup group;
    final GridView gridView;
    final View view;

    ChannelAnimationListener(ChannelActivity activity, ViewGroup group, View view, GridView gridView) {
        this.activity = activity;
        this.group = group;
        this.view = view;
        this.gridView = gridView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        this.group.removeView(view);
        if (gridView instanceof DragGrid) {

            this.activity.otherAdapter.setShowLastDivider(true);
            this.activity.otherAdapter.notifyDataSetChanged();
            this.activity.userAdapter.removeSelected();
        } else {

            this.activity.userAdapter.setShowLastDivider(true);
            this.activity.userAdapter.notifyDataSetChanged();
            this.activity.otherAdapter.removeSelected();
        }
        this.activity.itemClickLocked = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

        this.activity.itemClickLocked = true;
    }
}
