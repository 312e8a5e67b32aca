/*
 * Reacts to ViewPager page selection by setting the activity's pager to the selected index and
 * passing that index to the activity's recordAction.
 */
package com.solrovia.news.activity;

class ChannelPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
	final JiJianActivity activity;
	ChannelPageChangeListener(JiJianActivity jijian)
	{
		this.activity=jijian;
		
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
    }

	@Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (activity.viewPager.getCurrentItem() == 0) {
        }
    }

	@Override
    public void onPageSelected(int arg0) {
        activity.viewPager.setCurrentItem(arg0);
        activity.recordAction(arg0);
    }
}
