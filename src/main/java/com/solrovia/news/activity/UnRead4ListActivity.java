package com.solrovia.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendList;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.UnreadCommendsAdapter;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * 未读回复列表
 */
public class UnRead4ListActivity extends SwipeBackBaseActivity implements AbsListView.OnScrollListener {

	String tag = "UnRead4ListActivity";
	private CoreAction coreAction15 = IIMNapplication.getInstance().getCoreAction();

	ListView listView;
	View footerView;
	UnreadCommendsAdapter adapter;
	List<Commends> commentList = new ArrayList<Commends>();
	Handler handler = new UnRead4ListHandler(this);

	long lastRefreshTime = 0;//最后一条回复的comment_id
	int pageNumber = 1;
	int firstVisibleItem = 0;
	int totalItemCount = 0;
	private int lastVisibleItem = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unread_list);
		listView = (ListView) findViewById(R.id.lvUnreadCommends);
		findViewById(R.id.imgUnreadListBack).setOnClickListener(new UnRead4ListCloseListener(this));
		footerView = getLayoutInflater().inflate(R.layout.below_load, null);
		listView.addFooterView(footerView);
		listView.setOnScrollListener(this);
		loadUnReadList();
	}

	/**
	 * 加载回复我的评论（下一页）
	 */
	void loadUnReadList() {
		ReqCommendList params = new ReqCommendList();
		params.comment_id = lastRefreshTime;
		params.page_number = pageNumber;
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "getUnReadComments";
		request.params = new Gson().toJson(params);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction15.getSharedPreferencesFilesMgr().getUserId();
		coreAction15.getAllCommendList(request, new UnReadListCallback(this));
	}

	/**
	 * 打开回复详情
	 */
	void openCommentDetail(Commends commend) {
		commend.hasRead = 1;
		Intent intent = new Intent(this, UnReadContentActivity.class);
		intent.putExtra("commend", commend);
		startActivity(intent);
	}

	//滚动到底部时加载下一页
	@Override
	public void onScrollStateChanged(AbsListView absListView, int newState) {
		if (lastVisibleItem == totalItemCount && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			footerView.setVisibility(View.VISIBLE);
			loadUnReadList();
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.firstVisibleItem = firstVisibleItem;
		lastVisibleItem = firstVisibleItem + visibleItemCount - 1;
	}
}
