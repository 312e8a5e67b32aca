/*
 * Watches scrolling on the comment screen. When the content's top lies within the screen height,
 * it posts a ScrollCheckTask on the activity's handler to run 1.5 seconds later.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.view.OnScrollChangedListener;

class CommendScrollListener implements OnScrollChangedListener
{
    final CommendLev2Activity4Mine activity;

    CommendScrollListener(CommendLev2Activity4Mine commendLev2Activity4Mine)
    {
        activity = commendLev2Activity4Mine;
    }

    @Override
    public void onScrollChanged(int oldX, int oldY, int newX, int newY)
    {
        if(activity.contentScroll.getVisibility() ==  View.VISIBLE)
        {
            int scrollY[] = new int[2];
            // getLocationInWindow fills x then y; only the window y of the scroll view is kept and
            // passed to the task.
            activity.contentScroll.getLocationInWindow(scrollY);
            int y = scrollY[1];
            if(y <= activity.screenHeight)
                activity.handler.postDelayed(new ScrollCheckTask(this, y), 1500L);
        }
    }
}
