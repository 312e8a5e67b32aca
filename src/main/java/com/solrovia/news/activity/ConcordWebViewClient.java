/*
 * Times page loads on the web screen: each page start begins a NEWS_WEB measurement and each
 * finish ends it. Decisions about URL loading are left to the default WebViewClient handling.
 */
package com.solrovia.news.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import com.elrinix.appbase.analysis.PerformanceData;

class ConcordWebViewClient extends WebViewClient {

    final ConcordActivity activity;
    
    ConcordWebViewClient(ConcordActivity ca) {
        activity = ca;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.performanceData.startToWatch(PerformanceData.NEWS_WEB);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Lets the WebView fetch network images once the page has finished, before the timing is
        // closed.
        view.getSettings().setBlockNetworkImage(false);
        activity.performanceData.endToWatch(activity, PerformanceData.NEWS_WEB, true);
        super.onPageFinished(view, url);
    }
}
