package com.elrinix.uuid;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// 统计事件与用户行为的收集处；上传的去处代码里没有，上传即把攒下的行为写进日志后清空
public class PageStatistics {
	private static final String TAG = "PageStatistics";
	static final List<String> events = new ArrayList<String>();
	static final List<String> userActions = new ArrayList<String>();

	public static void recordEvent(Context context, String eventId, String value) {
		synchronized (events) {
			events.add(eventId + "=" + value);
		}
	}

	public static void putUserAction(Context context, String key, String value) {
		synchronized (userActions) {
			userActions.add(key + "=" + value);
		}
	}

	public static void uploadUserActionData(Context context) {
		String data;
		synchronized (userActions) {
			if (userActions.isEmpty())
				return;
			data = userActions.toString();
			userActions.clear();
		}
		Log.i(TAG, "upload user actions: " + data);
	}
}
