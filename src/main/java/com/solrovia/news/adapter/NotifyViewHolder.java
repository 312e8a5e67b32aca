/*
 * Holds the row views found once in NotifyAdapter.getView; newVersionLayout and newVersionTimeText
 * stay null unless a new version was flagged when the row was inflated.
 */
package com.solrovia.news.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NotifyViewHolder {
	final NotifyAdapter adapter;
	TextView fromText;
	TextView contentText;
	TextView timeText;
	ImageView typeImage;
	RelativeLayout newVersionLayout;
	TextView newVersionTimeText;

	NotifyViewHolder(NotifyAdapter notifyAdapter) {
		this.adapter = notifyAdapter;
	}
}
