package com.solrovia.news.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.adapter.NewsListAdapter;
import com.solrovia.news.recycleview.recyclerview.RecyclerViewUtils;
import com.solrovia.news.recycleview.recyclerview.WrapperAdapter;
import com.solrovia.news.upload.ReturnErrorHelper;

/**
 * 专题新闻列表回调
 */
class SpecialNewsListCallback implements UICallbackListener {

	final SpecialActivity activity;

	SpecialNewsListCallback(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object data) {
		showSpecialNews((NewsList) data);
	}

	@Override
	public void onFailure(int errorCode, String message) {
		activity.dismissMessageDialog();
		activity.performanceData.endToWatch(activity.context,
				8, false);
		Toast.makeText(activity,
				ReturnErrorHelper.getErrorMessage(errorCode, message),
				Toast.LENGTH_SHORT).show();
	}

	public void showSpecialNews(NewsList model) {
		activity.dismissMessageDialog();
		activity.performanceData.endToWatch(activity.context,
				8, true);
		activity.displayedNews.clear();
		activity.newsList = model.result;
		if (activity.newsList == null || activity.newsList.size() == 0) {
			Toast.makeText(activity, "额？出错了...", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			if (activity.newsList.size() <= 10) {
				activity.displayedNews = activity.newsList;
			} else {
				for (int i = 0; i < 10; i++) {
					activity.displayedNews.add(activity.newsList.get(i));
				}
			}
			activity.loadedCount = activity.displayedNews.size();

			activity.adapter = new NewsListAdapter(activity,
					activity.displayedNews, activity.handler,
					(short) -2);
			activity.listView.setAdapter(activity.adapter);
			activity.recyclerAdapter = new WrapperAdapter(activity.adapter);
			activity.listView.setAdapter(activity.recyclerAdapter);
			activity.listView.setLayoutManager(activity.layoutManager);

			RecyclerViewUtils.setFooterView(activity.listView, activity.loadingFooter);

			//专题头信息
			if (activity.newsList.get(0).specialImage == null
					|| activity.newsList.get(0).specialTitle == null) {

				activity.headView.setVisibility(View.GONE);
				activity.headLayout.setVisibility(View.GONE);

			} else {
				if (!TextUtils.isEmpty(activity.newsList.get(0).specialTitle)
						&& !TextUtils.isEmpty(activity.newsList.get(0).specialImage)
						&& activity.newsList.get(0).specialImage.startsWith("http")) {

					RecyclerViewUtils.setHeaderView(activity.listView, activity.headView);
					activity.headView.setVisibility(View.VISIBLE);
					activity.headContent.setText(activity.newsList.get(0).specialTitle);
					if (activity.coreAction.getSharedPreferencesSingleFileMgr()
							.getInt("photo", 0) == 1) {
						activity.headImage.setVisibility(View.GONE);
					} else {
						activity.imageLoader.displayImage(activity.newsList.get(0).specialImage,
								activity.headImage, activity.displayOptions);
					}
				} else {
					activity.headView.setVisibility(View.GONE);
					activity.headLayout.setVisibility(View.GONE);
				}
			}
		}
	}
}
