/*
 * Fills the feedback screen's list from the fetched feedback history. On success it builds the
 * adapter from parseChat's output, scrolls to the newest entry, advances pageNumber and records
 * that feedback exists. On failure it shows a toast. Every path stops the pull-to-refresh spinner.
 */
package com.solrovia.news.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.adapter.FeedbackAdapter;

import java.util.List;

class FeedbackHistoryCallback implements UICallbackListener {

    final FeedbackActivity activity;

    FeedbackHistoryCallback (final FeedbackActivity c) {  activity = c; }

    @Override
    public void onSuccess(Object obj) {
        // The reply is cast unchecked to List<FeedBackHistory>.
        showFeedbackHistory((List<FeedBackHistory>) obj);
    }

    @Override
    public void onFailure(int statusCode, String statusMessage) {

        Log.v("***feedback", "*** feedback error = " + statusCode);

        Toast.makeText(activity, "获取反馈记录获取失败", Toast.LENGTH_SHORT).show();
        activity.refreshLayout.setRefreshing(false);
    }

    public void showFeedbackHistory(List<FeedBackHistory> feedBackHistories){
        // An empty page leaves the adapter, the scroll position and pageNumber unchanged.
        if(feedBackHistories.size() == 0){
            activity.refreshLayout.setRefreshing(false);
            return;
        }

        //列表适配器
        activity.adapter = new FeedbackAdapter(activity, activity.parseChat(feedBackHistories));
        activity.recyclerView.setAdapter(activity.adapter);
        activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        //列表定位最后一项显示
        if (feedBackHistories.size() - 1 >= 0) {
            activity.recyclerView.scrollToPosition(feedBackHistories.size() - 1);
        }
        activity.pageNumber += 1;
        //释放刷新控件
        activity.refreshLayout.setRefreshing(false);
        //记录是否有反馈
        activity.coreAction.getSharedPreferencesSingleFileMgr();
        // The key is written through the static SharedPreferencesMgr.setInt; the result of the
        // getter call above is not used.
        SharedPreferencesMgr.setInt("feedbacknums", 1);
    }
}
