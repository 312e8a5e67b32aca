/*
 * Message dispatcher for JiJianActivity that switches on msg.what and changes the activity's
 * shared fields and views. Cases 4 and 5 make up a timer-driven slide that moves changeLayout's
 * top margin by maxItems per message until it reaches lastPosition, then cancels activity.timer
 * and calls resetSlide. Case 7 toggles secondMineButton, then either hides it or calls
 * scheduleDelayedTask, depending on firstLoad; case 6 also schedules, but only when arg1 is 0. The
 * other cases clear flagG, upload user action data, start location updates, or request startup
 * ads.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.solrovia.news.net.StartupAds;
import com.solrovia.news.upload.AMapLocationUtils;

/**
 * Handler 用于更新UI
 */
class JiJianHandler extends Handler {
	final JiJianActivity activity;

	JiJianHandler(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
	public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch(msg.what){
            case 1:
                activity.flagG = false;
                break;
            case 2:
                activity.userActionData.putUserActionDataToServer(activity.context);
                break;
            case 3:
                AMapLocationUtils.start(activity.getApplicationContext());
                break;
            case 4:
                activity.tabStrip.setVisibility(View.VISIBLE);
                if (activity.initialIndex != activity.oneIndex) {
                    activity.initialIndex = activity.oneIndex;
                }
                activity.changeLayoutParams = (LinearLayout.LayoutParams)activity.changeLayout.getLayoutParams();
                // Slide-up step: with lastPosition 100 and maxItems 50, a topMargin of 230 steps
                // to 180 and then 130; on the next message 100 > 80 holds, so the margin snaps to
                // 100 instead of overshooting to 80.
                if ((activity.lastPosition) > (activity.changeLayoutParams.topMargin - activity.maxItems)) {
                    activity.changeLayoutParams.topMargin = activity.lastPosition;
                    // Cancelling activity.timer, calling resetSlide and clearing flagV happen only
                    // on this final snapping step.
                    activity.timer.cancel();
                    activity.resetSlide();
                    activity.flagV = false;
                }else{
                    activity.changeLayoutParams.topMargin = activity.changeLayoutParams.topMargin - activity.maxItems;
                }
                // The params object is set again so that the changed margin takes effect in
                // layout.
                activity.changeLayout.setLayoutParams(activity.changeLayoutParams);
                break;
            case 5:
                activity.tabStrip.setVisibility(View.INVISIBLE);
                if(activity.initialIndex != activity.otherIndex){
                    activity.initialIndex = activity.otherIndex;
                }
                activity.changeLayoutParams = (LinearLayout.LayoutParams)activity.changeLayout.getLayoutParams();
                // Slide-down mirrors slide-up: with maxItems 50 and lastPosition 120, a margin of
                // 0 steps to 50 and 100, then snaps to 120 because 120 < 150.
                if ((activity.lastPosition) < (activity.changeLayoutParams.topMargin + activity.maxItems)) {
                    activity.changeLayoutParams.topMargin = activity.lastPosition;
                    activity.timer.cancel();
                    activity.resetSlide();
                    activity.flagV = false;
                }else{
                    activity.changeLayoutParams.topMargin = activity.changeLayoutParams.topMargin + activity.maxItems;
                }
                activity.changeLayout.setLayoutParams(activity.changeLayoutParams);
                break;
            case 6:
                // Only arg1 0, sent by RetryCallback on success, schedules the task; the arg1 1
                // sent on its failure path does nothing here.
                switch (msg.arg1) {
                    case 0:
                        activity.scheduleDelayedTask();
                        break;
                }
                break;
            case 7:
                // Toggles between VISIBLE and INVISIBLE; a GONE button is left as it is by this
                // toggle.
                if (activity.secondMineButton.getVisibility() == View.VISIBLE) {
                    activity.secondMineButton.setVisibility(View.INVISIBLE);
                } else {
                    if (activity.secondMineButton.getVisibility() == View.INVISIBLE) {
                        activity.secondMineButton.setVisibility(View.VISIBLE);
                    }
                }
                // With firstLoad true, the button ends up invisible whatever the toggle did and
                // nothing is scheduled; otherwise scheduleDelayedTask is called again.
                if (activity.firstLoad)
                    activity.secondMineButton.setVisibility(View.INVISIBLE);
                else
                    activity.scheduleDelayedTask();
                break;
            case 8:
                StartupAds.requestStartupAds(activity, activity.coreAction7);
                break;
            default:
                break;
        }
    }
}
