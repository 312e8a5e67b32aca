/*
 * Click listener bound to JiJianActivity that reads openChannelButton's visibility when tapped.
 */
package com.solrovia.news.activity;

import android.view.View;

class VisibilityClickListener implements View.OnClickListener {
	final JiJianActivity activity;
	VisibilityClickListener(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
	public void onClick(View v) {
        if (activity.openChannelButton.getVisibility() == View.INVISIBLE) {
        }
    }
}
