/*
 * Runnable that PerformanceData starts when a NEWS_WEB load fails in the six-argument endToWatch.
 * It pings two hosts in turn, then passes one NEWS_WEB event to PageStatistics.recordEvent
 * carrying -1, the news id, the visit id, the error code and both ping results.
 */
package com.elrinix.appbase.analysis;

import android.content.Context;

import com.elrinix.appbase.utils.NetworkUtil;
import com.elrinix.uuid.PageStatistics;

// Records a failed news page load together with ping results for a public host and the API host.
class WebErrorPingTask implements Runnable {
	final Context context;
	final int newsId;
	final String visitId;
	final String errorCode;

	WebErrorPingTask(Context context, int newsId, String visitId,
			String errorCode) {
		this.context = context;
		this.newsId = newsId;
		this.visitId = visitId;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		// The thread's priority is lowered before the pings so that they run at background
		// priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		int baiduping = NetworkUtil.ping("www.baidu.com");
		int apiPing = NetworkUtil.ping("api.newsapp.example");
		PageStatistics.recordEvent(context, "NEWS_WEB", String
				.valueOf(-1)
				+ "|id" + String.valueOf(newsId)+"|visitid"+visitId+"|errorCode"+errorCode+"|pingbaidu"+baiduping+"|pingxianwen"+apiPing);
	}
}
