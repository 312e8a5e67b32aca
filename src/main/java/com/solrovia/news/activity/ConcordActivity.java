/*
 * Shows a web page in a WebView with a back button. The load starts in onCreate. JavaScript, zoom,
 * caching and DOM storage settings are then applied, along with chrome and page clients built on
 * this activity.
 */
package com.solrovia.news.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.news.R;

public class ConcordActivity extends SwipeBackBaseActivity {
    private WebView webView;
    private ImageView backImage;
    PerformanceData performanceData = new PerformanceData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_concord);
        // Both views come from the layout set just above, so that call must stay first.
        backImage = (ImageView) this.findViewById(R.id.imgConcordBack);
        webView = (WebView) this.findViewById(R.id.wvConcord);

        webView.loadUrl("http://webapp.example/24/agreement.html");
        initWebSettings();
        setChromeClient();
        setWebViewClient();
        backImage.setOnClickListener(new ConcordCloseListener(this));
    }

    /**
     * Enables JavaScript, so the lint warning for it is suppressed here.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebSettings(){
        // 一些基本配置。
        WebSettings webSettings = webView.getSettings();

        // 能使webview具备合理的图片缩放能力。并且，下面这两个参数一起使用后，还能使
        // H5的viewport设置的width：device-width生效。
        webSettings.setUseWideViewPort(true);
        // Together with wide viewport, this scales the page out to fit the screen width on first
        // display.
        webSettings.setLoadWithOverviewMode(true);

        // 启用JavaScript。
        webSettings.setJavaScriptEnabled(true);

        // NARROW_COLUMNS asks the WebView to narrow text columns to fit the screen where it can.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        // 如果网页中需要使用缩放功能，可以将此设置项打开。
        webSettings.setBuiltInZoomControls(true);
        // Turns on pinch zoom and also the on-screen zoom buttons.
        webSettings.setDisplayZoomControls(true);

        // 提高渲染优先级。
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 阻塞网络图片加载，并开启缓存相关设置。
        webSettings.setBlockNetworkImage(true);
        // While network image blocking is on, images from the network are not fetched. Pages are
        // cached using the default cache mode, with app cache and DOM storage enabled.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    private void setChromeClient(){
        webView.setWebChromeClient(new ConcordChromeClient(this));
    }


    private void setWebViewClient(){
        // The client receives this activity, so page events can reach it.
        WebViewClient webViewClient = new ConcordWebViewClient(this);
        webView.setWebViewClient(webViewClient);
    }




}
