/*
 * Debounces clicks with two independent app-wide timestamps, plus a screen width helper.
 */
package com.solrovia.news.upload;

import android.content.Context;

/**
 * 防止过快的重复点击
 */
public class ClickGuard {

	private static long lastFastClickTime = 0;
	private static long lastRapidClickTime = 0;

	/** 与上次点击间隔不足0.5秒时返回true */
	public static boolean isFastClick() {
		long now = System.currentTimeMillis();
		boolean fast = now - lastFastClickTime < 500;
		// Updated even when returning true, so taps every 400 ms all count as fast; the first call
		// returns false.
		lastFastClickTime = now;
		return fast;
	}

	/** 与上次点击间隔不足1秒时返回true */
	public static boolean isRapidClick() {
		long now = System.currentTimeMillis();
		boolean rapid = now - lastRapidClickTime <= 1000;
		lastRapidClickTime = now;
		return rapid;
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
