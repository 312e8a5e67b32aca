package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class CommendLev2Handler extends Handler {

	final CommendLev2Activity activity;

	CommendLev2Handler(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://回复已提交，重新加载
                activity.pageNumber = 1;
                activity.firstLoad = true;
                activity.loadComments();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
