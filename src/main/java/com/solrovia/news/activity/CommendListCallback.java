/*
 * Handles a comment-list result for PhotoCommendsActivity by writing straight into the activity's
 * fields. Each page's comments are merged into the running list, the host-comment list is rebound,
 * and the section visibility, load-more label and next page number are set from the list sizes.
 * pageNumber and hotCount carry state from one call to the next, and CommendPostCallback resets
 * them to reload from page 1.
 */
package com.solrovia.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.CommendLev1;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendsAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;
import com.solrovia.news.view.FullyLinearLayoutManager;

class CommendListCallback implements UICallbackListener {
    final PhotoCommendsActivity activity;

    CommendListCallback(PhotoCommendsActivity host) {
        this.activity = host;
    }

    public void onSuccess(Object obj) {
        handleCommendList((CommendLev1)obj);
    }

    public void handleCommendList(CommendLev1 info) {
        this.activity.performanceData.endToWatch(this.activity, PerformanceData.NEWS_COMMENT, true);
        CommendLev1 commends = new CommendLev1();
        this.activity.hotCommends = info.new_comment;
        int count;
        if (this.activity.pageNumber == 1) {
            // On page 1, newCommends becomes the same list object as hotCommends, so later pages
            // append into that shared list.
            this.activity.newCommends = this.activity.hotCommends;
        } else {
            // hotCount keeps the size before this page is appended, for the no-more check below.
            // For example, with 10 held and 3 arriving, hotCount is 10 and the merged size is 13.
            this.activity.hotCount = this.activity.newCommends.size();
            for (count = 0; count < this.activity.hotCommends.size(); ++count) {
                this.activity.newCommends.add(this.activity.hotCommends.get(count));
            }
            this.activity.hotCommends = this.activity.newCommends;
        }

        // The host comments get a new adapter (passing 0) on every call. The merged list gets a
        // new adapter (passing 1) only on page 1 or when none exists; otherwise its data is
        // swapped in place.
        CommendsAdapter adapter = new CommendsAdapter(this.activity, info.host_comment, R.layout.commend_list_item, this.activity.newsId, 0, this.activity.handler);
        this.activity.hotCommendsView.setAdapter(adapter);
        this.activity.hotCommendsView.setLayoutManager(new FullyLinearLayoutManager(this.activity));
        if (this.activity.commendAdapter == null || this.activity.pageNumber == 1) {
            this.activity.commendAdapter = new CommendsAdapter(this.activity, this.activity.hotCommends, R.layout.commend_list_item, this.activity.newsId, 1, this.activity.handler);
            this.activity.newCommendsView.setAdapter(this.activity.commendAdapter);
            this.activity.newCommendsView.setLayoutManager(new LinearLayoutManager(this.activity));
        } else {
            this.activity.commendAdapter.setCommends(this.activity.hotCommends);
        }

        this.activity.hotCommendsIcon.setVisibility(View.VISIBLE);
        this.activity.newCommendsIcon.setVisibility(View.VISIBLE);
        this.activity.moreCommendsButton.setVisibility(View.VISIBLE);
        this.activity.hotCommendsView.setVisibility(View.VISIBLE);
        this.activity.newCommendsView.setVisibility(View.VISIBLE);
        if (info.host_comment.size() == 0) {
            this.activity.hotCommendsIcon.setVisibility(View.GONE);
            this.activity.hotCommendsView.setVisibility(View.GONE);
        }

        if (this.activity.hotCommends.size() == 0) {
            this.activity.newCommendsIcon.setVisibility(View.GONE);
            this.activity.newCommendsView.setVisibility(View.GONE);
            this.activity.moreCommendsButton.setText("暂无评论");
        } else {
            this.activity.moreCommendsButton.setText("加载更多评论");
            // An unchanged size means the page added nothing. For example, with 13 held, an empty
            // page gives 13 == 13, so the no-more toast and label are shown.
            if (this.activity.hotCount == this.activity.hotCommends.size()) {
                Toast.makeText(IIMNapplication.getInstance(), "已没有更多评论", Toast.LENGTH_SHORT).show();
                this.activity.moreCommendsButton.setText("已没有更多评论");
            }

            // The page only advances once the merged list has at least 9 entries. For example, 10
            // comments on page 1 move it to 2, while 5 keep it at 1.
            if (this.activity.hotCommends.size() >= 9) {
                this.activity.pageNumber++;
            }

            this.activity.hotCount = this.activity.hotCommends.size();
        }

    }

    public void onFailure(int errorCode, String msg) {
        // Ends the comment timer as failed and logs the mapped error; the lists already shown are
        // left unchanged.
        this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_COMMENT, false);
        Log.e(PhotoCommendsActivity.sourceName, "获取用户评论列表失败: " + ReturnErrorHelper.getErrorMessage(errorCode, msg));
    }
}
