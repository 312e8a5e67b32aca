/*
 * Handles a tap on the new-version notice: it sends the adapter's handler a message with what set
 * to 3 and the version URL as obj, then hides the tapped view.
 */
package com.solrovia.news.adapter;

import android.os.Message;
import android.view.View;

import com.solrovia.model.Entity.business.DataMD.VersionInfo;

class VersionUpdateClickListener implements View.OnClickListener {
	final NotifyAdapter adapter;
	final VersionInfo info;

	VersionUpdateClickListener(NotifyAdapter notifyAdapter, VersionInfo versionInfo) {
		this.adapter = notifyAdapter;
		this.info = versionInfo;
	}

	@Override
	public void onClick(View v) {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = info.url;
		adapter.handler.sendMessage(msg);
		v.setVisibility(View.INVISIBLE);
	}
};
