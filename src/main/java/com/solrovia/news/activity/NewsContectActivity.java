/*
 * Shows one news article. The body loads from a URL into a WebView, while related news, paged
 * comments and the unread reply count are requested through CoreAction, each answered by its own
 * listener class that holds this activity. Those listeners and the click listeners registered in
 * initViews read and write the package-visible fields directly, so these fields are the page's
 * shared state. In finish, changed collection and review state is written to preferences and sent
 * to the server. onDestroy stops the timer and the timeout helper and destroys the WebView.
 */
package com.solrovia.news.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.uuid.UuidGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.NetRequest.ReqCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendList;
import com.solrovia.model.Entity.business.NetRequest.ReqDelCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqHighPraiseOrBadReview;
import com.solrovia.model.Entity.business.NetRequest.ReqRelativeNews;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetRequest.ReqUnReadNum;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendsAdapter;
import com.solrovia.news.net.JSInterface;
import com.solrovia.news.upload.DelayedMessageSender;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.NewsScroll;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * 新闻内容Activity
 */
public class NewsContectActivity extends BaseActivity {

	/**
	 * Also sent as the option extra when the comment reply dialog is opened.
	 */
	static final String TAG = "NewsContectActivity";

	//request参数
	String title;
	String content;
	String image;
	String shareUrl;//分享链接
	int newsId;
	private long commendId;//从“我的评论”进入时的评论id
	private int likeCount;
	private int dislikeCount;
	private int opFrom;//用户行为来源
	private String articleUrl;//h5链接
	String visitId;//本次访问标识
	/**
	 * Used whenever the intent carries no image, so image is never null or empty after
	 * readIntentExtras.
	 */
	private String defaultImageUrl = "http://images.newsportal.example/00001c954760e4f4ccaa45523e9c36bf5e6c7a585c1b6d3cab96533db01c351f9e7f2";

	Context context = this;
	CoreAction coreAction12 = IIMNapplication.getInstance().getCoreAction();
	PerformanceData performanceData = new PerformanceData();
	UserActionData userActionData = new UserActionData();
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = DisplayOptionsFactory.create();
	private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	Handler loadHandler = new NewsContentHandler(this);
	public Handler uiHandler = new VipHandler(this);
	/**
	 * Created in onCreate, where it runs LoadProgressTask at once and then every 500 ms on its own
	 * thread; cancelled in onDestroy.
	 */
	Timer timer;
	DelayedMessageSender webViewHelper;//加载超时
	int hotPageSize = 20;//模拟进度
	int newPageSize = 20;//模拟进度步长
	boolean isLoading = false;//页面已加载完

	//点评、收藏状态
	boolean isLiked, isDisliked;
	private int reviewState;//进入页面时的点评状态 0无 1好评 2差评
	/**
	 * collectionChanged gates the collection commit in finish, which clears it first so a second
	 * finish does not send the request twice.
	 */
	boolean isCollected, collectionChanged;
	boolean needRefreshComments = false;
	/**
	 * When true, finish broadcasts the list refresh; needRefreshNight likewise triggers the
	 * night-mode refresh broadcast.
	 */
	boolean needRefreshList = false;
	boolean needRefreshNight = false;

	//评论数据
	int commendMode;//3：我的评论 4：最新评论
	/**
	 * Page sent by the next loadCommends call, starting at 1.
	 */
	int pageNumber = 1;
	int previousCommendCount = 0;
	List<Commends> hotCommends = new ArrayList<>();
	List<Commends> newCommends = new ArrayList<>();
	CommendsAdapter commendAdapter;

	//相关阅读
	News news1, news2, news3, news4;

	long startTime, endTime;//双击标题
	int recommendCount;//评论区位置

	//组件
	WebView webView;
	ProgressBar progressBar;
	View loadingPageLayout;
	View failTipLayout;
	TextView failTipText;
	NewsScroll newsScroll;
	View settingToolbar;
	TextView goodText, badText;
	ImageView collectionImage;
	TextView unreadCommentNumText;
	View shareLayout, commendListLayout, commendLayout;
	TextView hotCommendsImage, newCommendsImage;
	RecyclerView hotCommendsList, newCommendsList;
	TextView moreCommendsText;
	ProgressBar commendProgressBar;
	View recommendLayout, recommendLayout2, recommendLayout3, recommendLayout4;
	TextView recommendTitle1, recommendTitle2, recommendTitle3, recommendTitle4;
	TextView recommendSource1, recommendSource2, recommendSource3, recommendSource4;
	TextView recommendRead1, recommendRead2, recommendRead3, recommendRead4;
	TextView recommendCommend1, recommendCommend2, recommendCommend3, recommendCommend4;
	ImageView recommendImage1, recommendImage2, recommendImage3, recommendImage4;

	/**
	 * Packs every argument into extras; readIntentExtras reads back news_id, title, content,
	 * image, commendId, likeCount, dislikeCount and op_from, with 0, or -1 for op_from, when one
	 * is missing.
	 */
	public static Intent newIntentWithLevel(Context context, int newsId, String title, String content, String image,
											int pageStyle, long commendId, int likeCount, int dislikeCount,
											int channelId, String labels, int opFrom, int level) {
		Intent intent = new Intent(context, NewsContectActivity.class);
		intent.putExtra("news_id", newsId);
		intent.putExtra("title", title);
		intent.putExtra("content", content);
		intent.putExtra("image", image);
		intent.putExtra("pageStyle", pageStyle);
		intent.putExtra("commendId", commendId);
		intent.putExtra("likeCount", likeCount);
		intent.putExtra("dislikeCount", dislikeCount);
		intent.putExtra("channel_id", channelId);
		intent.putExtra("labels", labels);
		intent.putExtra("op_from", opFrom);
		intent.putExtra("level", level);
		return intent;
	}

	/**
	 * 启动新闻内容页
	 * @param context 启动页面上下文环境（非Activity时在新任务中启动）
	 */
	public static void startWithLevel(Context context, int newsId, String title, String content, String image,
									  int pageStyle, long commendId, int likeCount, int dislikeCount,
									  int channelId, String labels, int opFrom, int level) {
		Intent intent = newIntentWithLevel(context, newsId, title, content, image, pageStyle, commendId,
				likeCount, dislikeCount, channelId, labels, opFrom, level);
		// Starting an activity from a context that is not an Activity needs
		// FLAG_ACTIVITY_NEW_TASK, or Android throws instead of starting it.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Same as startWithLevel with level 0.
	 */
	public static void start(Context context, int newsId, String title, String content, String image,
							 int pageStyle, long commendId, int likeCount, int dislikeCount,
							 int channelId, String labels, int opFrom) {
		startWithLevel(context, newsId, title, content, image, pageStyle, commendId, likeCount, dislikeCount,
				channelId, labels, opFrom, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_news_contect);
		// Extras are read before initViews, which shows likeCount and dislikeCount and looks up
		// the stored review and collection state by newsId.
		readIntentExtras(getIntent());
		initViews();
		// The WebView is configured before loadArticle, so its settings and clients apply to the
		// first load.
		initWebView();

		timer = new Timer();
		timer.schedule(new LoadProgressTask(this), 0, 500);
		// Article, related news and comments are requested together, without waiting on each
		// other.
		loadArticle(webView);
		loadRelativeNews();
		loadCommends();
		// The unread count is requested only for a user logged in by platform or by phone.
		if (coreAction12.getSharedPreferencesFilesMgr().getUserOnland()
				|| coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			ReqUnReadNum params = new ReqUnReadNum();
			params.user_id = coreAction12.getSharedPreferencesFilesMgr().getUserId();
			coreAction12.getUnReadNum(newRequest("getUnReadNum", params), new UnreadCountCallback(this));
		}
		// Paired with endToWatch in finish, which passes newsId along with the stay time.
		userActionData.startToWatch(UserActionData.NEWS_CONTENT_STAY_TIME);
	}

	private void readIntentExtras(Intent intent) {
		newsId = intent.getIntExtra("news_id", 0);
		title = intent.getStringExtra("title");
		content = intent.getStringExtra("content");
		image = intent.getStringExtra("image");
		commendId = intent.getLongExtra("commendId", 0);
		likeCount = intent.getIntExtra("likeCount", 0);
		dislikeCount = intent.getIntExtra("dislikeCount", 0);
		opFrom = intent.getIntExtra("op_from", -1);
		// Example: commendId 0 gives mode 4; any other id gives mode 3, and loadCommends then
		// sends that id as comment_id.
		commendMode = commendId != 0 ? 3 : 4;
		visitId = UuidGenerator.generateUuid();
		// The URL carries the news id, the stored user id and opFrom, so a missing op_from is sent
		// as -1.
		articleUrl = "http://api.newsportal.example/24/article.action?news_id=" + newsId + "&user_id="
				+ coreAction12.getSharedPreferencesFilesMgr().getUserId() + "&op_from=" + opFrom;
		shareUrl = "http://api.newsportal.example/24/shareArticle.action?news_id=" + newsId;
		// Falls back to the title, so content is never null or empty.
		if (content == null || content.equals("")) {
			content = title;
		}
		if (image == null || image.equals("")) {
			image = defaultImageUrl;
		}
	}

	private void initViews() {
		webView = (WebView) findViewById(R.id.web4NewsEntity);
		progressBar = (ProgressBar) findViewById(R.id.pbNewsContent);
		loadingPageLayout = findViewById(R.id.rlyLoadingPage);
		failTipLayout = findViewById(R.id.rlyFailTip);
		failTipText = (TextView) findViewById(R.id.tvFailTip);
		newsScroll = (NewsScroll) findViewById(R.id.sclNewsContent);
		settingToolbar = findViewById(R.id.llySettingToolbar);
		goodText = (TextView) findViewById(R.id.tvGood);
		badText = (TextView) findViewById(R.id.tvBad);
		collectionImage = (ImageView) findViewById(R.id.imgVaddCollection);
		unreadCommentNumText = (TextView) findViewById(R.id.tvUnreadCommentNum);
		shareLayout = findViewById(R.id.llyShare);
		commendListLayout = findViewById(R.id.llyCommendList);
		commendLayout = findViewById(R.id.llyCommend);
		hotCommendsImage = (TextView) findViewById(R.id.tvHotCommends);
		newCommendsImage = (TextView) findViewById(R.id.tvNewCommends);
		hotCommendsList = (RecyclerView) findViewById(R.id.lvHotCommends);
		newCommendsList = (RecyclerView) findViewById(R.id.lvNewCommends);
		moreCommendsText = (TextView) findViewById(R.id.tvMoreCommends);
		commendProgressBar = (ProgressBar) findViewById(R.id.pbMoreCommends);
		recommendLayout = findViewById(R.id.llyRecommend);
		recommendLayout2 = findViewById(R.id.rlyRecommend2);
		recommendLayout3 = findViewById(R.id.rlyRecommend3);
		recommendLayout4 = findViewById(R.id.rlyRecommend4);
		recommendTitle1 = (TextView) findViewById(R.id.tvRecommendTitle1);
		recommendTitle2 = (TextView) findViewById(R.id.tvRecommendTitle2);
		recommendTitle3 = (TextView) findViewById(R.id.tvRecommendTitle3);
		recommendTitle4 = (TextView) findViewById(R.id.tvRecommendTitle4);
		recommendSource1 = (TextView) findViewById(R.id.tvRecommendSource1);
		recommendSource2 = (TextView) findViewById(R.id.tvRecommendSource2);
		recommendSource3 = (TextView) findViewById(R.id.tvRecommendSource3);
		recommendSource4 = (TextView) findViewById(R.id.tvRecommendSource4);
		recommendRead1 = (TextView) findViewById(R.id.tvRecommendRead1);
		recommendRead2 = (TextView) findViewById(R.id.tvRecommendRead2);
		recommendRead3 = (TextView) findViewById(R.id.tvRecommendRead3);
		recommendRead4 = (TextView) findViewById(R.id.tvRecommendRead4);
		recommendCommend1 = (TextView) findViewById(R.id.tvRecommendCommend1);
		recommendCommend2 = (TextView) findViewById(R.id.tvRecommendCommend2);
		recommendCommend3 = (TextView) findViewById(R.id.tvRecommendCommend3);
		recommendCommend4 = (TextView) findViewById(R.id.tvRecommendCommend4);
		recommendImage1 = (ImageView) findViewById(R.id.imgVRecommend1);
		recommendImage2 = (ImageView) findViewById(R.id.imgVRecommend2);
		recommendImage3 = (ImageView) findViewById(R.id.imgVRecommend3);
		recommendImage4 = (ImageView) findViewById(R.id.imgVRecommend4);

		//点评、收藏的初始状态
		goodText.setText(String.valueOf(likeCount));
		badText.setText(String.valueOf(dislikeCount));
		// Stored state for this news: 1 is liked, 2 is disliked, anything else is neither; finish
		// compares the final state with this value.
		reviewState = coreAction12.getSharedPreferencesFilesMgr().getUserLikeOrDislike(newsId);
		if (reviewState == 1) {
			isLiked = true;
			goodText.setTextColor(getResources().getColor(R.color.f));
			goodText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.like_1, 0, 0, 0);
		} else if (reviewState == 2) {
			isDisliked = true;
			badText.setTextColor(getResources().getColor(R.color.badtext));
			badText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dislike_1, 0, 0, 0);
		}
		// A stored value of 1 shows the article as collected.
		if (coreAction12.getSharedPreferencesFilesMgr().getUserCollectionInfo(newsId) == 1) {
			isCollected = true;
			collectionImage.setImageResource(R.mipmap.text_content_private_press2);
		}

		//注册点击监听
		findViewById(R.id.imgNewsBack).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.rlyNewsTitleBar).setOnClickListener(new DoubleTapClickListener(this));
		findViewById(R.id.tvNewsSetting).setOnClickListener(new SettingToggleClickListener(this));
		findViewById(R.id.tvTextSize).setOnClickListener(new TextSizeToggleListener(this));
		findViewById(R.id.tvNightMode).setOnClickListener(new ThemeToggleListener(this));
		findViewById(R.id.tvNoPhoto).setOnClickListener(new PhotoModeToggleListener(this));
		goodText.setOnClickListener(new NewsLikeClickListener(this));
		badText.setOnClickListener(new DislikeClickListener(this));
		collectionImage.setOnClickListener(new PrivateToggleClickListener(this));
		findViewById(R.id.tvWeixin).setOnClickListener(new WeixinShareClickListener(this));
		// Each share button gets a touch listener in addition to its click listener.
		findViewById(R.id.tvWeixin).setOnTouchListener(new CircleTouchListener(this));
		findViewById(R.id.tvWeixinCircle).setOnClickListener(new WeixinCircleShareClickListener(this));
		findViewById(R.id.tvWeixinCircle).setOnTouchListener(new CircleTouchListener(this));
		findViewById(R.id.tvSocialShare).setOnClickListener(new ArticleShareClickListener(this));
		findViewById(R.id.tvWriteCommend).setOnClickListener(new CommentClickListener(this));
		findViewById(R.id.tvFindCommend).setOnClickListener(new ScrollToCommentClickListener(this));
		unreadCommentNumText.setOnClickListener(new UnreadListClickListener(this));
		moreCommendsText.setOnClickListener(new MoreCommendsClickListener(this));
		newsScroll.setOnScrollListener(new ScrollChangeListener(this));
		failTipLayout.setOnClickListener(new RetryClickListener(this));
		findViewById(R.id.rlyRecommend1).setOnClickListener(new FirstRecommendClickListener(this));
		recommendLayout2.setOnClickListener(new SecondRecommendClickListener(this));
		recommendLayout3.setOnClickListener(new ThirdRecommendClickListener(this));
		recommendLayout4.setOnClickListener(new FourthRecommendClickListener(this));
	}

	/**
	 * 初始化WebView的配置
	 */
	@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "AddJavascriptInterface"})
	private void initWebView() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 单列排列
		// JavaScript is needed for the page and for the bridge added below.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setBlockNetworkImage(true);//加载完成后按无图模式决定是否放开
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDomStorageEnabled(true);
		coreAction12.getSharedPreferencesSingleFileMgr();
		// A stored textsize of 1 gives 120 percent text; any other value keeps the default.
		if (SharedPreferencesMgr.getInt("textsize", 0) == 1) {
			webSettings.setTextZoom(120);//大字号
		}
		// Colour 0 is fully transparent, so the layout behind shows through.
		webView.setBackgroundColor(0);
		webView.setWebViewClient(new ArticleWebViewClient(this));
		webView.setWebChromeClient(new WebProgressChromeClient(this));
		// Page scripts reach JSInterface through the global object named android.
		webView.addJavascriptInterface(new JSInterface(this), "android");
	}

	/**
	 * 封装请求
	 */
	private ReqSeriesOfTwo newRequest(String action, Object params) {
		// Serializes params with Gson into the params string beside the user key, login type,
		// equip_type 0 and stored user id; loadRelativeNews, for instance, sends action
		// getRelativeNews with a JSON object of news_id and page_number.
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = action;
		request.params = new Gson().toJson(params);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction12.getSharedPreferencesFilesMgr().getUserId();
		return request;
	}

	void loadArticle(WebView wv) {
		wv.loadUrl(articleUrl);
	}

	/**
	 * 加载相关阅读
	 */
	void loadRelativeNews() {
		ReqRelativeNews params = new ReqRelativeNews();
		params.news_id = newsId;
		// Related news are always requested as page 1.
		params.page_number = 1;
		coreAction12.getRaletiveNewsList(newRequest("getRelativeNews", params), new NewsListLoadListener(this));
		performanceData.startToWatch(PerformanceData.NEWS_RELATE);
	}

	/**
	 * 加载评论（下一页）
	 */
	void loadCommends() {
		ReqCommendList params = new ReqCommendList();
		params.news_id = newsId;
		// comment_id is 0 unless the page was opened with a comment id.
		params.comment_id = commendId;
		params.page_number = pageNumber;
		// The same call serves every page; only pageNumber changes between calls.
		coreAction12.getCommendsList(newRequest("getNewsComments", params), new CommentListLoadListener(this));
		performanceData.startToWatch(PerformanceData.NEWS_COMMENT);
	}

	/**
	 * 打开相关阅读的新闻
	 */
	void openNews(News news) {
		// The related-news action is recorded before the target page starts.
		UserActionData.setUserAction(context, UserActionData.NEWS_CONTENT_RELATE_NEWS);
		// Level 3 or skip_way 2 opens the photo news page; anything else opens this activity again
		// with the news level. Both pass pageStyle 4, no comment id and this page's opFrom.
		if (news.level == 3 || news.skip_way == 2)
			PhotoNewsContentActivity.start(this, news.news_id, news.title, news.summary, news.image, 4, 0,
					news.like_count, news.dislike_count, news.channel_id, news.labels, opFrom);
		else
			startWithLevel(this, news.news_id, news.title, news.summary, news.image, 4, 0,
					news.like_count, news.dislike_count, news.channel_id, news.labels, opFrom, news.level);
	}

	//评论中引用楼层的点击
	void openCommendReply(Commends c) {
		handleCommendClick(c);
	}

	//单层评论的点击
	void submitComment(Commends c) {
		handleCommendClick(c);
	}

	/**
	 * 评论的点击：未登录去登录；自己的评论看回复；他人的评论去回复
	 */
	void handleCommendClick(Commends c) {
		// Logged out by both methods: open login. Own comment with istrue set: open its reply
		// thread. Another user's comment with istrue set: open the reply dialog for request code
		// 6. A comment with istrue false does nothing for a logged-in user.
		if (!coreAction12.getSharedPreferencesFilesMgr().getUserOnland()
				&& !coreAction12.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			startActivity(new Intent(this, LoginActivity.class));
		} else if (c.user_id == coreAction12.getSharedPreferencesFilesMgr().getUserId() && c.istrue) {
			Intent it = new Intent(this, CommendLev2Activity.class);
			it.putExtra("newsId", newsId);
			it.putExtra("parentId", c.comment_id);
			it.putExtra("commender", c.nickname);
			startActivity(it);
		} else if (c.istrue) {
			Intent it = new Intent(this, CommendDialogActivity.class);
			it.putExtra("newsId", newsId);
			it.putExtra("parentId", c.comment_id);
			it.putExtra("commender", c.nickname);
			it.putExtra("option", TAG);
			startActivityForResult(it, 6);
		}
	}

	/**
	 * 评论对话框返回：先显示在列表顶部，再提交
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results of the reply dialog, code 6, that carry data are handled.
		if (requestCode != 6 || data == null) return;
		Commends c = (Commends) data.getSerializableExtra("mcommend");
		// A comment with empty content is neither shown nor sent.
		if (TextUtils.isEmpty(c.content)) return;
		// Only a top-level comment, parent_id 0, is shown at once, and only when hotCommends is
		// not empty; replies are only submitted.
		if (c.parent_id == 0 && hotCommends.size() != 0) {
			commendAdapter.prependCommend(c);
		}
		ReqCommend params = new ReqCommend();
		params.content = c.content;
		// The time is the device clock in its default time zone.
		params.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		params.news_id = newsId;
		params.parent_id = c.parent_id;
		params.user_id = coreAction12.getSharedPreferencesFilesMgr().getUserId();
		// CommentSubmitListener receives the same comment object that was shown above.
		coreAction12.getComment(newRequest("comment", params), new CommentSubmitListener(this, c));
	}

	/**
	 * moreCommendsText是否出现在滚动区域内
	 */
	boolean isOverlapping(View container, View child) {
		Rect bounds = new Rect();
		container.getHitRect(bounds);
		// The result is whether any part of child is visible on screen; getLocalVisibleRect fills
		// bounds with that visible area.
		return child.getLocalVisibleRect(bounds);
	}

	/**
	 * 设置改变后重新打开本页
	 */
	void restartActivity() {
		// The same intent keeps every extra, so the same article reopens; the overridden finish
		// runs first and commits pending collection and review changes.
		Intent intent = getIntent();
		finish();
		// No transition animation, so the restart looks instant.
		overridePendingTransition(0, 0);
		startActivity(intent);
	}

	void shareToWeixin(Context ctx) {
		// The shared text is the title, a space and the share URL.
		socialService.setShareContent(title + " " + shareUrl);
		socialService.postShare(ctx, SHARE_MEDIA.WEIXIN, new ShareResultListener(this));
	}

	void shareToWeixinCircle(Context ctx) {
		socialService.setShareContent(title + " " + shareUrl);
		socialService.postShare(ctx, SHARE_MEDIA.WEIXIN_CIRCLE, new ShareResultListener(this));
	}

	/**
	 * 退出时提交收藏与点评的改变
	 */
	@Override
	public void finish() {
		int userId = coreAction12.getSharedPreferencesFilesMgr().getUserId();
		// The local record is updated before each server request, so the stored state follows the
		// user's choice even before the reply.
		if (collectionChanged) {
			collectionChanged = false;
			if (isCollected) {
				coreAction12.getSharedPreferencesFilesMgr().saveUserCollectionInfo(newsId, 1);
				ReqCollections params = new ReqCollections();
				params.news_id = newsId;
				params.user_id = userId;
				coreAction12.getCollectStatus(newRequest("collecte", params), new FavoriteAddListener(this));
			} else {
				coreAction12.getSharedPreferencesFilesMgr().removeUserCollectionInfo(newsId);
				ReqDelCollections params = new ReqDelCollections();
				// The delete request takes ids as one string; a single id goes here.
				params.news_ids = String.valueOf(newsId);
				params.user_id = userId;
				coreAction12.getDelCollectStatus(newRequest("removeCollecte", params), new FavoriteDeleteListener(this));
			}
		}
		// Example: liked gives 1, disliked gives 2, neither gives 0. Opening with 1 and leaving
		// with nothing gives 0, which removes the local record and sends no request; leaving with
		// 2 saves 2 and sends dislike.
		int review = isLiked ? 1 : (isDisliked ? 2 : 0);
		if (review != reviewState) {
			// Set first, so a repeated finish sees no change and sends nothing.
			reviewState = review;
			if (review == 0) {
				coreAction12.getSharedPreferencesFilesMgr().removeUserLikeDislikeInfo(newsId);
			} else {
				coreAction12.getSharedPreferencesFilesMgr().saveUserLikeDislikeInfo(newsId, review);
				ReqHighPraiseOrBadReview params = new ReqHighPraiseOrBadReview();
				params.news_id = newsId;
				params.user_id = userId;
				if (review == 1)
					coreAction12.getHighPraiseReview(newRequest("like", params), new CommentPostListener(this));
				else
					coreAction12.getBadReview(newRequest("dislike", params), new CommentPostListener(this));
			}
		}
		userActionData.endToWatch(context, UserActionData.NEWS_CONTENT_STAY_TIME, newsId);
		if (needRefreshList)
			sendBroadcast(new Intent("com.solrovia.news.NEWSPAGERADAPETR_REFRESH"));
		if (needRefreshNight)
			sendBroadcast(new Intent("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT"));
		// super.finish runs last, after every request and broadcast has been issued.
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the timer so LoadProgressTask no longer runs after the page is gone.
		timer.cancel();
		if (webViewHelper != null) {
			// Cancels the pending load timeout, if one was started.
			webViewHelper.cancel();
			webViewHelper = null;
		}
		((ViewGroup) webView.getParent()).removeView(webView);
		webView.destroy();
		super.onDestroy();
	}
}
