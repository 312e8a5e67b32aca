/*
 * Callback for a record upload from RecordCommendActivity that only writes a debug log line for
 * success or failure, tagged with the activity's className.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

 class RecordUploadCallback implements UICallbackListener {
    final RecordCommendActivity activity;

     RecordUploadCallback(RecordCommendActivity host) {
        this.activity = host;
    }

    public void onSuccess(Object obj) {
        onUploadSuccess((CommentId)obj);
    }

    public void onUploadSuccess(CommentId info) {
        Log.d(this.activity.className, "** 记事上传成功");
    }

    /**
     * The error code and message are neither logged nor shown.
     */
    public void onFailure(int errorCode, String msg) {
        Log.d(this.activity.className, "** 记事上传失败");
    }
}
