package com.solrovia.news.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.CommendList;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.R;
import com.solrovia.news.adapter.UnreadCommendsAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读评论列表回调
 */
class UnReadListCallback implements UICallbackListener {

	final UnRead4ListActivity activity;

	UnReadListCallback(UnRead4ListActivity activity) {
		this.activity = activity;
	}

	@Override
    public void onSuccess(Object data) {
        this.showUnReadList((CommendList) data);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.footerView.setVisibility(View.GONE);
        Log.e(activity.tag, "获取未读列表失败：" + ReturnErrorHelper.getErrorMessage(errorCode, message));
    }


    public void showUnReadList(CommendList model) {
        int listsize = model.result.size();
        long commentId = listsize - 1 >= 0 ? model.result.get(listsize - 1).comment_id: activity.lastRefreshTime;

        if (commentId == activity.lastRefreshTime){
            // 弹出Toast 提醒用户
            activity.footerView.setVisibility(View.GONE); //隐藏尾部视图
            activity.listView.setSelection(activity.firstVisibleItem);
            Toast.makeText(activity, "暂没有最新数据", Toast.LENGTH_SHORT).show();
        } else {
            activity.pageNumber = activity.pageNumber + 1;
            List<Commends> modelList = new ArrayList<Commends>();
            modelList = model.result;

            for (int i = 0; i < modelList.size(); i++) {
                activity.commentList.add(modelList.get(i));
            }
            activity.adapter = new UnreadCommendsAdapter(activity, activity.commentList,
                    R.layout.uncommend_list_item, activity.handler);
            activity.listView.setAdapter(activity.adapter);
            activity.lastRefreshTime = activity.commentList.get(activity.commentList.size() - 1).comment_id;
            activity.totalItemCount = activity.commentList.size();
            activity.footerView.setVisibility(View.GONE); //隐藏尾部视图
            activity.listView.setSelection(activity.firstVisibleItem);
        }
    }
}
