package com.elrinix.appbase.analysis;

import android.content.Context;

import com.elrinix.appbase.utils.NetworkUtil;
import com.elrinix.uuid.PageStatistics;

// Records a failed news list load together with ping results for a public host and the API host.
class PingTask implements Runnable {
	final Context context;

	PingTask(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		// Both pings block, so this runs off the caller's thread at background priority. It
		// records "-1|pingbaidu<n>|pingxianwen<n>".
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		int baiduping = NetworkUtil.ping("www.baidu.com");
		int apiPing = NetworkUtil.ping("api.newsapp.example");
		PageStatistics.recordEvent(context, "NEWS_LIST", String.valueOf(-1)+"|pingbaidu"+baiduping+"|pingxianwen"+apiPing);
	}
}
