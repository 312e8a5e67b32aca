/*
 * Shows the simplified news screen: a swipeable set of channel pages with a tab strip, a night or
 * day look, and timed refresh and recommendation requests. onCreate registers a broadcast receiver
 * for three refresh actions and builds the views through initViews, bindViews and initAll. That
 * chain parses the cached channel JSON, copies the channel names, wires the ViewPager to the tab
 * strip and shifts the channel layout. It then posts a delayed handler message and sends a
 * feedback request. onPause stamps the time and sets a static flag, which onResume uses to mark
 * every channel for refresh after 30 minutes. The integer "theme" preference picks colors and
 * icons in several places.
 */
package com.solrovia.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.utils.NetworkUtil;
import com.elrinix.appbase.view.PagerSlidingTabStrip;
import com.elrinix.appbase.view.StatusBarCompat;
import com.elrinix.appbase.view.colorUi.widget.ColorRelativeLayout;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedbackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqRecommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.ChannelPagerAdapter;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.ClickGuard;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Timer;

public class JiJianActivity extends BaseActivity {

	/**
	 * Log tag, used only by onLowMemory.
	 */
	private String tag = "MainActivity";
	/**
	 * Guards the debug log in onResume.
	 */
	private boolean debug = false;
	private ArrayList<ChannelItemModel> channelList;

	/**
	 * channelRecycler is set only through this setter, so doClick must null-check it before
	 * scrolling.
	 */
	public void setChannelRecycler(RecyclerView channelRecycler) {
		this.channelRecycler = channelRecycler;
	}

	private RecyclerView channelRecycler;

	/**
	 * performanceData starts timing NEWS_RECOMMEND once requestRecommend has dispatched its
	 * request.
	 */
	PerformanceData performanceData = new PerformanceData();
	UserActionData userActionData = new UserActionData();

	private BroadcastReceiver refreshReceiver = null;
	/**
	 * Taken from the application singleton when the field is initialized; every preference read
	 * and network request in this class goes through it.
	 */
	CoreAction coreAction7 = IIMNapplication.getInstance().getCoreAction();
	private ImageView moreColumnsButton;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	ColorRelativeLayout changeLayout;
	PagerSlidingTabStrip tabStrip;
	LinearLayout.LayoutParams changeLayoutParams;
	LinearLayout moreColumnsLayout;
	ImageView openChannelButton;
	ViewPager viewPager;
	private TextView videoButton;
	private ImageView mineButton;
	ImageView secondMineButton;
	private RelativeLayout titleBackground;
	Timer timer;
	int lastPosition;
	private int flagF = 0;
	private int screenWidth = 0;
	private int currentIndex;
	ChannelPagerAdapter pagerAdapter = null;
	Context context = this;
	int maxItems = 30;
	int otherIndex = 0;
	int oneIndex = 1;
	int initialIndex = otherIndex;
	private int columnIndex = 1;
	boolean flagV = false;
	/**
	 * Two slots indexed by columnIndex; columnIndex is fixed at 1, so recordAction writes only
	 * positions[1].
	 */
	private int[] positions = { 0, 0 };
	RelativeLayout columnLayout;
	public ImageView shadeLeft;
	public ImageView shadeRight;
	private static int globalState = 0;
	static boolean flagG = false;
	/**
	 * Static so it outlives this instance: onPause sets it, and the next onResume reads it and
	 * clears it.
	 */
	private static boolean needRefreshCheck = false;
	private boolean stateFlag = false;

	/**
	 * Public static mirror of the resumed state, true between onResume and onPause.
	 */
	public static boolean resumed = false;
	boolean firstLoad = true;

	/**
	 * Receives message 8 scheduled in onCreate; resetSlide removes any pending messages 4 and 5
	 * from this same queue.
	 */
	public Handler handler = new JiJianHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must precede initViews, because every findViewById there depends on this layout.
		setContentView(R.layout.activity_jijian);

		((IIMNapplication) getApplication()).setContext(this);

		// Listens for three refresh actions; onDestroy unregisters it, so each onCreate
		// registration is paired with one removal.
		refreshReceiver = new RefreshReceiver(this);
		IntentFilter intentF = new IntentFilter();
		intentF.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH");
		intentF.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
		intentF.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_FEEDBACK");
		registerReceiver(refreshReceiver, intentF);

		initViews();
		// Message 8 reaches the handler 8000 ms after creation.
		handler.sendEmptyMessageDelayed(8, 8000);

		requestFeedback();
	}

	/**
	 * On KitKat and later the status bar is made translucent; on older versions the status bar
	 * frame is hidden. The screen width is stored in preferences before bindViews runs.
	 */
	private void initViews() {
		changeLayout = (ColorRelativeLayout) findViewById(R.id.rlyChangeLayout4NewsList);
		titleBackground = (RelativeLayout) findViewById(R.id.rlyTitle_backgroud);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarCompat.setTranslucent(this);
		} else {
			findViewById(R.id.status_bar_frame).setVisibility(View.GONE);
		}
		screenWidth = ClickGuard.getScreenWidth(this);
		coreAction7.getSharedPreferencesFilesMgr().saveScreenWidth(screenWidth);

		bindViews();
	}

	//停止滑动动画：丢弃未处理的滑动消息
	final void resetSlide() {
		handler.removeMessages(4);
		handler.removeMessages(5);
	}

	/**
	 * Each call creates its own Timer and runs DelayedMessageTimerTask once after 500 ms; the task
	 * receives both this activity and that timer.
	 */
	final void scheduleDelayedTask() {
		Timer tim = new Timer();
		DelayedMessageTimerTask task = new DelayedMessageTimerTask(this, tim);

		tim.schedule(task, 500);
	}

	/**
	 * Dispatches by view id. Both mine buttons open MineActivity, and ids not listed here do
	 * nothing.
	 */
	public void doClick(View view) {
		switch (view.getId()) {
		// The break sits after the block, so this case does not fall through into the mine
		// buttons.
		case R.id.button_openChannel: {
			if (channelRecycler != null) {
				channelRecycler.smoothScrollToPosition(0);
			}
		}
			break;
		case R.id.button_three_1:
		case R.id.button_three: {
			startActivity(new Intent(this, MineActivity.class));
			break;
		}
		case R.id.button_search:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.button_back_mine:
			this.finish();
			break;
		}
	}

	/**
	 * Measuring with UNSPECIFIED specs gives the layout's natural height without parent limits.
	 * Example: a topMargin of 0 and a measured height of 120 px give a topMargin of -120, lifting
	 * the layout by its own height. A second call would subtract the height again.
	 */
	private void adjustChannelLayout() {
		tabStrip.setVisibility(View.VISIBLE);
		openChannelButton.setVisibility(View.VISIBLE);
		changeLayoutParams = (LinearLayout.LayoutParams) changeLayout.getLayoutParams();
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		changeLayout.measure(w, h);
		changeLayoutParams.topMargin = (changeLayoutParams.topMargin - changeLayout.getMeasuredHeight());
		changeLayout.setLayoutParams(changeLayoutParams);
	}

	private void bindViews() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pstsTop);
		moreColumnsLayout = (LinearLayout) findViewById(R.id.ll_more_columns);
		columnLayout = (RelativeLayout) findViewById(R.id.rl_column);
		moreColumnsButton = (ImageView) findViewById(R.id.button_more_columns);
		viewPager = (ViewPager) findViewById(R.id.mViewPager);
		shadeLeft = (ImageView) findViewById(R.id.shade_left);
		shadeRight = (ImageView) findViewById(R.id.shade_right);
		videoButton = (TextView) findViewById(R.id.button_vedio);
		mineButton = (ImageView) findViewById(R.id.button_three);
		secondMineButton = (ImageView) findViewById(R.id.button_three_1);
		openChannelButton = (ImageView) findViewById(R.id.button_openChannel);
		// The returned manager is not used; the theme is read through the static
		// SharedPreferencesMgr.getInt with default 0, and only 1 selects the night resources.
		coreAction7.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			findViewById(R.id.status_bar_frame).setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
			titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
			openChannelButton.setImageResource(R.drawable.button_channel_selector_night);
			mineButton.setImageResource(R.drawable.mine_back_selector_night);
			secondMineButton.setImageResource(R.drawable.mine_back_selector_1_night);
		} else {
			findViewById(R.id.status_bar_frame).setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_1));
			titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_1));
			openChannelButton.setImageResource(R.drawable.button_channel_selector_jijian);
			mineButton.setImageResource(R.drawable.mine_back_selector_jijian);
			secondMineButton.setImageResource(R.drawable.mine_back_selector_1_jijian);
		}
		// The more-columns button toggles visibility through VisibilityClickListener, and the
		// video button uses OpenChannelClickListener; both hold this activity.
		moreColumnsButton.setOnClickListener(new VisibilityClickListener(this));
		videoButton.setOnClickListener(new OpenChannelClickListener(this));
		initAll();
	}

	/**
	 * Order matters: channelList must be parsed before names are copied, names must exist before
	 * the adapter is built, and the tab strip must be bound before adjustChannelLayout shows it.
	 */
	private void initAll() {
		loadChannels();
		fillChannelNames();
		setupPager();
		adjustChannelLayout();
	}

	/**
	 * Gson returns null for a null stored string; channelList then stays null and fillChannelNames
	 * leaves the names empty.
	 */
	private void loadChannels() {
		Gson gson = new Gson();
		Type typeToken = new ChannelItemListToken(this).getType();

		channelList = gson.fromJson(coreAction7.getSharedPreferencesFilesMgr().getChannelJijian(), typeToken);
	}

	/**
	 * Clearing first keeps repeated calls from duplicating names; a null channelList leaves the
	 * existing names untouched.
	 */
	private void fillChannelNames() {
		if (channelList != null) {
			int nChannel = channelList.size();

			channelNames.clear();
			for (int i = 0; i < nChannel; ++i) {
				channelNames.add(channelList.get(i).getName());
			}
		}
	}

	/**
	 * Stores the selected page index in positions and currentIndex, and logs user action 1 with
	 * that index as text.
	 */
	final void recordAction(int index) {
		positions[columnIndex] = index;
		currentIndex = index;
		userActionData.setUserAction(context, 1, String.valueOf(index));
	}

	/**
	 * Created during construction, before onCreate, so setupPager can attach it.
	 */
	public android.support.v4.view.ViewPager.OnPageChangeListener pageChangeListener = new ChannelPageChangeListener(this);

	/**
	 * Declared below its users but initialized with the instance, so it is non-null by the time
	 * fillChannelNames runs in onCreate.
	 */
	private ArrayList<String> channelNames = new ArrayList<String>();

	/**
	 * The adapter is given the same channelNames list. An offscreen limit of 6 keeps up to six
	 * pages on each side alive; onLowMemory lowers it to 3. The tab strip is bound only after the
	 * adapter is set, so it can read the page titles.
	 */
	private void setupPager() {
		pagerAdapter = new ChannelPagerAdapter(getSupportFragmentManager(), channelNames);
		pagerAdapter.updateChannels(1, channelNames);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(pageChangeListener);
		viewPager.setOffscreenPageLimit(6);
		tabStrip.setViewPager(viewPager);

		styleTabs();
	}

	/**
	 * Divider, underline and indicator are all transparent, so only the text color marks the
	 * selected tab; theme 1 selects the night text colors.
	 */
	final void styleTabs() {
		tabStrip.setShouldExpand(true);
		tabStrip.setDividerColor(getResources().getColor(R.color.transparent));
		tabStrip.setDividerPaddingTopBottom(12);
		tabStrip.setUnderlineHeight(0);
		tabStrip.setUnderlineColor(getResources().getColor(R.color.transparent));
		tabStrip.setIndicatorHeight(2);
		tabStrip.setIndicatorColor(getResources().getColor(R.color.transparent));

		tabStrip.setTextSize(12);
		coreAction7.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			tabStrip.setSelectedTextColor(getResources().getColor(R.color.jijian_text_focus_2));
		} else {
			tabStrip.setSelectedTextColor(getResources().getColor(R.color.f));
		}
		coreAction7.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			tabStrip.setTextColor(getResources().getColor(R.color.jijian_text_normal_2));
		} else {
			tabStrip.setTextColor(getResources().getColor(R.color.s));
		}
		tabStrip.setTabBackground(R.drawable.background_tab);
		tabStrip.setFadeEnabled(true);
		tabStrip.setZoomMax(0.9f);
		tabStrip.setTabPaddingLeftRight(10);
	}

	/**
	 * Theme 0 selects day; any other value selects night. On Ice Cream Sandwich and later, a
	 * full-size overlay showing a bitmap of the decor view fades from opaque to transparent over
	 * 400 ms. ThemeAnimatorListener receives the decor, the overlay and the bitmap. Older versions
	 * re-theme through ColorUiUtil and refresh the pager directly.
	 */
	public void applyTheme() {
		coreAction7.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 0) {// 切入日间模式
			applyDayTheme();
			findViewById(R.id.status_bar_frame).setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_1));
			titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_1));
			openChannelButton.setImageResource(R.drawable.button_channel_selector_jijian);
			mineButton.setImageResource(R.drawable.mine_back_selector_jijian);
			secondMineButton.setImageResource(R.drawable.mine_back_selector_1_jijian);
		} else {// 切入夜间模式
			applyNightTheme();
			findViewById(R.id.status_bar_frame).setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
			titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
			openChannelButton.setImageResource(R.drawable.button_channel_selector_night);
			mineButton.setImageResource(R.drawable.mine_back_selector_night);
			secondMineButton.setImageResource(R.drawable.mine_back_selector_1_night);
		}

		View decor = getWindow().getDecorView();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			decor.setDrawingCacheEnabled(true);
			decor.buildDrawingCache(true);
			// The cache is copied before drawing cache is disabled, because disabling it destroys
			// the cached bitmap.
			Bitmap bmp = Bitmap.createBitmap(decor.getDrawingCache());
			decor.setDrawingCacheEnabled(false);
			if (null != bmp && decor instanceof ViewGroup) {
				final View tmpView = new View(getApplicationContext());
				final Drawable d = new BitmapDrawable(this.getResources(), bmp);
				tmpView.setBackgroundDrawable(d);

				ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT);

				((ViewGroup) decor).addView(tmpView, params);

				// fade out the snapshot of the old theme
				tmpView.animate().alpha(0.0f).setDuration(400)
						.setListener(new ThemeAnimatorListener(this, decor, tmpView, bmp)).start();
			}
		} else {
			com.elrinix.appbase.view.colorUi.util.ColorUiUtil.changeTheme(decor, getTheme());

			if (null != pagerAdapter) {
				pagerAdapter.refresh();
			}
		}
	}

	/**
	 * Theme 1 gives the dark main background to both the change layout and the pager; any other
	 * value uses color a.
	 */
	final void applyBackground() {
		coreAction7.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			changeLayout.setBackgroundResource(R.color.bg_main_dark);
			viewPager.setBackgroundResource(R.color.bg_main_dark);
		} else {
			changeLayout.setBackgroundResource(R.color.a);
			viewPager.setBackgroundResource(R.color.a);
		}
	}

	/**
	 * The check runs only after a pause has set needRefreshCheck. Example: a pause at T and a
	 * resume at T+40 min give 2,400,000 ms, which exceeds the 1,800,000 ms limit, so each
	 * channel's bit is ORed into the stored flag. An id of 3 adds 1L<<3 = 8. Java masks a long
	 * shift to 6 bits, so id 64 sets bit 0. The recommendation request is sent on every resume.
	 */
	@Override
	protected void onResume() {

		((IIMNapplication) getApplication()).setEnabled(true);

		resumed = true;

		if (needRefreshCheck) {
			long currentTime = System.currentTimeMillis();
			long prevTime = coreAction7.getSharedPreferencesFilesMgr().getChannelRefreshTime();
			if (currentTime - prevTime > 30 * 60 * 1000) {
				long refreshFlag = coreAction7.getSharedPreferencesFilesMgr().getChannelRefreshFlag();

				if (channelList != null) {
					for (ChannelItemModel model : channelList) {
						refreshFlag = refreshFlag | (1L << model.id);
					}
				}
				coreAction7.getSharedPreferencesFilesMgr().saveChannelRefreshFlag(refreshFlag);
			}
		}

		needRefreshCheck = false;
		requestRecommend();

		if (debug) {
			Log.d("InitialActivity", "*** RESUME_MAIN_ACTIVITY");
		}

		super.onResume();
	}

	/**
	 * The saved time is what onResume later compares against the 30-minute limit.
	 */
	@Override
	protected void onPause() {

		((IIMNapplication) getApplication()).setEnabled(false);
		resumed = false;
		coreAction7.getSharedPreferencesFilesMgr().saveChannelRefreshTime(System.currentTimeMillis());
		needRefreshCheck = true;

		super.onPause();
	}

	/**
	 * Lowers the kept-page count only when it is above 3, so repeated low-memory calls log at most
	 * once per reduction.
	 */
	@Override
	public void onLowMemory() {
		if (viewPager != null) {
			if (viewPager.getOffscreenPageLimit() > 3) {
				viewPager.setOffscreenPageLimit(3);
				Log.d(tag, "on low memory, set page limit to 3...");
			}
		}
		super.onLowMemory();
	}

	/**
	 * Unregisters the receiver from onCreate and clears the application's context reference before
	 * the base teardown.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(refreshReceiver);

		((IIMNapplication) getApplication()).setContext(null);
		super.onDestroy();
	}

	/**
	 * t_net is 1 on Wi-Fi and 0 otherwise. If the version lookup throws, the request is still sent
	 * with version unset. isfirst is always 1 here.
	 */
	private void requestRecommend() {
		ReqRecommend recomRequest = new ReqRecommend();
		recomRequest.uid = coreAction7.getSharedPreferencesFilesMgr().getUserId();
		recomRequest.start = coreAction7.getSharedPreferencesFilesMgr().getNewsListStartNumber(0);
		recomRequest.isfirst = 1;
		try {
			recomRequest.version = AppVersionUtils.getVersionName(context);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		if (NetworkUtil.isWifiConnected(context)) {
			recomRequest.t_net = 1;
		} else {
			recomRequest.t_net = 0;
		}
		recomRequest.timestamp = DateUtils.now();
		recomRequest.uuid = UserIdentity.getUserKey();
		recomRequest.t_login = UserIdentity.getLoginType();
		recomRequest.equip_type = 0;
		recomRequest.uid = coreAction7.getSharedPreferencesFilesMgr().getUserId();

		JiJianRecomCountCallback recomCountCallback = new JiJianRecomCountCallback(this);

		coreAction7.getRecommendCount(recomRequest, recomCountCallback);
		performanceData.startToWatch(PerformanceData.NEWS_RECOMMEND);
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * Scroll, down and up map to action codes 4, 6 and 5; any other action is passed on without
	 * being recorded.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_SCROLL) {
			userActionData.setUserAction(context, 4);
		} else if (event.getAction() == MotionEvent.ACTION_DOWN) {
			userActionData.setUserAction(context, 6);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			userActionData.setUserAction(context, 5);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * The feedback query (page 0, answered feedback only, app id 7) is serialized to JSON and sent
	 * as the params string of a ReqSeriesOfTwo envelope with action "getFeedback"; RetryCallback
	 * handles the reply.
	 */
	final void requestFeedback() {

		ReqFeedbackHistory history = new ReqFeedbackHistory();

		history.user_id = coreAction7.getSharedPreferencesFilesMgr().getUserId();
		history.page_number = 0;
		history.is_answer_feedback = 1;
		history.app_id = 7;

		String paramJson = new Gson().toJson(history);

		ReqSeriesOfTwo req = new ReqSeriesOfTwo();

		req.action = "getFeedback";
		req.params = paramJson;
		req.uuid = UserIdentity.getUserKey();
		req.t_login = UserIdentity.getLoginType();
		req.equip_type = 0;
		req.uid = coreAction7.getSharedPreferencesFilesMgr().getUserId();

		RetryCallback callback = new RetryCallback(this);
		coreAction7.getFeedBackRemind(req, callback);
	}
}
