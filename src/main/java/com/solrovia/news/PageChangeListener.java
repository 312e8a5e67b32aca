package com.solrovia.news;

import android.support.v4.view.dx;

class PageChangeListener implements dx {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {

        if (activity.viewPager.getCurrentItem() == 0) {
        }
    }

    // 切换到选中的页面并记录频道切换
    @Override
    public void b(int position) {
        activity.viewPager.setCurrentItem(position);
        activity.recordChannelSwitch(position);
    }
}
