/*
 * Handles taps on rows of MyMsgActivity's list, but only while the activity's pageType is 3. In
 * that case a tap opens CommendLev2Activity4Mine for the tapped CommendLev1ForList comment,
 * passing its news id, its comment id as "parentId" and its nickname.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;

class CommentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MyMsgActivity activity;
  
  CommentItemClickListener(MyMsgActivity activity)
  {
    this.activity = activity;
  }
  
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    switch (this.activity.pageType)
    {
    case 3: 
    {
      CommendLev1ForList comment = (CommendLev1ForList)parent.getItemAtPosition(position);
      // A null row, a missing news object or a news id equal to 1 is ignored.
      if ((comment != null) && (comment.news != null) && (comment.news.news_id != 1))
      {
        Intent intent = new Intent(this.activity, CommendLev2Activity4Mine.class);
        intent.putExtra("newsId", comment.news.news_id);
        intent.putExtra("parentId", comment.comment_id);
        intent.putExtra("commender", comment.nickname);
        this.activity.startActivity(intent);
      }
      break;
    }
    default: 
      break;
    }
  }
}
