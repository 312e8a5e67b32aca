/*
 * Thin wrappers over android.util.Log at verbose, debug and info levels, passing the tag and
 * message unchanged.
 */
package com.elrinix.appbase.utils;

import android.util.Log;

public class LogUtils {

	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}
}
