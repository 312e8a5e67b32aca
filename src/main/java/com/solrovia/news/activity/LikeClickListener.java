/*
 * Handles the lock-screen like button: each tap moves playState and the button icon forward, and
 * the first tap on an item posts a "like" comment for it.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.R;

class LikeClickListener implements View.OnClickListener {
	final  LockScreenActivity activity;
	 LikeClickListener(LockScreenActivity act){
		 activity=act;
	 
	 }
	 public void onClick(View v) {
         // States 0 (set for each new item by NextRadioClickListener) and 2 both go to 1 with the
         // like icon, and 1 goes to 2 with the broken icon, so later taps alternate between 1 and
         // 2.
         switch (activity.playState) {
             case 0:
            	 activity. clickButton.setImageResource(R.mipmap.redio_like);
            	 activity.playState = 1;
                 break;
             case 1:
            	 activity. clickButton.setImageResource(R.mipmap.redio_broken);
            	 activity.playState = 2;
                 break;
             case 2:
            	 activity. clickButton.setImageResource(R.mipmap.redio_like);
            	 activity.playState = 1;
                 break;
             default:
                 break;
         }
         // likedStates must have an entry at currentIndex; the comment is posted only once per
         // item, even as the icon keeps toggling.
         if (  !activity.likedStates.get(activity.currentIndex)) {
        	 activity.likedStates.set(activity.currentIndex, true);
             activity.postComment("like");
         }
     }
 }
