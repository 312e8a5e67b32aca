/*
 * Stores a session type value, set through setSessionType, in a package-visible static field.
 */
package com.elrinix.appbase.utils;

public class StatsConfig {
	public static final int SESSION_TYPE = 1;
	static int sessionType;

	public static void setSessionType(int type) {
		sessionType = type;
	}
}
