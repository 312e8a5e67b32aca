package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;

class OpenChannelClickListener implements View.OnClickListener {
	final JiJianActivity activity;
	OpenChannelClickListener(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
	public void onClick(View v) {
        Intent intent = new Intent(activity,ChannelActivity.class);
        // Request code 1 comes back with the result to this activity's onActivityResult.
        activity.startActivityForResult(intent, 1);
    }
}
