package com.solrovia.news;

class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final MainActivity activity;

    PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (activity.viewPager.getCurrentItem() == 0) {
        }
    }

    // 切换到选中的页面并记录频道切换
    @Override
    public void onPageSelected(int position) {
        activity.viewPager.setCurrentItem(position);
        activity.recordChannelSwitch(position);
    }
}
