package com.solrovia.news.activity;

import java.util.TimerTask;

class ResignCountdownTask extends TimerTask {
    final ResignActivity_lev2 activity;

    ResignCountdownTask(ResignActivity_lev2 host) {
        this.activity = host;
    }

    public void run() {
        this.activity.handler.sendEmptyMessage(0);
    }
}
