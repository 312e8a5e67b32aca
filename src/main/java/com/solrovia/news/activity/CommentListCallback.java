/*
 * Receives a page of comments for MyMsgActivity and writes the outcome straight into the
 * activity's fields. On success the returned list replaces the shown comments; on failure an error
 * toast is shown. Both paths hide the loading view and call finishLoading, so the activity can
 * start another load.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.CommendLev1List;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendListAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

class CommentListCallback
  implements UICallbackListener
{
  final MyMsgActivity activity;
  
  CommentListCallback(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onSuccess(Object obj)
  {
    showComments((CommendLev1List)obj);
  }
  
  public void showComments(CommendLev1List paramCommendLev1List)
  {
    // Results are judged by length alone. For example, 20 items after 10 counts as a new page and
    // bumps pageNumber, while 10 after 10 means nothing new, so canLoadMore is cleared.
    if (paramCommendLev1List.result.size() != this.activity.itemCount)
    {
      this.activity.pageNumber += 1;
      this.activity.commentList = paramCommendLev1List.result;
      this.activity.commentAdapter = new CommendListAdapter(this.activity, this.activity.commentList, R.layout.commendlev1for_list_item, this.activity.handler);
      this.activity.listView.setAdapter(this.activity.commentAdapter);
      this.activity.itemCount = this.activity.commentList.size();
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.listView.setSelection(this.activity.lastPosition);
    }
    else
    {
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.listView.setSelection(this.activity.lastPosition);
      Toast.makeText(this.activity, "暂没有更多评论", Toast.LENGTH_SHORT).show();
      this.activity.canLoadMore = false;
    }
    this.activity.finishLoading();
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.loadingView.setVisibility(View.GONE);
    this.activity.finishLoading();
    Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
  }
}
