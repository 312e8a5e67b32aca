/*
 * Object exposed to page JavaScript. gotoRegister only forwards message 12 to the activity's
 * uiHandler, which handles it on that handler's thread.
 */
package com.solrovia.news.net;

import android.webkit.JavascriptInterface;

import com.solrovia.news.activity.NewsContectActivity;

public class JSInterface {
	
	private NewsContectActivity webViewActivity;
	
	public JSInterface(NewsContectActivity activity) {
		this.webViewActivity = activity;
	}
	
	@JavascriptInterface
	public void gotoRegister() {
		// When the activity or its handler is missing, the call is dropped silently.
		if (webViewActivity != null && webViewActivity.uiHandler != null) {
            webViewActivity.uiHandler.sendEmptyMessage(12);
        }
	}
}
