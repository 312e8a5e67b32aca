/*
 * Fills a CommendLev2Activity with one page of a comment thread: the parent comment and its news,
 * the host comments in the hot list, and the replies gathered across pages in the new list. It
 * also updates the paging state on the activity, namely pageNumber, hotCount and firstLoad, along
 * with the load-more text.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.CommendLev2;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendAdapter;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.ReturnErrorHelper;

class CommendLev2LoadCallback implements UICallbackListener
{

    final CommendLev2Activity activity;

    CommendLev2LoadCallback(CommendLev2Activity commendLev2Activity)
    {
        activity = commendLev2Activity;
    }

    @Override
    public  void onSuccess(Object obj) {
        bindData((CommendLev2)obj);
    }
    public void bindData(CommendLev2 commendLev2)
    {
        activity.hotCommends = commendLev2.new_comment;
        activity.imageLoader.displayImage(commendLev2.avatar_url, activity.parentAvatarImage, activity.options); //显示评论头像
        activity.parentNameText.setText(commendLev2.nickname);
        activity.parentTimeText.setText(DateUtils.timeAgo(commendLev2.create_time));
        activity.parentCommendText.setText(commendLev2.content);
        // An empty image string hides the news picture instead of loading it.
        if(!commendLev2.news.image.equals("")) //评论新闻图片
            activity.imageLoader.displayImage(commendLev2.news.image, activity.newsPtImage, activity.options);
        else
            activity.newsPtImage.setVisibility(View.GONE);
        activity.newsCtText.setText(commendLev2.news.title);
        // Page 1 starts the gathered list from this response; later pages append to newCommends
        // and make hotCommends point at the same grown list.
        if(activity.pageNumber == 1)
        {
            activity.newCommends = activity.hotCommends;
        } else
        {
            for(int i = 0; i < activity.hotCommends.size(); i++)
            {
                activity.newCommends.add(activity.hotCommends.get(i));
            }

            activity.hotCommends = activity.newCommends;
        }
        CommendAdapter commendadapter = new CommendAdapter(activity, commendLev2.host_comment, R.layout.commend_list_item, commendLev2.news.news_id, 0, activity.handler);
        // Each list's height is set from its adapter before the adapter is attached.
        CommendLev2Activity.setListViewHeight(activity.hotCommendsList, commendadapter);
        activity.hotCommendsList.setAdapter(commendadapter);
        commendadapter = new CommendAdapter(activity, activity.hotCommends, R.layout.commend_list_item, commendLev2.news.news_id, 5, activity.handler);
        CommendLev2Activity.setListViewHeight(activity.newCommendsList, commendadapter);
        activity.newCommendsList.setAdapter(commendadapter);
        activity.hotCommendLabel.setVisibility(View.VISIBLE);
        activity.newCommendLabel.setVisibility(View.VISIBLE);
        activity.moreCommendsText.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.hotCommendsList.setVisibility(View.VISIBLE);
        activity.newCommendsList.setVisibility(View.VISIBLE);
        // Empty host comments hide the hot section; an empty gathered list hides the new section
        // and shows the no-comment text.
        if(commendLev2.host_comment.size() == 0)
        {
            activity.hotCommendLabel.setVisibility(View.GONE);
            activity.hotCommendsList.setVisibility(View.GONE);
        }
        if(activity.hotCommends.size() == 0)
        {
            activity.newCommendLabel.setVisibility(View.GONE);
            activity.newCommendsList.setVisibility(View.GONE);
            activity.moreCommendsText.setText("暂无评论");
            activity.progressBar.setVisibility(View.GONE);
            activity.firstLoad = false;
        } else
        {
            activity.moreCommendsText.setText("正在加载更多评论...");
            activity.firstLoad = true;
            // Example: page 1 with 7 replies shows no more and stays on page 1; page 1 with 10
            // replies and a different hotCount moves to page 2 with hotCount 10; if page 2 adds 3,
            // size 13 differs from 10, so paging goes on; a page adding nothing leaves size equal
            // to hotCount and ends it.
            if(activity.hotCount == activity.hotCommends.size() || activity.pageNumber == 1 && activity.hotCommends.size() < 10)
            {
                activity.moreCommendsText.setText("已没有更多评论");
                activity.progressBar.setVisibility(View.GONE);
                activity.firstLoad = false;
            }
            // The page advances whenever the gathered total is at least 10, not the size of this
            // response alone.
            if(activity.hotCommends.size() >= 10)
                activity.pageNumber = activity.pageNumber + 1;
            activity.hotCount = activity.hotCommends.size();
            // On later pages the new list is scrolled to newCount.
            if(activity.pageNumber != 1)
                activity.newCommendsList.setSelection(activity.newCount);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        Toast.makeText(activity, ReturnErrorHelper.getErrorMessage(code,msg), Toast.LENGTH_SHORT).show();
        // A failure leaves firstLoad true, the same value used while more pages remain.
        activity.firstLoad = true;
    }
}
