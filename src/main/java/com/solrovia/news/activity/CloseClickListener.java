/*
 * Click handler that closes the lock-screen activity by calling finish() on it when the attached
 * view is tapped.
 */
package com.solrovia.news.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final  LockScreenActivity activity;
	CloseClickListener(LockScreenActivity act){
		 activity=act;
	 
	 }
       public void onClick(View v) {
    	   activity.finish();
       }
   }
