/*
 * Callback for a comment-post request: success does nothing with the returned empty object.
 * Failure is only logged, with code 1 reported as already commented and any other code as a failed
 * comment, each followed by the server text.
 */
package com.solrovia.news.activity;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class CommentPostListener implements UICallbackListener {
  final NewsContectActivity activity;

  CommentPostListener(NewsContectActivity newsContectActivity) {
    this.activity = newsContectActivity;
  }

  @Override
  public void onSuccess(Object obj) {
    onCommentPosted((NullObject) obj);
  }

  public void onCommentPosted(NullObject nullObject) {
  }

  @Override
  public void onFailure(int errCode, String exp) {
    if (errCode == 1) {
      Log.e(NewsContectActivity.TAG, "errorEvent = " + errCode + "：您已点评过：" + exp);
    } else {
      Log.e(NewsContectActivity.TAG, "errorEvent = " + errCode + "：点评失败：" + exp);
    }
  }
}
