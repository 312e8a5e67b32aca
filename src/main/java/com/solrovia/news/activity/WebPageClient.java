/*
 * Allows network images once a page finishes loading. The activity passed to the constructor is
 * not kept.
 */
package com.solrovia.news.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 广告页WebViewClient：页面加载完成后放开网络图片
 */
class WebPageClient extends WebViewClient {

    WebPageClient(AdWebActivity adWebActivity) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        view.getSettings().setBlockNetworkImage(false);
        super.onPageFinished(view, url);
    }
}
