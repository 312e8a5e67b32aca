package com.solrovia.news.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

import java.util.Timer;

class ArticleWebViewClient extends WebViewClient {
    final NewsContectActivity activity;

    ArticleWebViewClient(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        return super.shouldOverrideUrlLoading(webView, str);
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        // Starts the NEWS_WEB timer. onPageFinished ends it as success and onReceivedError ends it
        // as failure.
        activity.performanceData.startToWatch(PerformanceData.NEWS_WEB);
        super.onPageStarted(webView, str, bitmap);
        LogUtils.log(NewsContectActivity.TAG, "** webview onPageStarted");
    }

    @Override
    public void onPageFinished(WebView webView, final String str) {
        activity.coreAction12.getSharedPreferencesSingleFileMgr();
        // Images stay blocked only when the "photo" setting is 1. Otherwise they are unblocked
        // once the page has finished.
        if (SharedPreferencesMgr.getInt("photo", 0) != 1) {
            webView.getSettings().setBlockNetworkImage(false);
        }
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_WEB, true, activity.newsId, activity.visitId, "" + 1);
        super.onPageFinished(webView, str);
        // Scrolls to the top now and again 500 ms later. ScrollResetTask receives the timer.
        activity.newsScroll.smoothScrollTo(0, 0);
        Timer timer = new Timer();
        timer.schedule(new ScrollResetTask(this, timer), 500L);
        LogUtils.log(NewsContectActivity.TAG, "** webview onPageFinished");
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        activity.failTipLayout.setVisibility(View.VISIBLE);
        webView.stopLoading();
        webView.clearView();
        // Replaces the failed page with the bundled error page.
        webView.loadUrl("file:///android_asset/error.html");
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_WEB, false, activity.newsId, activity.visitId, String.valueOf(i));
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // Errors from sub-resources are ignored. Only a failure of the main frame shows the error
        // page and ends the timer.
        if (!webResourceRequest.isForMainFrame()) return;
        activity.failTipLayout.setVisibility(View.VISIBLE);
        webView.stopLoading();
        webView.clearView();
        webView.loadUrl("file:///android_asset/error.html");
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_WEB, false, activity.newsId, activity.visitId, webResourceError.toString());
    }
}
