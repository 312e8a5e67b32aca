/*
 * Makes the status bar translucent for an activity by adding the window flag
 * FLAG_TRANSLUCENT_STATUS.
 */
package com.elrinix.appbase.view;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 沉浸式状态栏
 */
public class StatusBarCompat {

	public static void setTranslucent(Activity activity) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}
}
