package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.view.LinearLayoutManagerWrapper;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.NetRequest.ReqSpecialList;
import com.solrovia.news.R;
import com.solrovia.news.adapter.NewsListAdapter;
import com.solrovia.news.recycleview.recyclerview.WrapperAdapter;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题新闻列表页
 */
public class SpecialActivity extends BaseActivity {
	Context context = this;
	PerformanceData performanceData = new PerformanceData();
	List<News> displayedNews = new ArrayList<News>();
	List<News> newsList;
	int loadedCount = 0;
	NewsListAdapter adapter;
	Handler handler = new SpecialHandler(this);
	RecyclerView listView;
	WrapperAdapter recyclerAdapter;
	RecyclerView.LayoutManager layoutManager;
	View loadingFooter;
	View headView;
	View headLayout;
	TextView headContent;
	ImageView headImage;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = DisplayOptionsFactory.create();
	int topicId;

	/**
	 * 启动专题页
	 * @param news 专题新闻
	 */
	public static void start(Context context, News news) {
		Intent intent = new Intent(context, SpecialActivity.class);
		intent.putExtra("topic_id", news.news_id);
		intent.putExtra("title", news.title);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special);
		topicId = getIntent().getIntExtra("topic_id", 0);
		((TextView) findViewById(R.id.tvSpecialTitle)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.imgVSpecialBack).setOnClickListener(new SpecialBackClickListener(this));
		listView = (RecyclerView) findViewById(R.id.rvSpecialList);
		layoutManager = new LinearLayoutManagerWrapper(this);
		listView.addOnScrollListener(new SpecialScrollListener(this));
		loadingFooter = getLayoutInflater().inflate(R.layout.below_load, null);
		loadingFooter.setVisibility(View.GONE);
		headView = getLayoutInflater().inflate(R.layout.special_head, null);
		headLayout = headView.findViewById(R.id.rlySpecialHead);
		headContent = (TextView) headView.findViewById(R.id.tvSpecialHead);
		headImage = (ImageView) headView.findViewById(R.id.imgVSpecialHead);
		loadSpecialList();
	}

	final void loadSpecialList() {
		ReqSpecialList req = new ReqSpecialList();
		req.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		req.topic_id = topicId;
		req.option = 0;
		req.uuid = UserIdentity.getUserKey();
		req.t_login = UserIdentity.getLoginType();
		req.equip_type = 0;
		coreAction.getSpecialList(req, new SpecialNewsListCallback(this));
		performanceData.startToWatch(PerformanceData.NEWS_SUBJECT);
		showMessageDialog("正在加载...");
	}

	final void openNews(Message msg) {
		News news = (News) msg.obj;
		if (news.level == 3 || news.skip_way == 2) {
			PhotoNewsContentActivity.start(this, news.news_id, news.title, news.summary, news.image,
					4, 0L, news.like_count, news.dislike_count, news.channel_id, news.labels, topicId);
		} else {
			NewsContectActivity.startWithLevel(this, news.news_id, news.title, news.summary, news.image,
					4, 0L, news.like_count, news.dislike_count, news.channel_id, news.labels, topicId, news.level);
		}
	}
}
