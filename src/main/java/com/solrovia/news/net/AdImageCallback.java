/*
 * Handles the result of the startup-ad request. On success it casts the payload to AdImagListResp
 * and sends it inside an explicit service Intent, so a service in this app can download the
 * images. On failure it only logs the code and message under StartupAds' tag.
 */
package com.solrovia.news.net;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Entity.business.NetResp.AdImagListResp;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

final class AdImageCallback implements UICallbackListener {
	
	final Context context;
	
	AdImageCallback(Context mContext) {
		this.context = mContext;
	}

	@Override
	public void onSuccess(Object object) {
		// A payload of any other type throws ClassCastException here.
		broadcastAdImages((AdImagListResp) object);
	}

	/**
	 * 通知 Service 开始下载图片
	 * @param response 图片列表
	 */
	public void broadcastAdImages(AdImagListResp response) {
		Intent intent = new Intent("com.solrovia.news.INTENTFILTER_DOWNLOAD_IMAGE");
		// setPackage restricts delivery to a service in this app's own package.
		intent.setPackage(context.getPackageName());
		Bundle bundle = new Bundle();
		// The receiving service must read the same keys: "action" set to 1 and "response" holding
		// the serialized list.
		bundle.putInt("action", 1);
		bundle.putSerializable("response", response);
		intent.putExtras(bundle);
		context.startService(intent);
	}
	
	@Override
	public void onFailure(int errorCode, String errorMessage) {
		LogUtils.log(StartupAds.TAG, "** 获取启动页失败：" + errorCode + ", " + errorMessage);
	}
}
