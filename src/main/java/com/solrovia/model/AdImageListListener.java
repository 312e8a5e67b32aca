/*
 * Forwards an ad-image list response straight to the caller's onSuccess, with no check of a code
 * or data field.
 */
package com.solrovia.model;

import com.android.volley.Response;
import com.solrovia.model.Entity.business.NetResp.AdImagListResp;
import com.solrovia.model.utils.ListenerFiles.ActionCallBackListenerImpl;

class AdImageListListener implements Response.Listener<AdImagListResp> 
{
	final DataEngine engine;

	final ActionCallBackListenerImpl callback;

	AdImageListListener(DataEngine engine, ActionCallBackListenerImpl callback) {
		this.engine = engine;
		this.callback = callback;
	}

	//获取广告图片接口返回
	@Override
	public void onResponse(AdImagListResp resp) {
		handleAdImageList(resp);
	}

	/**
	 * Called from onResponse; the whole response object is handed over, not an unwrapped data
	 * field, and onFailure is never called here.
	 */
	public void handleAdImageList(AdImagListResp resp) {
		callback.onSuccess(resp);
	}
}
