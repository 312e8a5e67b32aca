/*
 * Links the seek bar to the media player: each change turns the bar value into a track position,
 * and the seek happens only when the thumb is released.
 */
package com.solrovia.news.activity;

import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener  {
	final  LockScreenActivity activity;
	 ProgressSeekListener(LockScreenActivity act){
		 activity=act;
	 
	 }
		int progress = 0;

      public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
          // For example, a duration of 200000, a max of 100 and a bar value of 25 give 200000 * 25
          // / 100 = 50000.
          progress = activity.  player.mediaPlayer.getDuration() * i / seekBar.getMax();
      }

      public void onStartTrackingTouch(SeekBar seekBar) {

      }

      public void onStopTrackingTouch(SeekBar seekBar) {
    	  activity.player. mediaPlayer.seekTo(progress);
      }
  }
