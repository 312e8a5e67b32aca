/*
 * Chrome client for the web page screen. Its progress callback only forwards to the default
 * behaviour, so nothing extra happens on progress.
 */
package com.solrovia.news.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ConcordChromeClient extends WebChromeClient {
    final ConcordActivity activity;

    ConcordChromeClient(ConcordActivity ca) {
        activity = ca;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

}
