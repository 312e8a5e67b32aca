/*
 * WebView client for PhotoNewsContentActivity that times each page load under NEWS_WEB. The timer
 * starts when a page begins and ends as a success when it finishes, and URL handling is left to
 * the default.
 */
package com.solrovia.news.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.elrinix.appbase.analysis.PerformanceData;

 class WatchingWebViewClient extends WebViewClient {
    final PhotoNewsContentActivity activity;

     WatchingWebViewClient(PhotoNewsContentActivity host) {
        this.activity=host;
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.activity.performanceData.startToWatch(PerformanceData.NEWS_WEB);
        super.onPageStarted(view, url, favicon);
    }

    public void onPageFinished(WebView view, String url) {
        // Turns network image loading back on once the page is done, before the timer is stopped.
        view.getSettings().setBlockNetworkImage(false);
        this.activity.performanceData.endToWatch(this.activity, PerformanceData.NEWS_WEB, true);
        super.onPageFinished(view, url);
    }
}
