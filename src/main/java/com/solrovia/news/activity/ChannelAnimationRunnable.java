package com.solrovia.news.activity;

import android.widget.ImageView;

import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;

/**
 * 动画执行类
 */
class ChannelAnimationRunnable implements Runnable {
    final ChannelActivity activity;
    final int[] location;
    final ChannelItemModel model;
    final int position;
    final ImageView view;

    ChannelAnimationRunnable(ChannelActivity activity, ImageView view, int[] location, ChannelItemModel model,
            int position) {
        this.activity = activity;
        this.view = view;
        this.location = location;
        this.model = model;
        this.position = position;
    }

    @Override
    public void run() {

        try {
            int[] endLocation = new int[2];
            //获取终点的坐标
            this.activity.userGrid.getChildAt(this.activity.userGrid.getLastVisiblePosition()).getLocationInWindow(
                    endLocation);
            this.activity.startMoveAnimation(view, location, endLocation, model, this.activity.otherGrid);
            this.activity.otherAdapter.setSelectedPosition(position);

        } catch (Exception ignored) {
        }
    }
}
