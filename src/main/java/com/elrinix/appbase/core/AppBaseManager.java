/*
 * Keeps one eagerly created shared instance that holds the application Context; until init runs,
 * getContext returns null.
 */
package com.elrinix.appbase.core;

import android.content.Context;

public class AppBaseManager {
	private static final AppBaseManager instance = new AppBaseManager();
	private Context context;

	public static AppBaseManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context.getApplicationContext();
	}

	public Context getContext() {
		return context;
	}
}
