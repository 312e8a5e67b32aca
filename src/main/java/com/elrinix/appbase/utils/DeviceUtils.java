/*
 * Returns a device identifier. It tries the telephony IMEI first, then ANDROID_ID, then a random
 * UUID kept in private preferences so that it stays the same across launches. Both methods read
 * the Context from AppBaseManager, so its init must run first.
 */
package com.elrinix.appbase.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.elrinix.appbase.core.AppBaseManager;
import com.elrinix.uuid.UuidGenerator;

public class DeviceUtils {

	// IMEI，无权限或取不到时用备用设备号
	public static String getImei() {
		String imei = null;
		try {
			TelephonyManager tm = (TelephonyManager) AppBaseManager.getInstance().getContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
			imei = tm.getDeviceId();
		} catch (SecurityException e) {
		}
		// A null IMEI, an empty IMEI and the SecurityException case all go to the fallback.
		return TextUtils.isEmpty(imei) ? getFallbackImei() : imei;
	}

	// ANDROID_ID，取不到时用生成并保存的UUID
	public static String getFallbackImei() {
		Context context = AppBaseManager.getInstance().getContext();
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (!TextUtils.isEmpty(id))
			return id;
		SharedPreferences sp = context.getSharedPreferences("elrinix_device", Context.MODE_PRIVATE);
		id = sp.getString("uuid", null);
		if (id == null) {
			id = UuidGenerator.generateUuid();
			sp.edit().putString("uuid", id).apply();
		}
		return id;
	}
}
