/*
 * Searches news by keyword and loads more pages as the list scrolls. initViews adds a loading
 * footer and registers this activity as the list's scroll listener. search() sends the current
 * keyword with pageNumber through coreAction.getSearch, passing a SearchCallback, and shows a
 * loading dialog. onScroll tracks the last visible row, and onScrollStateChanged calls search
 * again when scrolling stops at scrollEndIndex while hasMore is true. openNews opens a tapped item
 * in the photo or regular article page with style 4 and opFrom 10006.
 */
package com.solrovia.news.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.NetRequest.ReqSearch;
import com.solrovia.news.R;
import com.solrovia.news.adapter.NewsListViewAdapter;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;

/**  新闻搜索页面  **/
public class SearchActivity extends SwipeBackBaseActivity implements AbsListView.OnScrollListener {
	private TextView searchButton;
	EditText keywordEdit;
	private ImageView backView;
	ListView resultListView;
	NewsListViewAdapter resultAdapter;
	View footerView;
	/**
	 * pageNumber, scrollEndIndex and hasMore are read by this class but never changed in it.
	 */
	List<News> news=new ArrayList<>();
	int pageNumber=1;
	private int lastVisibleIndex=0;
	int scrollEndIndex=0;
	int firstVisibleIndex=0;
	/**
	 * Passed as the behavior source to whichever article page openNews opens.
	 */
	private int opFrom=10006;//用户行为来源是搜索
	boolean hasMore=true;//是否加载更多
	boolean autoLoad=true;//是否初始化
	Handler handler = new SearchHandler(this);

	/**
	 * 重载方法 -- onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
	}

	private void initViews(){
		searchButton = (TextView) findViewById(R.id.tvSearch);
		keywordEdit = (EditText) findViewById(R.id.edSearch);
		backView = (ImageView) this.findViewById(R.id.tvSearchback);
		resultListView = (ListView) findViewById(R.id.msListView);
		// The footer is inflated with no parent and attached as the list footer.
		footerView = getLayoutInflater().inflate(R.layout.below_load, null);
		resultListView.addFooterView(footerView);
		resultListView.setOnScrollListener(this);
		backView.setOnClickListener(new SearchBackClickListener(this));
		searchButton.setOnClickListener(new SearchButtonClickListener(this));
		keywordEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
	}
	/**
	 * Each call reads the keyword fresh from the edit box, so editing the text between pages
	 * changes what the next page searches for.
	 */
	final void search() {
		String keyword = keywordEdit.getText().toString();
		ReqSearch params = new ReqSearch();
		params.page_number = pageNumber;
		// coreAction is not declared here, so it comes from the base class.
		params.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		params.keyword = keyword;
		// option carries the same value as page_number.
		params.option = pageNumber;
		params.uuid=UserIdentity.getUserKey();
		params.t_login=UserIdentity.getLoginType();
		params.equip_type=0;
		params.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		SearchCallback callback = new SearchCallback(this,keyword);
		coreAction.getSearch(params, callback);
		showMessageDialog("正在加载...");
	}

	void openNews(Message msg){
		News news=(News)msg.obj;
		// News ids above 1500000000 are not opened at all.
		if (news.news_id>1500000000) {}//不打开详情
		else {
			//判断新闻是否属于图片新闻 level 3-图片新闻
			if (news.level == 3) {
				PhotoNewsContentActivity.start(this, news.news_id, news.title,
						news.summary, news.image,4 , 0L, news.like_count, news.dislike_count,
						news.channel_id,news.labels,opFrom);
			} else {
				NewsContectActivity.start(this, news.news_id, news.title,
						news.summary, news.image, 4, 0L, news.like_count, news.dislike_count,
						news.channel_id,news.labels,opFrom);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loading starts only when the list is idle, more pages are allowed, and the last visible
		// index equals scrollEndIndex.
		if(lastVisibleIndex==scrollEndIndex&&scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE&&hasMore) {
			footerView.setVisibility(View.VISIBLE);
			search();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		firstVisibleIndex=firstVisibleItem;
		// For example, firstVisibleItem 8 with 5 visible rows gives a last visible index of 12,
		// which counts the footer when it is on screen.
		lastVisibleIndex=firstVisibleItem+visibleItemCount-1;
	}


}
