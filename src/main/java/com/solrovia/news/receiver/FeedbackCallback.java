/*
 * Callback for the push feedback request sent by PushUtil.reportPushResult. Both outcomes are only
 * logged, with the channel included: 1, 4 or 5 from the push receivers, or whatever value a
 * notification carried back.
 */
package com.solrovia.news.receiver;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.upload.ReturnErrorHelper;

final class FeedbackCallback implements UICallbackListener {
        final int pushChannel;
        FeedbackCallback(int pushChannel) {
            this.pushChannel = pushChannel;
        }

        @Override
        public void onSuccess(Object data) {
            // Cast to NullObject as in the bind callback; a different result type would throw
            // ClassCastException.
            onFeedbackSuccess((NullObject) data);
        }

        public void onFeedbackSuccess(NullObject response) {
            Log.d("PushCommentUtil", "反馈成功：" + pushChannel);
        }

        @Override
        public void onFailure(int errorno, String strMsg) {
            // Nothing is retried on failure, so a lost report is only visible in this error log.
            Log.e("PushCommentUtil", "反馈失败：" + pushChannel + " : " + ReturnErrorHelper.getErrorMessage(errorno, strMsg));
        }
    }
