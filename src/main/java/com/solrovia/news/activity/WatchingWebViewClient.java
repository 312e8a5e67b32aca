package com.solrovia.news.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

 class WatchingWebViewClient extends WebViewClient {
    final PhotoNewsContentActivity activity;

     WatchingWebViewClient(PhotoNewsContentActivity host) {
        this.activity=host;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.performanceData.startToWatch(0);
        super.onPageStarted(view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        this.activity.performanceData.endToWatch(this.activity, 0, true);
        super.onPageFinished(view, url);
    }
}
