/*
 * Handles the reply to a favorites-list request for MyMsgActivity; the reply replaces the
 * activity's list rather than adding to it. If the reply's size equals itemCount, nothing new
 * arrived: the adapter is rebuilt with the current list in the requested editing mode or, when the
 * loading footer is showing, paging stops. Otherwise the list, page number, item count and adapter
 * are all replaced, and the stored collection flags are rewritten from the new list. Both outcomes
 * and failures hide the message dialog.
 */
package com.solrovia.news.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.adapter.NewsListViewAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

class MyMsgCallback implements UICallbackListener {
    final MyMsgActivity activity;
    /**
     * Editing mode passed to every adapter this callback builds.
     */
    final boolean editing;

    MyMsgCallback(MyMsgActivity myMsgActivity, boolean z) {
        this.activity = myMsgActivity;
        this.editing = z;
    }

    @Override
    public void onSuccess(Object obj) {
        handleNewsList((NewsList) obj);
    }

    public void handleNewsList(NewsList newsList) {
        // For example, with itemCount 20, a reply of 20 items means there are no more favorites,
        // while 30 items bumps pageNumber and sets itemCount to 30.
        if (newsList.result.size() == this.activity.itemCount) {
            if (this.activity.loadingView.getVisibility() != View.VISIBLE) { // 切换编辑状态的重载 (翻页时尾部在显示)
                this.activity.adapter = new NewsListViewAdapter(this.activity, this.activity.newsList, this.activity.handler, this.editing, (short) -1);
                this.activity.listView.setAdapter(this.activity.adapter);
                Log.v(this.activity.logTag, "现在新闻数-----》" + this.activity.newsList.size());
            } else {
                Toast.makeText(this.activity, "暂没有更多收藏", Toast.LENGTH_SHORT).show();
                this.activity.canLoadMore = false;
            }
            this.activity.loadingView.setVisibility(View.GONE);
            // A new adapter starts the list at the top, so lastPosition restores where the user
            // was.
            this.activity.listView.setSelection(this.activity.lastPosition);
        } else {
            this.activity.pageNumber++;
            this.activity.newsList = newsList.result;
            this.activity.adapter = new NewsListViewAdapter(this.activity, this.activity.newsList, this.activity.handler, this.editing, (short) -1);
            this.activity.listView.setAdapter(this.activity.adapter);
            this.activity.itemCount = this.activity.newsList.size();
            this.activity.loadingView.setVisibility(View.GONE);
            this.activity.listView.setSelection(this.activity.lastPosition);
            Log.v(this.activity.logTag, "现在新闻数-----<<" + this.activity.newsList.size());
            // The stored flags are cleared first so that favorites missing from the reply lose
            // their flag; null entries are skipped.
            this.activity.coreAction11.getSharedPreferencesFilesMgr().clearUserCollectionInfo();
            for (int i = 0; i < this.activity.newsList.size(); i++) {
                if (this.activity.newsList.get(i) != null) {
                    this.activity.coreAction11.getSharedPreferencesFilesMgr().saveUserCollectionInfo(((News) this.activity.newsList.get(i)).news_id, 1);
                }
            }
        }
        this.activity.dismissMessageDialog();
    }

    @Override
    public void onFailure(int errorCode, String message) {
        // The footer is hidden on failure as well, so the loading row does not stay on screen.
        this.activity.loadingView.setVisibility(View.GONE);
        Toast.makeText(this.activity, ReturnErrorHelper.getErrorMessage(errorCode, message), Toast.LENGTH_SHORT).show();
        this.activity.dismissMessageDialog();
    }
}
