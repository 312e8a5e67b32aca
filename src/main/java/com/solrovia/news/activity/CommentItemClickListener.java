package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;

class CommentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyMsgActivity activity;
  
  CommentItemClickListener(MyMsgActivity paramMyMsgActivity)
  {
    this.activity = paramMyMsgActivity;
  }
  
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    switch (this.activity.pageType)
    {
    case 3: 
    {
      CommendLev1ForList localCommendLev1ForList = (CommendLev1ForList)paramAdapterView.getItemAtPosition(paramInt);
      if ((localCommendLev1ForList != null) && (localCommendLev1ForList.news != null) && (localCommendLev1ForList.news.news_id != 1))
      {
        Intent localIntent = new Intent(this.activity, CommendLev2Activity4Mine.class);
        localIntent.putExtra("newsId", localCommendLev1ForList.news.news_id);
        localIntent.putExtra("parentId", localCommendLev1ForList.comment_id);
        localIntent.putExtra("commender", localCommendLev1ForList.nickname);
        this.activity.startActivity(localIntent);
      }
      break;
    }
    default: 
      break;
    }
  }
}
