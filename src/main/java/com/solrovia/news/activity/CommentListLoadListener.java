/*
 * Turns a loaded comment page into the article screen's two comment lists and its paging state,
 * and ends the comment-load timing with a success or failure flag. On success it picks a list by
 * the activity's commend mode. It then starts over or appends to the running list depending on the
 * page number, and rebinds both list adapters. Last, it sets which sections are visible and
 * decides whether another page should be fetched. All state lives in fields of the owning
 * activity: this class writes pageNumber, previousCommendCount, hotCommends, newCommends and
 * needRefreshComments directly.
 */
package com.solrovia.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.CommendLev1;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendsAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;
import com.solrovia.news.view.FullyLinearLayoutManager;

class CommentListLoadListener implements UICallbackListener {
    final NewsContectActivity activity;

    CommentListLoadListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        renderCommentList((CommendLev1)obj);
    }

    public void renderCommentList(CommendLev1 commendLev1) {
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_COMMENT, true);
        // A zero count leaves the label's existing text in place rather than writing 0.
        if (commendLev1.likeCount != 0) {
            activity.goodText.setText(String.valueOf(commendLev1.likeCount));
        }
        if (commendLev1.dislikeCount != 0) {
            activity.badText.setText(String.valueOf(commendLev1.dislikeCount));
        }
        new CommendLev1();
        // Mode 3 takes my_comment and mode 4 takes new_comment; any other mode leaves hotCommends
        // holding the list from the previous call.
        switch (activity.commendMode) {
            case 3:
                activity.hotCommends = commendLev1.my_comment;
                break;
            case 4:
                activity.hotCommends = commendLev1.new_comment;
                break;
        }
        // On page 1, newCommends becomes the same list object as hotCommends. Later pages record
        // the old size first and then append, so with 20 loaded and a page of 10,
        // previousCommendCount becomes 20 and the list grows to 30.
        if (activity.pageNumber == 1) {
            activity.newCommends = activity.hotCommends;
        } else {
            activity.previousCommendCount = activity.newCommends.size();
            for (int i1 = 0; i1 < activity.hotCommends.size(); i1++) {
                activity.newCommends.add(activity.hotCommends.get(i1));
            }
            activity.hotCommends = activity.newCommends;
        }
        // The host_comment adapter (mode 0) is rebuilt on every call. The main list adapter (mode
        // 1) is rebuilt only on page 1 or when none exists; otherwise replaceCommends gets the
        // merged list and the count from before this page.
        CommendsAdapter commendsAdapter = new CommendsAdapter(activity, commendLev1.host_comment, R.layout.commend_list_item, activity.newsId, 0, activity.loadHandler);
        activity.hotCommendsList.setAdapter(commendsAdapter);
        activity.hotCommendsList.setLayoutManager(new FullyLinearLayoutManager(activity));
        if (activity.commendAdapter == null || activity.pageNumber == 1) {
            activity.commendAdapter = new CommendsAdapter(activity, activity.hotCommends, R.layout.commend_list_item, activity.newsId, 1, activity.loadHandler);
            activity.newCommendsList.setAdapter(activity.commendAdapter);
            activity.newCommendsList.setLayoutManager(new LinearLayoutManager(activity));
        } else {
            activity.commendAdapter.replaceCommends(activity.hotCommends, activity.previousCommendCount);
        }
        // Every section is shown first, then sections with nothing to display are hidden.
        activity.hotCommendsImage.setVisibility(View.VISIBLE);
        activity.hotCommendsList.setVisibility(View.VISIBLE);
        activity.newCommendsImage.setVisibility(View.VISIBLE);
        activity.moreCommendsText.setVisibility(View.VISIBLE);
        activity.commendProgressBar.setVisibility(View.VISIBLE);
        if (commendLev1.host_comment.size() == 0) {
            activity.hotCommendsImage.setVisibility(View.GONE);
            activity.hotCommendsList.setVisibility(View.GONE);
        }
        if (activity.hotCommends.size() == 0) {
            activity.newCommendsImage.setVisibility(View.GONE);
            activity.newCommendsList.setVisibility(View.GONE);
            activity.commendProgressBar.setVisibility(View.GONE);
            // The text reads "no comments yet", and needRefreshComments is cleared because there
            // is nothing further to page through.
            activity.moreCommendsText.setText("暂无评论");
            activity.needRefreshComments = false;
        } else {
            activity.newCommendsList.setVisibility(View.VISIBLE);
            activity.moreCommendsText.setText("正在加载更多评论...");
            // Equal sizes mean the last page added nothing, so paging stops with a "no more
            // comments" text. Otherwise, as with 30 against 20, the page number advances and 30
            // becomes the baseline for the next page.
            if (activity.previousCommendCount == activity.hotCommends.size()) {
                activity.moreCommendsText.setText("已没有更多评论");
                activity.commendProgressBar.setVisibility(View.GONE);
                activity.needRefreshComments = false;
            } else {
                activity.pageNumber++;
                activity.previousCommendCount = activity.hotCommends.size();
                activity.needRefreshComments = true;
            }
        }
    }

    @Override
    public void onFailure(int errCode, String exp) {
        // Failure sets needRefreshComments to true, so another load stays possible.
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_COMMENT, false);
        Log.e(NewsContectActivity.TAG, "获取用户评论列表失败: " + ReturnErrorHelper.getErrorMessage(errCode, exp));
        activity.needRefreshComments = true;
    }
}
