/*
 * Counts rapid taps on the notification time text using the counter it shares with the lock-screen
 * toggle. After a slow tap resets the count, six more taps, each within a second of the one
 * before, show a toast and reset the count.
 */
package com.solrovia.news.adapter;

import android.view.View;
import android.widget.Toast;

class EasterEggClickListener implements View.OnClickListener {
	final NotifyAdapter adapter;

	EasterEggClickListener(NotifyAdapter notifyAdapter) {
		this.adapter = notifyAdapter;
	}

	@Override
	public void onClick(View v) {
		if (NotifyAdapter.isRapidClick()) {
			NotifyAdapter.clickCount++;
			if (NotifyAdapter.clickCount > 5) {
				Toast.makeText(adapter.context, "Hello, this is xiaomi",
						Toast.LENGTH_SHORT).show();
				NotifyAdapter.clickCount = 0;
			}
		} else {
			NotifyAdapter.clickCount = 0;
		}
	}
};
