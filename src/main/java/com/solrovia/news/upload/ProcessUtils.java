/*
 * Checks whether a running process has exactly the given name, which matches an app's default main
 * process but not a separately named process such as package:service.
 */
package com.solrovia.news.upload;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * 进程状态
 */
public class ProcessUtils {

	/** 指定包名的进程是否在运行 */
	public static boolean isAppRunning(Context context, String packageName) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo info : processes) {
				if (info.processName.equals(packageName))
					return true;
			}
		}
		return false;
	}
}
