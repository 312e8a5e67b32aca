/*
 * Handler for the feedback screen. Message code 0 reloads the feedback history; any other code
 * only gets the default Handler handling.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {

    final FeedbackActivity activity;

    FeedbackHandler(FeedbackActivity feedbackActivity) {
        activity = feedbackActivity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 0: {
            activity.loadHistory();
            break;
        }
       
        }
        super.handleMessage(message);
    }
}
