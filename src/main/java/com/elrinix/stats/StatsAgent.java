/*
 * One static start time serves all pages, so each onPause measures from the most recent onResume
 * of any page.
 */
package com.elrinix.stats;

import android.content.Context;

import com.elrinix.uuid.PageStatistics;

// 页面停留时长统计：onResume记时，onPause以页面类名记一条事件
public class StatsAgent {
	private static long resumeTime;

	public static void onResume(Context context) {
		resumeTime = System.currentTimeMillis();
	}

	public static void onPause(Context context) {
		PageStatistics.recordEvent(context, context.getClass().getSimpleName(),
				String.valueOf(System.currentTimeMillis() - resumeTime));
	}
}
