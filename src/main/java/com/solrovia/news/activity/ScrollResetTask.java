/*
 * One-shot timer task: it posts message 10 to the activity's load handler through the web client,
 * then cancels its own timer so it never runs again.
 */
package com.solrovia.news.activity;

import java.util.Timer;
import java.util.TimerTask;

class ScrollResetTask extends TimerTask {
        final ArticleWebViewClient client;
        final Timer timer;

        ScrollResetTask(ArticleWebViewClient webPageClient, Timer timer) {
            this.client = webPageClient;
            this.timer = timer;
        }

        @Override
        public void run() {
            this.client.activity.loadHandler.sendEmptyMessage(10);
            timer.cancel();
        }
    }
