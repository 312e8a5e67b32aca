/*
 * On click, starts a background thread running DelayedMessageRunnable, which sends empty message 0
 * to the login activity's handler after a 600 ms timer delay.
 */
package com.solrovia.news.activity;

import android.view.View;

class DelayedMessageClickListener implements View.OnClickListener {
	final LoginActivity activity;
	DelayedMessageClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        Thread  thread= new Thread(new DelayedMessageRunnable(this));
 		thread.start();
    }
}
