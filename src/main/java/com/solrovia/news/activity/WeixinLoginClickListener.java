/*
 * Starts OAuth verification with the SHARE_MEDIA.WEIXIN platform through the activity's social
 * service, with WeixinAuthListener handling the result, then records user action 30.
 */
package com.solrovia.news.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinLoginClickListener implements View.OnClickListener {
	final LoginActivity activity;
	WeixinLoginClickListener(LoginActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
        activity.socialService.doOauthVerify(activity.context,SHARE_MEDIA.WEIXIN,new WeixinAuthListener(activity));
        activity.userActionData.setUserAction(activity.context, 30);
    }
}
