/*
 * Wraps one Android SharedPreferences file behind static methods. Constructing an instance opens
 * the named file in private mode and stores it in static fields. From then on, every static getter
 * and setter uses the file opened by the most recent construction.
 */
package com.solrovia.model.Cache.SharedPreference;

import android.content.Context;
import android.content.SharedPreferences;

/**基本索保存机制类
 */
public class SharedPreferencesMgr {
	/**Preference文件的唯一名称*/
	public static String fileName;

	private static SharedPreferences sPrefs;
	private static Context context;

	public SharedPreferencesMgr(Context context, String fileName) {
		init(context,fileName);
	}

	/**
	 * 初始化SharedPreferences实例对象
	 * 
	 * @param ctxt
	 */
	private void init(Context ctxt, String fileName) {

		context = ctxt;
		sPrefs = ctxt.getSharedPreferences(fileName, Context.MODE_PRIVATE);
	}
	
	// -------------------------获取数据-----------------------------
	public static int getInt(String name, int defValue) {

		// getInt, getBoolean, setInt and setBoolean use sPrefs directly, so an instance must be
		// constructed before they are called. The String and Long methods and clearAll instead
		// return the default or do nothing when sPrefs is null.
		return sPrefs.getInt(name, defValue);
	}

	public static boolean getBoolean(String name, boolean defValue) {

		return sPrefs.getBoolean(name, defValue);

	}

	public static String getString(String name, String defValue) {

		return (sPrefs == null) ? defValue : sPrefs.getString(name, defValue);
	}

	public static Long getLong(String name, long defValue) {
		return (sPrefs == null) ? defValue : Long.valueOf(sPrefs.getLong(name, defValue));
	}

	// ----------设置数据--------------------
	public static void setInt(String name, int value) {
		// commit writes synchronously on the calling thread, and its boolean success result is
		// ignored.
		sPrefs.edit().putInt(name, value).commit();
	}

	public static void setBoolean(String name, boolean value) {
		sPrefs.edit().putBoolean(name, value).commit();

	}

	public static void setString(String name, String value) {
		if (sPrefs != null) {
			sPrefs.edit().putString(name, value).commit();
		}
	}

	public static void setLong(String name, Long value) {
		if (sPrefs != null) {
			sPrefs.edit().putLong(name, value).commit();
		}
	}

	public static void clearAll() {
		if (sPrefs != null) {
			sPrefs.edit().clear().commit();
		}
	}

}
