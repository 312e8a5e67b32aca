/*
 * Reads this app's versionName from the package manager; getVersion is identical, and lookup
 * failures propagate as Exception.
 */
package com.solrovia.news.upload;

import android.content.Context;

/**
 * 读取应用版本号
 */
public class AppVersionUtils {

	public static String getVersionName(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	public static String getVersion(Context context) throws Exception {
		return getVersionName(context);
	}
}
