/*
 * Drives the activity's page-load progress bar from the web view's progress reports. At 100 or
 * more it sets isLoading to true, cancels and clears webViewHelper if present, and hides the bar.
 * Below 100 it shows the bar only when it is INVISIBLE, so a GONE bar stays hidden. It also
 * updates the bar's value only above 80, so a report of 50 leaves the value unchanged.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.elrinix.appbase.utils.LogUtils;

class WebProgressChromeClient extends WebChromeClient {
    final NewsContectActivity activity;

    WebProgressChromeClient(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int i) {
        LogUtils.log(NewsContectActivity.TAG, "** webview onProgressChanged:" + i);

        if (i >= 100) {
            activity.isLoading = true;
            if (activity.webViewHelper != null) {
                activity.webViewHelper.cancel();
                activity.webViewHelper = null;
            }
            activity.progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
            if (i > 80) {
                activity.progressBar.setProgress(i);
            }
        }
        super.onProgressChanged(view, i);
    }
}
