/*
 * Same pattern as DelayedMessageClickListener: a click starts a thread whose RetryMessageRunnable
 * sends LoginActivity's handler message 0 after 600 ms.
 */
package com.solrovia.news.activity;

import android.view.View;

class RetryMessageClickListener implements View.OnClickListener {
	final LoginActivity activity;
	RetryMessageClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        Thread  thread= new Thread(new RetryMessageRunnable(this));
 		thread.start();
    }
}
