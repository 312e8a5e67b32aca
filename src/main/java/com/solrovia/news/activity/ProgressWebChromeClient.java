/*
 * Chrome client for PhotoNewsContentActivity's WebView whose progress callback only passes each
 * update on to the default WebChromeClient handling.
 */
package com.solrovia.news.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class  ProgressWebChromeClient extends WebChromeClient {
    final PhotoNewsContentActivity activity;

    ProgressWebChromeClient(PhotoNewsContentActivity host) {
        this.activity=host;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
