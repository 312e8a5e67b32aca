package com.solrovia.news.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.solrovia.model.Entity.business.DataMD.Commends;

/**
 * 评论二级页列表点击
 */
class CommendLev2ItemClickListener implements AdapterView.OnItemClickListener {

	final CommendLev2Activity activity;

	CommendLev2ItemClickListener(CommendLev2Activity commendLev2Activity) {
		this.activity = commendLev2Activity;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Commends clickedCommend = (Commends) parent.getItemAtPosition(position);
        if (clickedCommend.user_id != activity.coreAction.getSharedPreferencesFilesMgr().getUserId()) {
            Intent intent = new Intent(activity, CommendDialogActivity.class);
            intent.putExtra("newsId", activity.newsId);
            intent.putExtra("parentId", clickedCommend.comment_id);
            intent.putExtra("commender", clickedCommend.nickname);

            intent.putExtra("option", "NewsContectActivity");
            activity.startActivityForResult(intent, 6);
        }
    }

}
