package com.solrovia.news.activity;

import java.util.TimerTask;

class ScrollResetTask extends TimerTask {
        final WebPageClient2 client;

        ScrollResetTask(WebPageClient2 webPageClient) {
            this.client = webPageClient;
        }

        @Override // java.util.TimerTask, java.lang.Runnable
        public void run() {
            this.client.activity.loadHandler.sendEmptyMessage(10);
        }
    }
