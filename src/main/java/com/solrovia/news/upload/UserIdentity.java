/*
 * Derives the current user's login type and identity key from the login state stored in the
 * CoreAction's shared preferences. Both methods check phone login first, then third-party login,
 * and otherwise treat the user as a guest. The type is 1, then 2, 3 or 4 by platform, or 0 for a
 * guest. The key is the MD5 of the phone number, the platform uid, or the stored device string.
 */
package com.solrovia.news.upload;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.utils.EncryptUtil;
import com.solrovia.news.IIMNapplication;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UserIdentity {
	
	/**
	 * Resolved when the class loads, so the application instance must already exist.
	 */
	private static CoreAction core = IIMNapplication.getInstance().getCoreAction();
	
	/**
	 * 获得用户登录类型
	 * @return 登录类型 （0-游客、1-手机号登陆、2-微信登陆、3-微博登陆、4-QQ登陆）
	 */
	public static int getLoginType() {
		int type = 0;
		if (core.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			type = 1;
		} else if (core.getSharedPreferencesFilesMgr().getUserOnland()) {
			// Only WEIXIN and SINA are matched by name. Every other platform, not just QQ, falls
			// through to 4.
			if (core.getSharedPreferencesFilesMgr().getUserMini().platformname.equals(SHARE_MEDIA.WEIXIN.toString())) {
				type = 2;
			} else if (core.getSharedPreferencesFilesMgr().getUserMini().platformname.equals(SHARE_MEDIA.SINA.toString())) {
				type = 3;
			} else {
				type = 4;
			}
		}
		return type;
	}
	
	public static String getUserKey() {
		String key = "";
		if (core.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			key = EncryptUtil.makeMD5(core.getSharedPreferencesFilesMgr().getUserMini4Phone().phone);
		} else if (core.getSharedPreferencesFilesMgr().getUserOnland()) {
			key = core.getSharedPreferencesFilesMgr().getUserMini().platformUid;
		} else {
			// The return value is discarded. The guest key comes from the static lookup below and
			// is "" when no device entry is stored.
			core.getSharedPreferencesSingleFileMgr();
			key = SharedPreferencesMgr.getString("device", "");
		}
		return key;
	}

}
