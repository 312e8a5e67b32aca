/*
 * Shows one of five list modes chosen by the "option" extra: collections (0), read history (1),
 * notifications (2), the user's comments (3) and search results (4). initViews sets the title and
 * the request code for that mode, adds the footer and the scroll listener, and starts the first
 * page load behind a loading dialog. Later pages are requested from onScrollStateChanged when the
 * list is scrolled to the end. Each request gets its own callback object, and opening an item goes
 * through handleResultMessage or handleUpdateMessage. Collection mode also has an edit and delete
 * flow: deleteSelected clears local flags and sets refreshing, so the next loadCollections starts
 * again at page 1.
 */
package com.solrovia.news.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendLev1ForList;
import com.solrovia.model.Entity.business.NetRequest.ReqDelCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqGetCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqSearch;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendListAdapter;
import com.solrovia.news.adapter.NewsListViewAdapter;
import com.solrovia.news.adapter.NotifyAdapter;
import com.solrovia.news.service.DownloadService;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;

public class MyMsgActivity extends SwipeBackBaseActivity implements AbsListView.OnScrollListener {
	//项目适配器
	NewsListViewAdapter adapter;
	
	public CommendListAdapter commentAdapter;

	/*	显示模式标志   */
	int pageType;
	/*	容器   */
	ListView listView;
	/*	尾部view */
	View loadingView;

	/*	编辑按钮   */
	TextView editButton;
	/*	删除按钮   */
	TextView deleteButton;
	/*	编辑状态及其删除栏   */
	boolean editing = false;
	/**
	 * Delete bar for collection edit mode; only mode 0 shows the edit button that leads to it.
	 */
	View editPanel;
	
	/*	日志标签   */
	String logTag = "MyMsgActivity";

	/*	请求值标志   */
	private int requestCode = -1;
	/*	标题对象   */
	private TextView titleView;
	/*	返回按钮   */
	private ImageView backButton;
	
	/*	调用接口中的获取回调方法,获取数据   */
	CoreAction coreAction11 = IIMNapplication.getInstance().getCoreAction();

	/*	新闻列表存储   */
	List<News> newsList = new ArrayList<>();
	
	/* 评论列表存储 */
	List<CommendLev1ForList> commentList = new ArrayList<>();
	
	/* 通知列表适配器 */
	private NotifyAdapter notifyAdapter;
	
	/* 页码 */
	int pageNumber = 1;
	/* 最后可见项 */
	private int lastVisibleItem = 0;
    /**
     * onScrollStateChanged loads the next page only when lastVisibleItem equals this value; the
     * footer row counts as one of the visible items.
     */
    int itemCount = 0;
    /* 第一个可见项 */
    int lastPosition = 0;
    /* 是否正在加载数据标志  */
    boolean isLoading = false;
    /* 是否刷新列表标志 */
    private boolean refreshing = false;
    /* 是否还有更多数据标志 */
    boolean canLoadMore = true;
    /* 搜索关键字 */
    String searchKeys = "";
    
	/**
	 * Set when a collection, history or search item is opened; onResume uses it in mode 0 to check
	 * whether that item is still collected.
	 */
	private int lastNewsId = 0;

	//存储权限
	String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * onRequestPermissionsResult starts DownloadService only when this is non-null and the storage
	 * permission was granted.
	 */
	String apkUrl = null;

	/**
	 * Kept in a field so that onDestroy unregisters the same instance that onCreate registered.
	 */
	private BroadcastReceiver receiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_collection);

		// Views and the first load are set up before the receiver is registered, so a theme
		// broadcast cannot arrive before the views exist.
		initViews();

		receiver = new NightModeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
		// Each registration here is matched by the unregisterReceiver call in onDestroy; without
		// it the receiver would outlive the activity.
		registerReceiver(receiver, filter);
	}

	/*	初始化页面试图   */
	private void initViews(){
		// A missing extra gives 0, so the page falls back to collection mode.
		pageType = getIntent().getIntExtra("option", 0);
		/**	将组件视图引用 **/
		titleView = (TextView) findViewById(R.id.tvMyZoomTitle);
		// options
		/**	根据不同的跳转传递标志值,来管理页面代码,   */
		String title = "";
		// The request code picked here is later passed to the detail screens' start methods. Mode
		// 2 keeps -1, and an unknown mode leaves the title empty and loads nothing.
		switch (pageType){
		case 0:
			title = "我的收藏";
			requestCode = 10004;
			break;
		case 1:
			title = "我的阅读";
			requestCode = 10003;
			break;
		case 2:
			title = "我的通知";
			break;
		case 3:
			title = "我的评论";
			requestCode = 10005;
			break;
		case 4:
			title = "搜索列表";
			searchKeys = getIntent().getStringExtra("keys");
			requestCode = 10006;
			break;
		}
		
		/**	设置标题文字  **/
		titleView.setText(title);
		
		listView = (ListView) findViewById(R.id.mzListView);
		editButton = (TextView) findViewById(R.id.tvEditCollect);
		deleteButton = (TextView) findViewById(R.id.tvDelect);
		editPanel = findViewById(R.id.editPanel);
		
		backButton = (ImageView) findViewById(R.id.imgMyCollectBack);
		coreAction11.getSharedPreferencesSingleFileMgr();
		// A stored theme of 1 selects the night back icon; any other value, including a missing
		// key read as 0, selects the day icon.
		int theme = SharedPreferencesMgr.getInt("theme", 0);
		if (theme == 1) {
			backButton.setImageResource(R.drawable.gray_back_selector_n);
		} else {
			backButton.setImageResource(R.drawable.gray_back_selector);
		}
		// footer
		//第一个参数为要填充的布局, 第二个参数为父层UI组件(此处为null)
		loadingView = getLayoutInflater().inflate(R.layout.below_load, null);
		// The footer is added before any adapter is set, which ListView requires on platform
		// versions before API 19.
		listView.addFooterView(loadingView);
		listView.setOnScrollListener(this);
		
		// Every mode that loads data shows the dialog, which also sets isLoading. Mode 2 only
		// binds a NotifyAdapter over newsList and starts no request here.
		switch (pageType) {
		case 0:
			editButton.setVisibility(View.VISIBLE);
			loadCollections(false);
			showLoading("正在加载...");
			break;
		case 1:
			loadReadHistory();
			showLoading("正在加载...");
			break;
		case 2:
			notifyAdapter = new NotifyAdapter(this, newsList, R.layout.notifies_list_item, handler);
			listView.setAdapter(notifyAdapter);
			break;
		case 3:
			loadComments();
			showLoading("正在加载...");
			break;
		case 4:
			loadSearchResults();
			showLoading("正在加载...");
			break;
		}
		//此处决定了选择新闻逻辑
		listView.setOnItemClickListener(new CommentItemClickListener(this));
		backButton.setOnClickListener(new MyMsgBackClickListener(this));

		/** 编辑事件监听**/
		editButton.setOnClickListener(new EditToggleListener(this));
		/**	删除事件监听 **/
		deleteButton.setOnClickListener(new MyMsgDeleteClickListener(this));
	}

	/**
	 * Handed to NotifyAdapter in mode 2, so that adapter can post messages back to this activity.
	 */
	Handler handler = new MyMsgHandler(this);

	/*	加载提示框   */
	private void showLoading(String msg){
		// isLoading is set before the dialog appears; finishLoading clears both together.
		isLoading = true;
		showMessageDialog(msg);
	}

	/**
	 * Counterpart of showLoading, for callbacks to call once a response has been handled.
	 */
	final void finishLoading(){
		isLoading = false;
		dismissMessageDialog();
	}

	/*	按编辑状态重新加载收藏列表(带或不带选择框)   */
	final void setItemsEditable(boolean editable){
		// Re-requests the current pageNumber with or without selection boxes; it does not redraw
		// the existing rows locally.
		loadCollections(editable);
	}

	void handleUpdateMessage(Message msg){
		// msg.obj must be a CommendLev1ForList. News ids above 1500000000 return without opening
		// anything: for example, 1500000001 is skipped and 1499999999 opens.
		CommendLev1ForList clist = (CommendLev1ForList) msg.obj;
		if(clist.news.news_id > 1500000000)
			return;
		// Level 3 opens the photo screen with comment id 0. Any other level opens the article
		// screen with this comment's id, so that screen receives the comment.
		if(clist.news.level == 3){
			PhotoNewsContentActivity.start(this, clist.news.news_id, clist.news.title, clist.news.summary, clist.news.image, 4, 0, clist.news.like_count, clist.news.dislike_count, clist.news.channel_id, clist.news.labels, requestCode);
		} else {
			NewsContectActivity.start(this, clist.news.news_id, clist.news.title, clist.news.summary, clist.news.image, 4 , clist.comment_id, clist.news.like_count, clist.news.dislike_count, clist.news.channel_id, clist.news.labels, requestCode);
		}
	}

	void handleResultMessage(Message msg){
		News n = (News) msg.obj;
		switch (pageType){
		case 0:
		case 1:
		case 4:{
			// Recorded before the id threshold check, so even an item that is not opened becomes
			// the one onResume checks. Modes 2 and 3 fall through the switch with no action.
			lastNewsId = n.news_id;
			if(n.news_id > 1500000000)
				return;
			if(n.level == 3){
				PhotoNewsContentActivity.start(this, n.news_id, n.title, n.summary, n.image, 4, 0, n.like_count, n.dislike_count, n.channel_id, n.labels, requestCode);
			} else {
				NewsContectActivity.start(this, n.news_id, n.title, n.summary, n.image, 4, 0, n.like_count, n.dislike_count, n.channel_id, n.labels, requestCode);
			}
		}
		break;
		}
	}

	/**	删除选中的收藏   **/
	final void deleteSelected(){		
		// adapter must already hold a loaded collection page. An empty selection only shows a
		// toast and sends no request.
		ArrayList<Integer> news_ids = adapter.getSelectedIds(); // 获取所有选中项
		// 如果要删除的项数为0, 则消息无结果提示框提示并结束函数
		if(news_ids.size() == 0){
			Toast.makeText(this, "请选择要删除的对象", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Ids are joined with commas and no trailing comma: [12, 34, 56] gives "12,34,56".
		String sids = ""; // 拼接要删除的所有新闻的ID, 用于打包请求体
		/**	从集合中获取到编号,拼接并移除本地收藏状态 **/
		for(int i = 0; i < news_ids.size(); i ++){
			if(i == news_ids.size() - 1)
				sids += news_ids.get(i);
			else sids += news_ids.get(i) + ",";
			// 修改保存在本地的新闻收藏状态
			int tas = news_ids.get(i);
			// Local collection flags are removed while the id string is built, before the server
			// request is sent and whatever its outcome.
			coreAction11.getSharedPreferencesFilesMgr().removeUserCollectionInfo(tas); // 更新本地保存的此条新闻的状态为未收藏
		}
		/**	设置列表刷星标志 **/
		refreshing = true;
		// 通知服务器
		ReqDelCollections reqDelCollections = new ReqDelCollections();
		// refreshing was set just above, so the reload after deletion starts again from page 1.
		reqDelCollections.user_id = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		reqDelCollections.news_ids = sids;
		
		// The specific request is serialized to JSON and carried in params of the generic
		// envelope; action names the server operation.
		String params = new Gson().toJson(reqDelCollections);
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "removeCollecte";
		request.params = params;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0/*安卓*/;
		request.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();

		EditDoneCallback callback = new EditDoneCallback(this);
		coreAction11.getDelCollectStatus(request, callback); // 核心类执行删除选中新闻的动作(请求服务器)
	}
	
	private void loadComments(){
		// pageNumber is sent both inside the JSON params and as option on the envelope; this
		// method does not change it.
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "getUserCommentsList";

		ReqCommendLev1ForList reqCollections = new ReqCommendLev1ForList();
		reqCollections.user_id = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		reqCollections.page_number = pageNumber;
		String param = new Gson().toJson(reqCollections);
		request.params = param;
		request.option = pageNumber;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		CommentListCallback callback = new CommentListCallback(this);
		coreAction11.getCommendsLev1ForList(request, callback);
	}
	
	/**
	 * isEdit is only handed to MyMsgCallback, which builds the rows with or without selection
	 * boxes.
	 */
	private void loadCollections(boolean isEdit){
		ReqGetCollections reqCollections = new ReqGetCollections();
		reqCollections.user_id = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		// refreshing is a one-shot flag: it resets the page to 1 and is cleared at once, so later
		// scroll loads use pageNumber again.
		if(refreshing)
			pageNumber = 1;
		refreshing = false;
		reqCollections.page_number = pageNumber;
		
		String reqData = new Gson().toJson(reqCollections);
		//请求对象父类
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "getCollections";
		request.params = reqData;
		request.option = pageNumber;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		//回调
		MyMsgCallback callback = new MyMsgCallback(this, isEdit);
		coreAction11.getCollectionList(request, callback);
	}

	private void loadReadHistory(){
		// Reading history reuses the collection request body (user id and page) and differs only
		// in the action name.
		ReqGetCollections reqCollections = new ReqGetCollections();
		reqCollections.user_id = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		reqCollections.page_number = pageNumber;
		String reqData = new Gson().toJson(reqCollections);

		//请求对象父类
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "getUserBowersList";
		request.params = reqData;
		request.option = pageNumber;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		//回调
		NewsListCallback callback = new NewsListCallback(this);
		coreAction11.getReadList(request, callback);
	}
	
	private void loadSearchResults(){
		// Unlike the other loads, ReqSearch carries the envelope fields itself rather than a
		// nested JSON params string.
		ReqSearch searchReq = new ReqSearch();
		searchReq.page_number = pageNumber;
		searchReq.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		searchReq.keyword = searchKeys;
		searchReq.option = pageNumber;
		searchReq.uuid = UserIdentity.getUserKey();
		searchReq.t_login = UserIdentity.getLoginType();
		searchReq.equip_type = 0;
		searchReq.uid = coreAction11.getSharedPreferencesFilesMgr().getUserId();
		SearchResultCallback callback = new SearchResultCallback(this);//搜索的列表回调	
		coreAction11.getSearch(searchReq, callback);
	}

	/**
	 * finish()方法在结束Activity时调用，同时重置pageNumber
	 */
	@Override
	public void finish() {
		super.finish();
		// The reset runs after super.finish(), so the activity is already finishing when the page
		// goes back to 1.
		pageNumber = 1;
	}

	//滚动条滚动
	@Override
	public void onScrollStateChanged(AbsListView absListView, int newState) {
		// The next page loads only when the last visible row index equals itemCount, scrolling has
		// stopped and canLoadMore is still true; the footer is shown first.
		if(lastVisibleItem == itemCount && newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& canLoadMore){
			loadingView.setVisibility(View.VISIBLE);
			switch(pageType){
			case 0:
				//根据编辑按钮的文字判断当前是否处于编辑状态
				if (editButton.getText().equals("编辑"))
					//触发更新数据
					loadCollections(false);
				else 
					loadCollections(true);
				break;
			case 1:
				loadReadHistory();
				break;
			// Mode 2 shows the footer but requests nothing.
			case 2:
				break;
			case 3:
				loadComments();
				break;
			case 4:
				loadSearchResults();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.lastPosition = firstVisibleItem;
        // Index of the last visible row: first visible 5 with 5 rows visible gives 9.
        lastVisibleItem = firstVisibleItem + visibleItemCount - 1;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only in collection mode and after an item was opened. A local flag other than 1 means
		// that item is no longer collected, for example after it was uncollected on its detail
		// screen, so the list reloads from page 1.
		if (pageType == 0 && lastNewsId != 0 && coreAction11.getSharedPreferencesFilesMgr().getUserCollectionInfo(lastNewsId) != 1) {
			/**	设置页面加载标志 **/
			pageNumber = 1;
			/**	拉取服务器数据 **/
			loadCollections(false);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) { 
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		// Only request code 17 is handled, and only the first grant result is checked.
		if (requestCode == 17) {
			if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && apkUrl != null){
				Log.i(logTag, "** 启动下载服务...");
				Intent it = new Intent(this, DownloadService.class);
				it.putExtra("APK_URL", apkUrl);
				startService(it);
			} else {
				Toast.makeText(getApplicationContext(), "PERMISSION_DENIED", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public void applyTheme() {
		coreAction11.getSharedPreferencesSingleFileMgr();
		int theme = SharedPreferencesMgr.getInt("theme", 0);
		// A stored theme of 1 applies theme_2 and the night colours; anything else applies theme_1
		// and the day colours.
		if (theme == 1) {
			setTheme(R.style.theme_2);
			applyNightTheme();
		} else {
			setTheme(R.style.theme_1);
			applyDayTheme();
		}
		View rootView = getWindow().getDecorView();
        // On API 14 and above, the decor view is drawn into a bitmap and laid over the screen as a
        // full-size view. That view fades to alpha 0 over 400 ms, and ThemeTransitionListener
        // receives the root, the overlay and the bitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            // Bitmap.createBitmap copies the drawing cache, so the snapshot survives the cache
            // being disabled on the next line.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache()); 
            rootView.setDrawingCacheEnabled(false);
            if (null != bitmap && rootView instanceof ViewGroup) {
                final View tmpView = new View(getApplicationContext());
                tmpView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
                ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) rootView).addView(tmpView, layoutParam);
                tmpView.animate().alpha(0f).setDuration(400).setListener(new ThemeTransitionListener(this, rootView, tmpView, bitmap)).start();
            }
        } else {
            // Older versions switch the theme in place with no fade.
            ColorUiUtil.changeTheme(rootView, getTheme());
        }
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy(), matching the registration in onCreate.
		unregisterReceiver(receiver);
		super.onDestroy();
	}
}
