/*
 * Runs 1.5 s after a scroll and loads more comments only if the position seen then was within the
 * screen and firstLoad is set. Clearing firstLoad first stops later tasks from starting a second
 * load.
 */
package com.solrovia.news.activity;

import java.util.TimerTask;

class ScrollCheckTask extends TimerTask
{

    @Override
    public void run()
    {
        if(scrollY <= listener.activity.screenHeight && listener.activity.firstLoad)
        {
            listener.activity.firstLoad = false;
            listener.activity.loadMineComments();
        }
    }

    final CommendScrollListener listener;

    ScrollCheckTask(CommendScrollListener c, int i)
    {
    	listener = c;
        scrollY = i;
    }

    final int scrollY;
}
