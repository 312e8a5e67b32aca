/*
 * Answers connectivity questions from the active network that ConnectivityManager reports. Also
 * offers a ping-style reachability check that sends an HTTP HEAD request.
 */
package com.elrinix.appbase.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtil {

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns null when no network is active, and both callers treat that as not connected.
		return cm.getActiveNetworkInfo();
	}

	// 像ping一样返回0=有应答，1=无应答；只走应用的HTTP代理通道，未设代理时不发请求
	public static int ping(String host) {
		if (System.getProperty("http.proxyHost") == null)
			return 1;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL("http://" + host + "/").openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("HEAD");
			// Any HTTP status, even an error code, counts as a reply. Only an IOException, such as
			// a timeout or refused connection, yields 1.
			conn.getResponseCode();
			conn.disconnect();
			return 0;
		} catch (IOException e) {
			return 1;
		}
	}
}
