/*
 * Dispatches UI messages for the news page on the handler's thread. Codes 2, 8 and 9 pass a
 * Commends to the activity's reply, click and submit methods; 7 advances the load progress bar; 10
 * hides the loading layout; and 11 handles a page-load timeout. Any other code only reaches
 * super.handleMessage.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.Commends;

class NewsContentHandler extends Handler {
    final NewsContectActivity activity;

    NewsContentHandler(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                this.activity.openCommendReply((Commends) message.obj);
                break;
            case 7:
                // The bar first shows the current value, then the step shrinks by 2 while it is 5
                // or more: with hotPageSize 20 and newPageSize 10, the bar shows 20, the step
                // becomes 8 and hotPageSize becomes 28.
                this.activity.progressBar.setProgress(this.activity.hotPageSize);
                if (this.activity.newPageSize >= 5) {
                    this.activity.newPageSize -= 2;
                }
                this.activity.hotPageSize += this.activity.newPageSize;
                break;
            case 8:
                this.activity.handleCommendClick((Commends) message.obj);
                break;
            case 9:
                this.activity.submitComment((Commends) message.obj);
                break;
            case 10:
                this.activity.loadingPageLayout.setVisibility(View.GONE);
                break;
            case 11:
                if (this.activity.webViewHelper != null) {
                    this.activity.webViewHelper.cancel();
                    // Setting the helper to null lets LoadProgressTask create a new one on a later
                    // load.
                    this.activity.webViewHelper = null;
                }
                if (this.activity.webView != null) {
                    this.activity.failTipLayout.setVisibility(View.VISIBLE);
                    this.activity.failTipText.setText("加载失败，点击重新加载");
                    this.activity.webView.stopLoading();
                    this.activity.webView.clearView();
                    // Stops the failed load and shows the bundled error page in place of the
                    // article, together with a tap-to-reload tip.
                    this.activity.webView.loadUrl("file:///android_asset/error.html");
                    this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_WEB, false, this.activity.newsId, this.activity.visitId, "15sTimeout");
                    break;
                }
                break;
        }
        super.handleMessage(message);
    }
}
