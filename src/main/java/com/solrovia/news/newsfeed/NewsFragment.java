/*
 * Shows one news channel as a pull-to-refresh list. The list is built from the memo stored for the
 * channel, newer items are requested on refresh, older items are requested when scrolling nears
 * the end, and a tapped item opens in the matching detail screen. Most control passes through
 * NewsHandler messages, so a refresh, the message posted by onCreateView and a channel refresh
 * flag all end in loadNews or showNewsList. Paging state is kept per channel id in preferences: a
 * start for newer pages, an older start and a timestamp, which loadNews, loadOlderNews and
 * showNewsList read and write. Under MainActivity the fragment also drives showRedioControl and
 * hideRedioControl, and under JiJianActivity it hands over its RecyclerView.
 */
package com.solrovia.news.newsfeed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Toast;

import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.utils.NetworkUtil;
import com.elrinix.appbase.view.LinearLayoutManagerWrapper;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.LocationInfo;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqRecommend;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.adapter.NewsAdapter;
import com.solrovia.news.activity.JiJianActivity;
import com.solrovia.news.activity.NewsContectActivity;
import com.solrovia.news.activity.PhotoNewsContentActivity;
import com.solrovia.news.activity.SpecialActivity;
import com.solrovia.news.recycleview.recyclerview.RecyclerViewUtils;
import com.solrovia.news.recycleview.recyclerview.WrapperAdapter;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * The AbsListView callbacks only track lastScrollItem; the RecyclerView reports its scrolling
 * through NewsScrollListener.
 */
public class NewsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,AbsListView.OnScrollListener
{
	SwipeRefreshLayout swipeRefresh;
	View searchHeader;
	RecyclerView recyclerView;
	NewsAdapter newsAdapter;
	WrapperAdapter wrapperAdapter;

	Activity activity;
	MainActivity mainActivity;
	private JiJianActivity jiJianActivity;

	ChannelItemModel channel;
	LinearLayoutManagerWrapper layoutManager;

	int firstVisibleItem;
	int visibleItemCount;
	int totalItemCount;

	/**
	 * Shared by every instance and by the package's handler and listener classes, which reach it
	 * as NewsFragment.action.
	 */
	static CoreAction action = IIMNapplication.getInstance().getCoreAction();

	View footerView;

	/**
	 * Read once, when the fragment is constructed; requestRecommendCount sends this value rather
	 * than a fresh preference read.
	 */
	int recommendStart = action.getSharedPreferencesFilesMgr().getRecomCount();

	String logTag = "NewsFragment4Fresh";

	private boolean isDirty = false;
	/**
	 * Static, and only newInstanceByIndex fills it; both load methods look up the channel name
	 * here and send an empty name while it is null.
	 */
	private static ArrayList<ChannelItemModel> channelList;
	List<News> newsList = new ArrayList<News>();

	private int lastScrollItem = 0;

	/**
	 * Size of the list last shown; sent as nCurNewsCount and compared with lastScrollItem to
	 * trigger older loads.
	 */
	int newsCount = 0;
	/**
	 * Set to 0 when the newer-page start is reset; together with a start of 0 it makes loadNews
	 * leave out the timestamp.
	 */
	int startFlag = 1;

	boolean isVisibleToUser = true;
	static int headHigh = 0;
	/**
	 * Set by openNews and cleared in onResume, so a second tap before returning cannot start a
	 * second detail screen.
	 */
	private boolean newsOpening = false;

	int stateIdle = 0;
	private int stateSaving = 1;
	int stateLoading = 2;
	/**
	 * loadNews waits while this equals stateSaving and sets it back to stateIdle after sending its
	 * request.
	 */
	int saveState = stateIdle;

	PerformanceData performanceData = new PerformanceData();
	private UserActionData userActionData = new UserActionData();
	private static int oldStartNumber = 0;
	static int loadCount = 0;

	/**
	 * Cleared before each older-page load, so a scroll that keeps meeting the trigger sends one
	 * request.
	 */
	boolean canLoadMore = true;
	int scrollDirection = 0;

	/**
	 * Kept from openNews until onResume, so the opened item's comment count can be raised on
	 * return.
	 */
	private boolean hasPendingComment = false;
	private int pendingNewsId = -1;
	private int pendingPosition = -1;
	private News currentNews;

	/**
	 * Static, so it is shared across channels: onCreate sets it and onCreateView clears it after
	 * the flash-status reset.
	 */
	public static boolean firstLaunch = true;
	Handler handler = new NewsHandler(this);

	int headerState = -1;// -1 unset, 0 control hidden, 1 control shown
	private boolean pendingInitialLoad = true;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	/**
	 * Lets NewsHandler, a separate class in the package, reach the private openNews.
	 */
	static void openNewsFromHandler(NewsFragment fragment, News news, int pos)
	{
		fragment.openNews(news, pos);
	}

	static void showToastFromCallback(NewsFragment fragment, String text, int duration)
	{
		fragment.showToast(text, duration);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// With no arguments an empty ChannelItemModel is used, so channel is not null after
		// onCreate.
		Bundle bundle = getArguments();

		if (bundle != null)
			channel = (ChannelItemModel)bundle.getSerializable("channel");
		else
			channel = new ChannelItemModel();

		firstLaunch = true;

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity)
	{
		this.activity = activity;

		// Matched by class name; any other host leaves both references null, which skips the radio
		// control and the recycler hand-over.
		if( activity.getLocalClassName().indexOf("MainActivity") != -1)
		{
			mainActivity = (MainActivity) activity;
		}
		else if(activity.getLocalClassName().indexOf("JiJianActivity") != -1)
		{
			jiJianActivity = (JiJianActivity) activity;
		}
		super.onAttach(activity);
	}	
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		if(isVisibleToUser)
		{
			action.getSharedPreferencesSingleFileMgr();
			// When visible_view is false, the control is hidden whatever the channel.
			boolean isRealUpdate = SharedPreferencesMgr.getBoolean("visible_view", false);

			if (isRealUpdate && mainActivity != null)
			{
				// Non-zero channels show the control; channel 0 follows headerState, which
				// NewsScrollListener sets from the scroll position.
				if (channel.id != 0)
					mainActivity.showRedioControl();
				else if (headerState==0 || headerState==-1)
					mainActivity.hideRedioControl();
				else if (headerState==1)
					mainActivity.showRedioControl();
			}
			else if (mainActivity != null)
				mainActivity.hideRedioControl();

			// Needs the RecyclerView from onCreateView; until then pendingInitialLoad stays true
			// and onCreateView does the hand-over.
			if (jiJianActivity != null && null != recyclerView) {
				pendingInitialLoad = false;
				jiJianActivity.setChannelRecycler(recyclerView);
			}

			this.isVisibleToUser = isVisibleToUser;

			// One bit per channel id. Example: channel 3 tests 1L<<3 = 8, so a flag of 10 (binary
			// 1010) posts message 13 a second later.
			long flag = action.getSharedPreferencesFilesMgr().getChannelRefreshFlag();

			if(this!=null && activity !=null && (flag & (1L << channel.id)) != 0 )
			{
				Message msg = new Message();
				msg.what = 13;
				msg.arg1 = channel.id;

				handler.sendMessageDelayed(msg, 1000);
			}
		}
		else
			this.isVisibleToUser = isVisibleToUser;

		super.setUserVisibleHint(isVisibleToUser);
	}

	public static NewsFragment newInstanceByIndex(int index)
	{
		// The list is reloaded on each call; index must be within it, or ArrayList.get throws
		// IndexOutOfBoundsException.
		channelList = (ArrayList<ChannelItemModel>)action.getLiteOrmManage().getUserList();

		NewsFragment f = new NewsFragment();

		// Supply the channel as an argument.
		Bundle args = new Bundle();
		args.putSerializable("channel", channelList.get(index));
		f.setArguments(args);

		return f;
	}

	public static NewsFragment newInstance(ChannelItemModel channel)
	{
		NewsFragment f = new NewsFragment();

		// Supply the channel as an argument.
		Bundle args = new Bundle();
		args.putSerializable("channel", channel);
		f.setArguments(args);

		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_newsrecycle, null);

		swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.SwipeRefreshLayoutNewsFragment);
		swipeRefresh.setColorSchemeResources(R.color.f);
		swipeRefresh.setBackgroundResource(R.color.transparent);
		swipeRefresh.setOnRefreshListener(this);

		recyclerView = (RecyclerView)view.findViewById(R.id.mListViewR);
		recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		searchHeader = activity.getLayoutInflater().inflate(R.layout.top_search, null);

		layoutManager = new LinearLayoutManagerWrapper(activity);

		searchHeader.setOnClickListener(new SearchClickListener(this));

		footerView = activity.getLayoutInflater().inflate(R.layout.below_load, null);

		// On the first open of the day in a first launch, an unset start of -1 becomes 0 with
		// startFlag 0, so the next loadNews sends no timestamp; the older start becomes 10, one
		// page of ten further on.
		if ( action.getSharedPreferencesFilesMgr().getFirstOpenDayBoolean()  &&  firstLaunch ){

			if (action.getSharedPreferencesFilesMgr().getNewsListStartNumber(channel.id) == -1) {
				action.getSharedPreferencesFilesMgr().saveNewsListStartNumber(channel.id, 0);
				startFlag = 0;
			}

			action.getSharedPreferencesFilesMgr().saveNewsListOldStartNumber(channel.id, 10);
		}

		// reset data
		if (action.getSharedPreferencesFilesMgr().getFlashStatus() && firstLaunch) {
			action.getSharedPreferencesFilesMgr().saveOptionNumber(channel.id, 0);
			firstLaunch = false;
		}

		// Message 2 reaches NewsHandler's default case after this method returns, which calls
		// showNewsList(true).
		Message msg= new Message();
		msg.what = 2;
		msg.obj = true;
		handler.sendMessage(msg);

		recyclerView.setOnScrollListener(new NewsScrollListener(this));

		if (isVisibleToUser && pendingInitialLoad) {
			pendingInitialLoad = false;
			if (jiJianActivity != null && null != recyclerView) {
				jiJianActivity.setChannelRecycler(recyclerView);
			}
		}

		return view;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		// Example: rows 5 to 10 visible with newsCount 10 gives lastScrollItem 10, which starts an
		// older load.
		if (lastScrollItem >= newsCount && canLoadMore) {
			canLoadMore = false;
			footerView.setVisibility(View.VISIBLE);
			loadOlderNews();
		}
	}

	@Override
	public void onScroll(AbsListView view, 
			int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Index of the last visible row: first 5 with 4 visible gives 8.
		lastScrollItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();	
	}
	
	private void openNews(News news, int pos)
	{
		// Recorded first, so onResume can match the returned comment marker against this item.
		this.pendingPosition = pos;
		this.currentNews = news;
		this.hasPendingComment = true;
		this.pendingNewsId = news.news_id;

		// The view count is raised and the row redrawn whether or not a detail screen opens.
		news.browse_count++;
		newsAdapter.replaceNews(news, pos);

		if ( !newsOpening )
		{
			newsOpening = true;

			// these items are not opened from here
			if (news.news_id > 1500000000 || news.level == 4 || news.skip_way == 1) 
				{}
			else if (news.level == 3 || news.skip_way == 2) 
				PhotoNewsContentActivity.start(getActivity(), news.news_id, news.title, news.summary,
						news.image, 4, 0, news.like_count, news.dislike_count, news.channel_id, news.labels, channel.id);
			else if (news.level == 5 || news.skip_way == 3) 
				SpecialActivity.start(getActivity(), news);
			else
				NewsContectActivity.startWithLevel(getActivity(), news.news_id, news.title, news.summary,
						news.image, 4, 0, news.like_count, news.dislike_count, news.channel_id, news.labels, channel.id, news.level);
		}
	}

	public void loadNews()
	{
		// For a non-zero channel whose timestamp is over two hours old, paging restarts with start
		// 0, older start 10 and startFlag 0.
		if (DateUtils.isMoreThanTwoHoursAgo(action.getSharedPreferencesFilesMgr().getTimestamp(channel.id)) &&
				channel.id != 0 )
		{
			action.getSharedPreferencesFilesMgr().saveNewsListStartNumber(channel.id,0);
			action.getSharedPreferencesFilesMgr().saveNewsListOldStartNumber(channel.id,10);
			startFlag = 0;
		}

		ReqNewsList request = new ReqNewsList();
		request.uid = action.getSharedPreferencesFilesMgr().getUserId();
		request.type_id = channel.id;
		request.start = action.getSharedPreferencesFilesMgr().getNewsListStartNumber(channel.id);
		// Pages are ten items; updown 0 asks for newer items and loadOlderNews sends 1.
		request.num = 10;
		request.updown = 0;

		
		request.nCurNewsCount = newsCount;

		try
		{
			request.version = AppVersionUtils.getVersion(activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance()))
			request.t_net = 1;
		else
			request.t_net = 0;

		// The timestamp is sent unless start and startFlag are both 0, that is, unless paging was
		// just reset.
		if (!(request.start ==0 && startFlag==0))
			request.timestamp = action.getSharedPreferencesFilesMgr().getTimestamp(channel.id);

		// The saved new-user flag is cleared before the request, so is_new_user 1 goes out once.
		if (channel.id == 0){
			request.isclearcache = action.getSharedPreferencesFilesMgr().getClearRecom();
			if (1 == action.getSharedPreferencesFilesMgr().getIsNewUser()) {
				action.getSharedPreferencesFilesMgr().saveIsNewUser(0);
				request.is_new_user=1;
			}
		}

		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = action.getSharedPreferencesFilesMgr().getUserId();
		// If the channel is not in channelList, name keeps the request's default.
		if (null!=channelList) {
			for (int i = 0; i < channelList.size(); i++) {
				if (channelList.get(i).getId() == request.type_id) {
					request.name = channelList.get(i).getName();
					break;
				}
			}
		}else {
			request.name = "";
		}

		// Null strings and zero coordinates are not copied, so the request keeps its defaults for
		// them.
		LocationInfo locationInfo=action.getSharedPreferencesFilesMgr().getLocationInfo();
		if(locationInfo.cityCode!=null){
			request.pos_code=locationInfo.cityCode;
		}
		if(locationInfo.city!=null){
			request.pos_name=locationInfo.city;
		}
		if(locationInfo.lat!=0){
			request.lat=locationInfo.lat;
		}
		if(locationInfo.lng!=0){
			request.lng=locationInfo.lng;
		}


		NewsListCallback callback = new NewsListCallback(this,request);

		// 40 tries of 200 ms hold the request back at most about 8 seconds while a save is
		// pending; if the fragment is hidden the loop returns without sending.
		int memoWaitTimeOut = 40;
		int tryTimes = 0;

		// wait for the previous memo save to finish; give up when the fragment is hidden
		while (saveState == stateSaving && tryTimes < memoWaitTimeOut)
		{
			try
			{
				if (isVisibleToUser)
				{
					Log.d(logTag, "waiting to save memo last time successfully, and then can go ahead...");

					tryTimes++;
					Thread.sleep(200);
					continue;
				}
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				continue;
			}

			return;
		}

		action.getNewsList(request, callback);

		saveState = stateIdle;

		performanceData.startToWatch(PerformanceData.NEWS_LIST);

		UserActionData.setUserAction(activity, 7);

		// Only channel 0 gets the search header; with more than two items the list moves to
		// position 1.
		if(channel.id==0 && newsCount > 2  ){
			recyclerView.scrollToPosition(1);
		}

	}

	//推荐频道累计条数超过推荐数时，下次刷新从头拉取
	final void reloadFromStart()
	{
		// Only the timestamp is zeroed; the start numbers are left unchanged.
		action.getSharedPreferencesFilesMgr().saveTimestamp(channel.id, 0L);
	}

	public void loadOlderNews()
	{
		ReqNewsList request = new ReqNewsList();

		request.uid = action.getSharedPreferencesFilesMgr().getUserId();
		request.type_id = channel.id;
		// Older pages begin at the saved older start, which this method moves on by ten after
		// sending: 10, then 20, then 30.
		request.start = action.getSharedPreferencesFilesMgr().getNewsListOldStartNumber(channel.id);
		request.num = 10;
		request.updown = 1;
		request.nCurNewsCount = newsCount;

		try
		{
			request.version = AppVersionUtils.getVersion(activity);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance()))
			request.t_net = 1;
		else
			request.t_net = 0;

		// Any non-zero start sends the channel timestamp; a start of 0 sends none.
		if (!(request.start == 0))
			request.timestamp = action.getSharedPreferencesFilesMgr().getTimestamp(channel.id);

		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = action.getSharedPreferencesFilesMgr().getUserId();

		LocationInfo locationInfo= action.getSharedPreferencesFilesMgr().getLocationInfo();
		if(locationInfo.cityCode!=null){
			request.pos_code=locationInfo.cityCode;
		}
		if(locationInfo.city!=null){
			request.pos_name=locationInfo.city;
		}
		if(locationInfo.lat!=0){
			request.lat=locationInfo.lat;
		}
		if(locationInfo.lng!=0){
			request.lng=locationInfo.lng;
		}

		if (null!=channelList) {
			for (int i = 0; i < channelList.size(); i++) {
				if (channelList.get(i).getId() == request.type_id) {
					request.name = channelList.get(i).getName();
					break;
				}
			}
		}else {
			request.name = "";
		}
		LoadingHideCallback callback =new LoadingHideCallback(this);

		action.getNewsList(request, callback);

		// The older start advances as soon as the request is sent, not in the callback.
		oldStartNumber = action.getSharedPreferencesFilesMgr().getNewsListOldStartNumber(channel.id) +  10;
		action.getSharedPreferencesFilesMgr().saveNewsListOldStartNumber(channel.id, oldStartNumber);

		UserActionData.setUserAction(activity, 8);
	}

	/**
	 * Requests the recommended news count.
	 */
	final void requestRecommendCount()
	{
		ReqRecommend request = new ReqRecommend();

		request.uid = action.getSharedPreferencesFilesMgr().getUserId();
		request.start = recommendStart;
		request.isfirst = 0;
		request.timestamp = DateUtils.now();
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = action.getSharedPreferencesFilesMgr().getUserId();

		RecomCountCallback callback = new RecomCountCallback(this);

		action.getRecommendCount(request, callback);
	}

	public void showNewsList(boolean bIsSaveTimestamp)
	{
		// With no memo, newsList takes a new NewsList's result and the else branch runs.
		NewsList memo = action.getMemo().get(NewsList.class, channel.id);

		newsList = (memo == null) ? new NewsList().result : memo.result ;

		if (memo != null && null != newsList)
		{
			action.getSharedPreferencesSingleFileMgr();
			// A stored preload position is used once: a value other than -1 goes to the adapter
			// and is replaced by -1, and a stored -1 becomes 0.
			int preloadPosition = SharedPreferencesMgr.getInt("preload_news_number" + channel.id, 0);
			if (-1 == preloadPosition) {
				preloadPosition = 0;
			} else {
				SharedPreferencesMgr.setInt("preload_news_number" + channel.id, -1);
			}

			newsAdapter = new NewsAdapter(activity,
					newsList, handler, 1, preloadPosition, imageLoader);
			newsAdapter.setChannelId(channel.id);
			recyclerView.setAdapter(newsAdapter);

			// The wrapper replaces newsAdapter as the RecyclerView's adapter before the layout
			// manager, header and footer are set.
			wrapperAdapter = new WrapperAdapter(newsAdapter);
			recyclerView.setAdapter(wrapperAdapter);
			recyclerView.setLayoutManager(layoutManager);

			if (channel.id == 0){
				RecyclerViewUtils.setHeaderView(recyclerView,searchHeader);
			}

			RecyclerViewUtils.setFooterView(recyclerView,footerView);

			if(channel.id==0 && newsList.size() > 2  ){
				recyclerView.scrollToPosition(1);
			}

			newsCount = newsList.size();

			if (bIsSaveTimestamp)
			{
				if (newsList.size() > 0)
				{
					// The first item's import_time becomes the timestamp; on channel 0 with at
					// least two items the second item's time overwrites it.
					action.getSharedPreferencesFilesMgr().saveTimestamp(channel.id, newsList.get(0).import_time);

					if(channel.id == 0 && newsList.size() > 1)
						action.getSharedPreferencesFilesMgr().saveTimestamp(channel.id, newsList.get(1).import_time);
				}
			}
		}
		else {
			// With no memo the timestamp is zeroed, and message 3 shows the spinner and then calls
			// loadNews.
			action.getSharedPreferencesFilesMgr().saveTimestamp(channel.id, 0L);

			handler.sendEmptyMessage(3);
		}
	}

	void showToast(String text, int duration)
	{
		if (isVisibleToUser) {
			Toast toast = Toast.makeText(IIMNapplication.getInstance(), text, duration);
			// Top centre, pushed down a seventh of the display height, e.g. 274 px on a 1920 px
			// display.
			toast.setGravity(Gravity.TOP | Gravity.CENTER, 0, activity.getWindowManager().getDefaultDisplay().getHeight() / 7);
			toast.show();
		}
	}

	@Override
	public void onResume()
	{
		// Reset on each return, so the next tap can open a detail screen.
		newsOpening = false;

		int iscommended = -1;

		if (!hasPendingComment)
		{
			hasPendingComment = false;
			pendingNewsId = -1;
			pendingPosition = -1;
			currentNews = null;

			super.onResume();

			return;
		}

		// A comment counts only when the stored iscommended id equals the opened news id;
		// otherwise the pending state is dropped.
		if (pendingNewsId != action.getSharedPreferencesSingleFileMgr().getInt("iscommended", -1)
				|| pendingPosition == -1 || currentNews == null) {

			hasPendingComment = false;
			pendingNewsId = -1;
			pendingPosition = -1;
			currentNews = null;

			super.onResume();

			return;
		}

		// the opened news was commented on: update its comment count
		currentNews.comment_count++;

		newsAdapter.replaceNews(currentNews, pendingPosition);
		hasPendingComment = false;
		pendingNewsId = -1;
		pendingPosition = -1;
		currentNews = null;

		// iscommended is -1 here, so the marker cannot count twice. Example: opening news 42 and
		// returning with iscommended 42 raises its count once and stores -1.
		action.getSharedPreferencesSingleFileMgr().setInt("iscommended", iscommended);

		super.onResume();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
		// Message 0 calls loadNews after half a second.
		handler.sendEmptyMessageDelayed(0, 500);
	}
}
