/*
 * Moves the activity's progress bar each time a message with code 7 arrives, with a step that
 * shrinks so the bar slows as it fills.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 用于控制progress的状态
 */
class AdWebHandler extends Handler {
    final AdWebActivity activity;

    AdWebHandler(AdWebActivity adWebActivity) {
        activity = adWebActivity;
    }

    @Override
    public void handleMessage(final Message what) {
        switch (what.what) {
        case 7:// 推进进度，步长逐渐减小
            activity.progressBar.setProgress(activity.progressStep);
            // The limit drops by 2 per message until it is below 5. For example, a limit of 9
            // gives steps of +7, then +5, then +3, and +3 from then on.
            if (activity.progressLimit >= 5)
                activity.progressLimit = activity.progressLimit - 2;
            activity.progressStep = activity.progressStep + activity.progressLimit;
            break;
        }
    }
}
