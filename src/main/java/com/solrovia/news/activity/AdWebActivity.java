/*
 * Displays the page given in the "URL" extra in a WebView with a progress bar, and starts a Timer
 * task that first runs at once and then every 500 ms until onDestroy cancels it. Loading starts
 * first; the settings are applied and the chrome and page clients, each given this activity, are
 * installed right after. Helpers in the same package can reach the package-private fields such as
 * progressBar, timer and the progress values.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.solrovia.news.R;

import java.util.Timer;

public class AdWebActivity extends BaseActivity {
	private String url;
	private WebView webView;
	private Context context = this;
	ProgressBar progressBar;
	Timer timer;
	/**
	 * Marked volatile because the Timer runs its task on its own background thread, so a write
	 * made on one thread is visible on the other.
	 */
	volatile int progressStep = 20;
	int progressLimit = 20;
	Handler handler = new AdWebHandler(this);

	/**
	 * Builds the launch intent. onCreate reads the URL back from the same "URL" key and finishes
	 * at once if it is absent.
	 */
	public static Intent createIntent(Context context, String url) {
		Intent i = new Intent(context, AdWebActivity.class);
		i.putExtra("URL", url);
		return i;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_web);

		url = getIntent().getStringExtra("URL");
		// Finishing here skips the view and timer setup and leaves timer null, which is why
		// onDestroy checks it before cancelling.
		if (url == null) {
			finish();
			return;
		}

		progressBar = (ProgressBar) this.findViewById(R.id.myProgressBar);
		webView = (WebView) findViewById(R.id.ad_webview);

		webView.loadUrl(url);
		if (progressBar != null && progressBar.getVisibility() == View.INVISIBLE) {
			progressBar.setVisibility(View.VISIBLE);
		}
		timer = new Timer();
		timer.schedule(new AdWebProgressTask(this), 0, 500);
		setupWebSettings();
		setupChromeClient();
		setupWebViewClient();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * 设置各个配置属性
	 */
	private void setupWebSettings() {
		WebSettings webSettings = webView.getSettings();
		// A wide viewport with overview mode makes the page honour its viewport tag and load
		// zoomed out to fit the screen width.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// 设置js脚本是否可用
		webSettings.setJavaScriptEnabled(true);
		// 设置内置的缩放工具
		webSettings.setBuiltInZoomControls(true);
		// 设置缩放工具是否显示
		webSettings.setDisplayZoomControls(true);
		// 设置渲染级别
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// 设置是否阻止加载网络图片
		webSettings.setBlockNetworkImage(true);
		// 设置cache模式
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 设置是否开启缓存
		webSettings.setAppCacheEnabled(true);
		// 设置是否开启DOM缓存
		webSettings.setDomStorageEnabled(true);
	}

	/**
	 * 创建WebChromeClient
	 */
	private void setupChromeClient() {
		AdWebChromeClient webChromeClient = new AdWebChromeClient(this);
		webView.setWebChromeClient(webChromeClient);
	}

	/**
	 * 创建WebViewClient
	 */
	private void setupWebViewClient() {
		WebPageClient mWebViewClient = new WebPageClient(this);
		webView.setWebViewClient(mWebViewClient);
	}
}
