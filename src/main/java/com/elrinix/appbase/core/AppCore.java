/*
 * Offers an empty init hook; calling it has no effect.
 */
package com.elrinix.appbase.core;

public class AppCore {

	// 库的初始化都在AppBaseManager.init里，这里无事可做
	public static void init() {
	}
}
