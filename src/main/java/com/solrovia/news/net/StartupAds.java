/*
 * Builds and sends the startup-image request. A ReqAdList asking for 5 entries for the stored user
 * id is serialized by Gson. It becomes the params of a ReqSeriesOfTwo envelope with action
 * "getStartImg", the user key and the login type. CoreAction then sends it, and AdImageCallback
 * receives the result.
 */
package com.solrovia.news.net;

import android.content.Context;

import com.google.gson.Gson;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.NetRequest.ReqAdList;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.upload.UserIdentity;

public class StartupAds {
	
	/**
	 * AdImageCallback also uses this tag for its failure log.
	 */
	static String TAG = "CommonUtils";
	
	public static void requestStartupAds(Context mContext, CoreAction mCoreAction) {
		// 准备转发请求封装对象
		ReqAdList adListReq = new ReqAdList();
		adListReq.num  = 5;
		adListReq.user_id = mCoreAction.getSharedPreferencesFilesMgr().getUserId();
		Gson gson = new Gson();
		// The request body is sent as a JSON string nested inside the envelope, not as a nested
		// object.
		String params = gson.toJson(adListReq);
		ReqSeriesOfTwo reqSeri = new ReqSeriesOfTwo();
		reqSeri.action = "getStartImg";
		reqSeri.params = params;
		// The key is the MD5 of the phone number, the platform uid, or the stored device string,
		// depending on how the user logged in.
		reqSeri.uuid  = UserIdentity.getUserKey();
		reqSeri.t_login = UserIdentity.getLoginType();
		reqSeri.equip_type = 0;
		reqSeri.uid = mCoreAction.getSharedPreferencesFilesMgr().getUserId();
		mCoreAction.getAdlist(reqSeri, new AdImageCallback(mContext));
	}
}
