/*
 * Receives a page of news for MyMsgActivity and, like the comment callback, decides by list length
 * whether anything new arrived. A new length replaces newsList, builds a NewsListViewAdapter with
 * mode value -2 and restores the scroll position. An equal length turns further loading off and
 * shows a toast. Every path ends with finishLoading.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.adapter.NewsListViewAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

class NewsListCallback
  implements UICallbackListener
{
  final MyMsgActivity activity;
  
  NewsListCallback(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onSuccess(Object obj)
  {
    showNews((NewsList)obj);
  }
  
  public void showNews(NewsList paramNewsList)
  {
    if (paramNewsList.result.size() != this.activity.itemCount)
    {
      this.activity.pageNumber += 1;
      this.activity.newsList = paramNewsList.result;
      // The adapter is recreated rather than updated, so the whole list is rebound; setSelection
      // at lastPosition then keeps the user near where they were.
      this.activity.adapter = new NewsListViewAdapter(this.activity, this.activity.newsList, this.activity.handler, (short)-2);
      this.activity.listView.setAdapter(this.activity.adapter);
      this.activity.itemCount = this.activity.newsList.size();
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.listView.setSelection(this.activity.lastPosition);
    }
    else
    {
      this.activity.loadingView.setVisibility(View.GONE);
      this.activity.listView.setSelection(this.activity.lastPosition);
      Toast.makeText(this.activity, "暂没有更多已读", Toast.LENGTH_SHORT).show();
      this.activity.canLoadMore = false;
    }
    this.activity.finishLoading();
  }
  
  public void onFailure(int errorCode, String message)
  {
    this.activity.loadingView.setVisibility(View.GONE);
    Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
    this.activity.finishLoading();
  }
}
