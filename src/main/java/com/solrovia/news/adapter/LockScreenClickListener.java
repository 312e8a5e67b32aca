/*
 * Toggles lock-screen mode after rapid taps on the notification type icon. It shares
 * NotifyAdapter's static counter and last-click time with the easter-egg listener, so taps on
 * either view advance the same count. Once the count passes 5, flag 0 becomes 1, the row shows the
 * enabled message and the lock-screen alarm is scheduled. Any other flag value becomes 0 and the
 * default text returns.
 */
package com.solrovia.news.adapter;

import android.view.View;

import com.solrovia.news.R;
import com.solrovia.news.upload.AlarmTaskUtils;

class LockScreenClickListener implements View.OnClickListener {
	final NotifyAdapter adapter;
	final NotifyViewHolder holder;

	LockScreenClickListener(NotifyAdapter notifyAdapter, NotifyViewHolder notifyViewHolder) {
		this.adapter = notifyAdapter;
		this.holder = notifyViewHolder;
	}

	@Override
	public void onClick(View v) {
		if (NotifyAdapter.isRapidClick()) {
			NotifyAdapter.clickCount++;
			if (NotifyAdapter.clickCount > 5) {
				if (adapter.action.getSharedPreferencesFilesMgr()
						.getLockScreenFlag() == 0) {
					adapter.action.getSharedPreferencesFilesMgr()
							.saveLockScreenFlag(1);
					holder.contentText.setText("您已开启锁屏播放器体验模式");
					AlarmTaskUtils.scheduleLockScreenAlarm(
							adapter.context, adapter.action);
				} else {
					adapter.action.getSharedPreferencesFilesMgr()
							.saveLockScreenFlag(0);
					holder.contentText.setText(R.string.notify_commend);
				}
				NotifyAdapter.clickCount = 0;
			}
		} else {
			NotifyAdapter.clickCount = 0;
		}
	}
};
