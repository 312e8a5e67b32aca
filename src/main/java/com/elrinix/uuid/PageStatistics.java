/*
 * Collects statistics events and user actions in static lists; uploadUserActionData sends all
 * queued user actions as one URL-encoded form POST and empties the queue.
 */
package com.elrinix.uuid;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

// 统计事件与用户行为的收集处；用户行为攒下后以表单上传到统计接口
public class PageStatistics {
	private static final String TAG = "PageStatistics";
	static final String UPLOAD_URL = "http://api.newsfeed.example/1/statistics/upload";
	/**
	 * Each list is locked on itself by every method that touches it.
	 */
	static final List<String> events = new ArrayList<String>();
	static final List<String> userActions = new ArrayList<String>();

	public static void recordEvent(Context context, String eventId, String value) {
		synchronized (events) {
			events.add(eventId + "=" + value);
		}
	}

	public static void putUserAction(Context context, String key, String value) {
		synchronized (userActions) {
			// Key and value are URL-encoded on entry, so the upload can join entries with &
			// unchanged; a null value becomes the text null.
			userActions.add(URLEncoder.encode(key) + "=" + URLEncoder.encode(String.valueOf(value)));
		}
	}

	// 在后台线程调用
	public static void uploadUserActionData(Context context) {
		StringBuilder form = new StringBuilder();
		synchronized (userActions) {
			if (userActions.isEmpty())
				return;
			for (String action : userActions)
				form.append(form.length() == 0 ? "" : "&").append(action);
			// Cleared inside the lock before the network call, so actions added during the upload
			// wait for the next one; a failed upload is only logged and does not put them back.
			userActions.clear();
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(UPLOAD_URL).openConnection();
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			Log.i(TAG, "upload user actions: " + connection.getResponseCode());
		} catch (IOException e) {
			Log.e(TAG, "upload user actions failed", e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}
}
