/*
 * Handles taps on a comment row. Unless the comment was written by the logged-in user, it opens
 * the comment dialog as a reply, passing the news id, the tapped comment as parent and that
 * comment's author nickname.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrovia.model.Entity.business.DataMD.Commends;

class CommendItemClickListener implements AdapterView.OnItemClickListener
{
    final CommendLev2Activity4Mine activity;

    CommendItemClickListener(CommendLev2Activity4Mine commendLev2Activity4Mine)
    {
        activity = commendLev2Activity4Mine;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Commends commends = (Commends)adapterview.getItemAtPosition(i);
        // Taps on the user's own comments do nothing. Request code 6 routes the dialog's result
        // back to the comment activity's onActivityResult.
        if(commends.user_id != activity.coreAction.getSharedPreferencesFilesMgr().getUserId())
        {
            Intent intent = new Intent(activity, CommendDialogActivity.class);
            intent.putExtra("newsId", activity.newsId);
            intent.putExtra("parentId", commends.comment_id);
            intent.putExtra("commender", commends.nickname);
            intent.putExtra("option", "NewsContectActivity");
            activity.startActivityForResult(intent, 6);
        }
    }
}
