/*
 * Switches playback of the current radio item according to player state: idle starts the item at
 * currentIndex, playing pauses, and paused resumes; any other state is ignored.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.solrovia.news.player.AudioPlayer;

class PlayPauseClickListener implements View.OnClickListener {
	final  LockScreenActivity activity;
	 PlayPauseClickListener(LockScreenActivity act){
		 activity=act;
	 
	 }
        public void onClick(View v) {
            if (activity.player.getState() == AudioPlayer.stateIdle) {
            	// Only this idle branch reads redioList, so the list must have an entry at
            	// currentIndex.
            	activity.player.play(activity.redioList.get(activity.currentIndex).target_url);
            } else if (activity.player.getState() == AudioPlayer.statePlaying) {
            	activity.player.pause();
            } else if (activity.player.getState() == AudioPlayer.statePaused) {
            	activity.player.resume();
            }
        }
    }
