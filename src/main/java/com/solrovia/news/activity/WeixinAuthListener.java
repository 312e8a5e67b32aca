/*
 * Drives a two-step WeChat login, acting as both the auth listener and the data listener. A
 * successful authorization stores the platform uid and requests the profile with this same object;
 * the profile callback then builds a User and hands it to the activity's login. A missing uid, an
 * error, a cancel, a non-200 status or a null profile each ends the flow with a toast.
 */
package com.solrovia.news.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.User;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMDataListener;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

/**
 * 微信授权：授权完成后取用户资料，再以平台账号登录
 */
class WeixinAuthListener implements UMAuthListener, UMDataListener {
	final LoginActivity activity;
	/**
	 * Set in the auth callback and read in the profile callback, so the profile step depends on
	 * the auth step having run first.
	 */
	String platformUid;

	WeixinAuthListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		if (value == null || TextUtils.isEmpty(value.getString("uid"))) {
			Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
			return;
		}
		platformUid = value.getString("uid");
		activity.socialService.getPlatformInfo(activity.context, platform, this);
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onStart() {}

	@Override
	public void onComplete(int status, Map<String, Object> info) {
		if (status != 200 || info == null) {
			Toast.makeText(activity, "获取用户信息失败", Toast.LENGTH_SHORT).show();
			return;
		}
		User user = new User();
		user.platformname = SHARE_MEDIA.WEIXIN.toString();
		user.platformUid = platformUid;
		// String.valueOf turns a missing key into the text "null" rather than a null field.
		user.nickname = String.valueOf(info.get("nickname"));
		user.avatarUrl = String.valueOf(info.get("headimgurl"));
		activity.loginWithUser(user);
	}
}
