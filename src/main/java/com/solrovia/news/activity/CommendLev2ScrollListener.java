package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.view.OnScrollChangedListener;

class CommendLev2ScrollListener implements OnScrollChangedListener {

	final CommendLev2Activity activity;

	CommendLev2ScrollListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (activity.contentScroll.getVisibility() == View.VISIBLE) {
            int[] contentLoc = new int[2];
            activity.contentScroll.getLocationInWindow(contentLoc);
            int contentY = contentLoc[1];
            if (contentY <= activity.screenHeight) {
                activity.handler.postDelayed(new CommendLev2ScrollTask(this,contentY), 1500);
            }
        }
    }
}
