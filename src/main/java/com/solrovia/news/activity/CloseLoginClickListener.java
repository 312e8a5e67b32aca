/*
 * Click handler that finishes the login activity, closing the login screen when the attached view
 * is tapped.
 */
package com.solrovia.news.activity;

import android.view.View;

class CloseLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;
	CloseLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		activity.finish();
    }
}
