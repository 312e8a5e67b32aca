/*
 * Moves the lock-screen player to the next radio item. If one exists, it updates the title, host
 * name and avatar, advances currentIndex, plays the item's target_url and resets the like state to
 * 0; otherwise it shows a toast.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;

class NextRadioClickListener implements View.OnClickListener {
	final  LockScreenActivity activity;
	 NextRadioClickListener(LockScreenActivity act){
		 activity=act;
	 
	 }
	public void onClick(View v) {
        int index = activity.currentIndex + 1;
        // For example, with 3 items and currentIndex 2, index 3 fails size > index, so nothing
        // changes and the toast appears.
        if (activity.redioList.size() > index) {
            activity.titleView.setText("晨间妙文" + " " + DateUtils.currentDayOfMonth() + "/" + DateUtils.currentMonth());
            activity.subtitleView.setText("主播" + "|" + activity.redioList.get(index).nickname);
           activity. imageLoader.displayImage(activity.redioList.get(index).avatar_url, activity.avatarView, activity.displayOptions);
            activity.currentIndex = index;
            activity.player.play(activity.redioList.get(index).target_url);
            activity.playState = 0;
            activity.clickButton.setImageResource(R.mipmap.redio_null);
        } else {
            Toast.makeText(activity.context, "没有下一首", Toast.LENGTH_SHORT).show();
        }
    }
}
