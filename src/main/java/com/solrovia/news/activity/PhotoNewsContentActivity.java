/*
 * Shows one photo news article in a WebView, using the intent extras that createIntent packs and
 * readIntentExtras reads back under the same keys. onCreate reads the extras first, restores
 * whether newsId is already collected from shared preferences, loads the article page for this
 * news id, user id and opFrom, then configures the WebView and attaches click listeners that each
 * receive this activity. Collection changes are held in the collectionChanged and collected flags
 * while the page is open. finish() then writes the preference and sends a single collect or remove
 * request based on those flags.
 */
package com.solrovia.news.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqDelCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.UserIdentity;

/**
 * 图片新闻内容Activity
 */
public class PhotoNewsContentActivity extends BaseActivity {

	static String className = "PhotoNewsContentActivity";
	
	//requesr参数
	String title;
	String content;
	String image;
	String shareUrl;//分享链接
	/**
	 * Defaults to 0 when the "news_id" extra is missing; it is the key for the collection
	 * preference and for every request built here.
	 */
	int newsId;
	int likeCount;
	int dislikeCount;
	int channelId;//频道id
	String labels;//标签
	/**
	 * Defaults to 3 when the "pageStyle" extra is absent.
	 */
	private int pageStyle;//样式
	/**
	 * Defaults to -1 when absent; it is appended to the article URL as op_from.
	 */
	private int opFrom;//用户行为来源
	
	//组件数据
	private WebView webView;
	/**
	 * Built from newsId alone, unlike the URL actually loaded in onCreate, which also carries
	 * user_id and op_from.
	 */
	private String articleUrl;//h5链接
	private ImageView backView;
	private TextView	writeCommendView;
	private ImageView findCommendView;
	private ImageView socialShareView;
	ImageView	addCollectionView;
	
	PerformanceData performanceData = new PerformanceData();
	/**
	 * Taken from the application singleton when the activity is constructed; it supplies both the
	 * preference manager and the network calls.
	 */
	CoreAction coreAction13 = IIMNapplication.getInstance().getCoreAction();
	
	    /**
	     * Used by readIntentExtras whenever the image extra is null or empty.
	     */
	    private String defaultImageUrl = "http://images.newsportal.example/00001c954760e4f4ccaa45523e9c36bf5e6c7a585c1b6d3cab96533db01c351f9e7f2";
	    /**
	     * finish() reads this together with collected; when it is false, finish sends no
	     * collection request at all.
	     */
	    boolean collectionChanged=false;
	    /**
	     * Starts as true only when the stored collection info for newsId equals 1.
	     */
	    boolean collected=false;
	    /**
	     * 启动Activity
	     * @param context 
	     */
		public static Intent createIntent(Context context, int newsId, String title, String content, String image,
										  int pageStyle, long commendId, int likeCount, int dislikeCount,
										  int channelId,String labels,int opFrom) {
			// Every key written here must match the one read in readIntentExtras, or the value
			// falls back to that method's default.
			Intent intent = new Intent(context, PhotoNewsContentActivity.class);
			intent.putExtra("news_id", newsId);
			intent.putExtra("title",title);
			intent.putExtra("content",content);
			intent.putExtra("image",image);
			intent.putExtra("pageStyle",pageStyle);
			intent.putExtra("commendId",commendId);
			intent.putExtra("likeCount",likeCount);
			intent.putExtra("dislikeCount",dislikeCount);
			intent.putExtra("channel_id",channelId);
			intent.putExtra("labels",labels);
			intent.putExtra("op_from",opFrom);
	        return intent;
		}
	
		/**
		 * 启动图片新闻内容页
		 * @param context 启动页面上下文环境
		 */
		public static void start(Context context, int newsId, String title, String content, String image,
								 int pageStyle,long commendId, int likeCount, int dislikeCount,
								 int channelId,String labels,int opFrom) {
			// Convenience wrapper that builds the same intent through createIntent and starts it
			// from the given context.
			Intent intent = PhotoNewsContentActivity.createIntent(context, newsId, title, content,
					image, pageStyle, commendId, likeCount, dislikeCount,channelId,labels,opFrom);
			context.startActivity(intent);
		}

	/************************************** 逻辑方法********************************************/
	/**
	 * 重载方法 -- onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_news_content);
		
		// Must run before the preference lookup and the URL below, because both depend on newsId.
		readIntentExtras(this.getIntent());
		if(coreAction13.getSharedPreferencesFilesMgr().getUserCollectionInfo(newsId)==1){
			collected=true;}
		writeCommendView = (TextView)findViewById(R.id.tvPhotoWriteCommend);
		findCommendView  = (ImageView)findViewById(R.id.imgVPhotofindCommend);
		addCollectionView=(ImageView)findViewById(R.id.imgVPhotoaddCollection);
		socialShareView = (ImageView)findViewById(R.id.imgVPhotoSocialShare);
		backView = (ImageView) findViewById(R.id.imgPhotoNewsBack);
		webView = (WebView) findViewById(R.id.web4PhotoNewsEntity);
		// For example, newsId 42, user id 7 and opFrom 10006 produce the query
		// news_id=42&user_id=7&op_from=10006.
		webView.loadUrl("http://api.newsportal.example/24/article.action?news_id="+newsId+"&user_id="+coreAction13.getSharedPreferencesFilesMgr().getUserId()+"&op_from="+opFrom);

		initWebSettings();
		initWebChromeClient();
		initWebViewClient();

		backView.setOnClickListener(new PhotoBackClickListener(this));
		writeCommendView.setOnClickListener(new NewsCommentClickListener(this));
		findCommendView.setOnClickListener(new OpenCommendsClickListener(this));
		if(collected){
			// The pressed icon shows the collected state restored from preferences before any
			// toggle happens.
			addCollectionView.setImageResource(R.mipmap.text_content_private_press2);
		}
		addCollectionView.setOnClickListener(new PhotoPrivateToggleListener(this));
		socialShareView.setOnClickListener(new NewsShareClickListener(this));
	}
	
	private void readIntentExtras(Intent  intent){
		newsId = intent.getIntExtra("news_id", 0);
		title  = intent.getStringExtra("title");
		content = intent.getStringExtra("content");
		image  = intent.getStringExtra("image");
		pageStyle = intent.getIntExtra("pageStyle",3);
		likeCount = intent.getIntExtra("likeCount", 0);
		dislikeCount = intent.getIntExtra("dislikeCount", 0);
		channelId = intent.getIntExtra("channel_id",0);
		labels = intent.getStringExtra("labels");
		opFrom = intent.getIntExtra("op_from",-1);
		articleUrl = "http://api.newsportal.example/24/article.action?news_id="+newsId;
		shareUrl = "http://api.newsportal.example/24/shareArticle.action?news_id="+newsId;
		// An empty summary falls back to the title, so content "" with title "X" becomes "X".
		if(content == null || content.equals("")) {
			/*** 摘要为空的情况 ***/
			content = title;
		}
		// Null or empty image links are replaced by defaultImageUrl.
		if(image == null || image.equals("")) {
			/*** 图片链接为空的情况 ***/
			image = defaultImageUrl;
		}
	}
	/**
	 * 初始化WebView的配置
	 */
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initWebSettings() {
		/*** WebView的设置 ***/
		WebSettings webSettings = webView.getSettings();
		// A wide viewport combined with overview mode fits the page to the screen width.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 单列排列
		webSettings.setJavaScriptEnabled(true);// 是否支持JavaScript
		webSettings.setBuiltInZoomControls(true); // 设置是否支持手动缩放
		webSettings.setDisplayZoomControls(true); // 设置是否显示手动缩放控件
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 设置渲染优先级
		// While this is true, the WebView does not fetch images from the network.
		webSettings.setBlockNetworkImage(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
		webSettings.setAppCacheEnabled(true);//设置可以使用app缓存
		webSettings.setDomStorageEnabled(true);//HTML5的Web存储支持
		// Zero is a fully transparent color, so the layout behind the WebView shows through.
		webView.setBackgroundColor(0);
	}

	/**
	 * WebView的ChromeCileClient的处理
	 */
	private void initWebChromeClient() {
		// The chrome client gets this activity so it can act on it.
		webView.setWebChromeClient(new ProgressWebChromeClient(this));
	}

	/**
	 * WebView的ViewClient的处理
	 */
	private void initWebViewClient() {
		webView.setWebViewClient(new WatchingWebViewClient(this));
	}


	//发起收藏请求
	private void sendCollectRequest(String str){
		// Wraps the JSON-encoded ReqCollections in a ReqSeriesOfTwo envelope with the action name
		// and the login identity fields; finish passes "collecte".
		ReqSeriesOfTwo requestFvoriteEntity = new ReqSeriesOfTwo();
		requestFvoriteEntity.action = str;
		ReqCollections params = new ReqCollections();
		params.news_id = newsId;
		params.user_id = coreAction13.getSharedPreferencesFilesMgr().getUserId();
		Gson saveinfo = new Gson();
		requestFvoriteEntity.params = saveinfo.toJson(params);
		requestFvoriteEntity.uuid=UserIdentity.getUserKey();
		requestFvoriteEntity.t_login=UserIdentity.getLoginType();
		requestFvoriteEntity.equip_type=0;
		requestFvoriteEntity.uid = coreAction13.getSharedPreferencesFilesMgr().getUserId();
		NewsCollectCallback updateCallback = new NewsCollectCallback(PhotoNewsContentActivity.this);
		// The server reply is handled by NewsCollectCallback.
		coreAction13.getCollectStatus(requestFvoriteEntity,updateCallback);
	}

	//发起取消收藏请求
	private void sendDelCollectRequest(){
		ReqDelCollections params = new ReqDelCollections();
		// news_ids is a string field, so the single id is converted with String.valueOf.
		params.news_ids = String.valueOf(newsId);
		params.user_id = coreAction13.getSharedPreferencesFilesMgr().getUserId();
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "removeCollecte";
		request.params = new Gson().toJson(params);
		request.uuid=UserIdentity.getUserKey();
		request.t_login=UserIdentity.getLoginType();
		request.equip_type=0;
		request.uid = params.user_id;
		// Uses the same envelope layout as sendCollectRequest, with a fixed "removeCollecte"
		// action and the same callback type.
		coreAction13.getDelCollectStatus(request, new NewsCollectCallback(PhotoNewsContentActivity.this));
	}

	//评论对话框返回的评论
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 6 with data is handled; its "mcommend" extra is cast to Commends and
		// forwarded with newsId to CommendReplyCallback.send.
		if(requestCode == 6 && data != null){
			CommendReplyCallback.send(this, newsId, (Commends) data.getSerializableExtra("mcommend"), null);
		}
	}

	@Override
	public void finish() {//退出时触发
		// Changed and collected saves 1 and sends "collecte"; changed but not collected removes
		// the preference and sends the delete request; unchanged does nothing. The preference is
		// written before the request is sent, so it does not wait for the server reply.
		if(collectionChanged&&collected){
			coreAction13.getSharedPreferencesFilesMgr().saveUserCollectionInfo(newsId, 1);
			sendCollectRequest("collecte");
		}else if(collectionChanged){
			coreAction13.getSharedPreferencesFilesMgr().removeUserCollectionInfo(newsId);
			sendDelCollectRequest();
		}
		// Runs only after any request has been dispatched.
		super.finish();
	}
}
