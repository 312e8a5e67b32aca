/*
 * Lazily creates one shared cached thread pool that runs submitted tasks on reused or new threads.
 * init only forces creation and ignores its Context.
 */
package com.elrinix.appbase.utils;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
	private static ThreadPoolUtils instance;
	private final ExecutorService pool = Executors.newCachedThreadPool();

	public static synchronized ThreadPoolUtils getInstance() {
		if (instance == null)
			instance = new ThreadPoolUtils();
		return instance;
	}

	// 应用启动时建好线程池
	public static void init(Context context) {
		getInstance();
	}

	public void execute(Runnable task) {
		pool.execute(task);
	}
}
