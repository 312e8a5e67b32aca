/*
 * Shows the comments for a photo news item in hot and newest lists and lets the user post a
 * comment, reply or toggle the collection. start and buildIntent pack the extras, and readIntent
 * reads them back with defaults. onResume loads comments on the first resume, reloads from page 1
 * when the comment screen returned "fresh", and otherwise posts a comment returned through
 * onActivityResult. A collection toggle is only recorded in collectPending and collected; finish
 * writes the local flag and sends the collect or uncollect request.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendList;
import com.solrovia.model.Entity.business.NetRequest.ReqDelCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.CommendsAdapter;
import com.solrovia.news.upload.UserIdentity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoCommendsActivity extends BaseActivity {
	String title;
	String content;
	String image;
	int newsId;
	private int pageStyle;
	private int dislikeCount;
    private int likeCount;
    private String articleUrl;
	private int channelId;
	private String labels;
	private Intent resultIntent;
	private boolean returnedFresh = false;
	/**
	 * Used by readIntent when the image extra is null or empty.
	 */
	private String defaultImageUrl = "http://images.news.example/00001c954760e4f4ccaa45523e9c36bf5e6c7a585c1b6d3cab96533db01c351f9e7f2";

	RecyclerView hotCommendsView, newCommendsView;
	TextView moreCommendsButton;
	ImageView hotCommendsIcon, newCommendsIcon;
	private ImageView backButton;
	private ImageView shareButton;
	private ImageView findCommendButton;
	private TextView writeCommendButton;
	ImageView collectButton;

  String shareUrl;
  Context context = this;
  CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
  /**
   * loadComments starts a NEWS_COMMENT watch on this each time it sends a request.
   */
  PerformanceData performanceData = new PerformanceData();
  CommendsAdapter commendAdapter;

	List<Commends> hotCommends = new ArrayList<>();
	List<Commends> newCommends = new ArrayList<>();

	int pageNumber = 1;
	private View footerView;

	private int hotPage = 0;
	int hotCount = 0;

	private int offset = 0;
	/**
	 * Counts resumes; 0 marks the first onResume, which does the initial load.
	 */
	private int resumeCount = 0;

	/**
	 * Sent as the "option" extra when CommendDialogActivity is opened.
	 */
	static String sourceName = "NewsContectActivity";

	/**
	 * The extra keys set here are the ones readIntent reads back.
	 */
	public static Intent buildIntent(Context context, int news_id, String title, String content,
                                     String image, int pageStyle, long commendId, int likeCount,
                                     int dislikeCount, int channelId, String labels){
		Intent it = new Intent(context, PhotoCommendsActivity.class);
		it.putExtra("news_id", news_id);
		it.putExtra("title", title);
		it.putExtra("content", content);
		it.putExtra("image", image);
		it.putExtra("pageStyle", pageStyle);
		it.putExtra("commendId", commendId);
        it.putExtra("likeCount", likeCount);
        it.putExtra("dislikeCount", dislikeCount);
		it.putExtra("channel_id", channelId);
		it.putExtra("labels", labels);
		return it;
	}

	public static void start(Context context, int news_id, String title, String content,
                             String image, int pageStyle, long commendId, int likeCount,
                             int dislikeCount, int channelId, String labels){
		Intent it = buildIntent(context, news_id, title, content, image, pageStyle, commendId,
				likeCount, dislikeCount, channelId, labels);
		context.startActivity(it);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_commends);

		// Read before the views are looked up, so newsId is ready for the collection check below.
		readIntent(getIntent());

		//热评列表组件引用
		hotCommendsView = (RecyclerView) findViewById(R.id.lvPhotoHotCommends);
		hotCommendsIcon = (ImageView) findViewById(R.id.imgVPhotoCommendshotcommends);
		newCommendsIcon = (ImageView) findViewById(R.id.imgVPhotoCommendsnewcommends);

		//最新评论列表组件引用
		newCommendsView = (RecyclerView) findViewById(R.id.lvPhotoNewCommends);
		//按钮组件引用，加载更多评论
		moreCommendsButton = (TextView) findViewById(R.id.tvPhotoMoreCommends);
		//imageview组件，分享，收藏，评论，返回
		shareButton = (ImageView) findViewById(R.id.imgVPhotoCommendSocialShare);
		findCommendButton = (ImageView) findViewById(R.id.imgVPhotoCommendfindCommend);
		collectButton = (ImageView) findViewById(R.id.imgVPhotoCommendaddCollection);
		writeCommendButton = (TextView) findViewById(R.id.tvPhotoCommendWriteCommend);
		backButton = (ImageView) findViewById(R.id.imgPhotoTextContentBack);

		//设置可见性，gone：不显示，并且不占用布局空间
		moreCommendsButton.setVisibility(View.GONE);
		hotCommendsIcon.setVisibility(View.GONE);
		newCommendsIcon.setVisibility(View.GONE);

		// Inflated with a null parent, so its layout parameters come from the list it is later
		// added to.
		footerView = getLayoutInflater().inflate(R.layout.below_load, null);

		//注册点击监听
		moreCommendsButton.setOnClickListener(new PhotoMoreCommendsClickListener(this));
		backButton.setOnClickListener(new FinishClickListener(this));
		writeCommendButton.setOnClickListener(new PhotoCommentClickListener(this));
		shareButton.setOnClickListener(new PhotoCommendsShareClickListener(this));
		findCommendButton.setOnClickListener(new NoOpClickListener(this));
		//请求本地数据判断收藏状态
		if(coreAction.getSharedPreferencesFilesMgr().getUserCollectionInfo(newsId) == 1){
			// A local flag of 1 means collected; the pressed icon is then shown from the start.
			collected = true;
		}
		if(collected){
			collectButton.setImageResource(R.mipmap.text_content_private_press2);
		}

		collectButton.setOnClickListener(new PrivateToggleListener(this));
	}

	/**
	 * finish syncs the collection only when this is true; collected then picks the direction.
	 */
	boolean collectPending = false;
	boolean collected = false;

	@Override
	public void finish() {
		// Example: collected on open, then toggled off, gives pending true and collected false, so
		// the local flag is removed and the uncollect request is sent. This runs before
		// super.finish().
		if(collectPending && collected){
			coreAction.getSharedPreferencesFilesMgr().saveUserCollectionInfo(newsId, 1);
			postCollection("collecte");
		}else if(collectPending){
			coreAction.getSharedPreferencesFilesMgr().removeUserCollectionInfo(newsId);
			postUncollection();
		}
		super.finish();
	}

	private void readIntent(Intent it){
		//读取启动的意图包
		newsId = it.getIntExtra("news_id", 0);
		title = it.getStringExtra("title");
		content = it.getStringExtra("content");
		image = it.getStringExtra("image");
		// Defaults to 3 when the extra is missing.
		pageStyle = it.getIntExtra("pageStyle", 3);
		likeCount = it.getIntExtra("likeCount", 0);
		dislikeCount = it.getIntExtra("dislikeCount", 0);
		channelId = it.getIntExtra("channel_id", 0);
		labels = it.getStringExtra("labels");

		/**	文章页地址 **/
		articleUrl = "http://api.news.example/24/article.action?news_id=" + newsId;
		/**	分享页地址 **/
		shareUrl = "http://api.news.example/24/shareArticle.action?news_id=" + newsId;

		// An empty or missing summary falls back to the title.
		if (content == null || content.equals("")) {
			content = title;
		}
		if (image == null || image.equals("")) {
			image = defaultImageUrl;
		}
	}

	void onCommendClicked(Commends c){
		// A user not logged in by either method is sent to login. Otherwise, the user's own valid
		// comment opens the second-level screen and another user's valid comment opens the reply
		// dialog for result 6; a comment with istrue false does nothing.
		if (!coreAction.getSharedPreferencesFilesMgr().getUserOnland()
				&& !coreAction.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			Intent intent = new Intent(this, LoginActivity.class);
			this.startActivity(intent);
		} else {
			if (c.user_id == coreAction.getSharedPreferencesFilesMgr().getUserId() && c.istrue) {
				Intent it = new Intent(this, CommendLev2Activity.class);
				it.putExtra("newsId", newsId);
				it.putExtra("parentId", c.comment_id);
				it.putExtra("commender", c.nickname);
				this.startActivity(it);
			} else if (c.istrue){
				Intent it = new Intent(this, CommendDialogActivity.class);
				it.putExtra("newsId", newsId);
				it.putExtra("parentId", c.comment_id);
				it.putExtra("commender", c.nickname);
				it.putExtra("option",sourceName);
				this.startActivityForResult(it, 6);
			}

		}
	}
	/**
	 * 加载评论
	 */
	final void loadComments(){
		/**封装请求数据对象   **/
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		/**设置提交的 方法标签**/
		request.action = "getNewsComments";
		/**设置提交的对象，包括新闻id，页码 **/
		ReqCommendList reqPage = new ReqCommendList();
		// The page is sent as given; this method never advances or resets it.
		reqPage.page_number = pageNumber;
		reqPage.news_id = newsId;

		String param = new Gson().toJson(reqPage);
		request.params = param;

		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		//回调
		CommendListCallback callback = new CommendListCallback(this);
		coreAction.getCommendsList(request, callback);//发送请求
		// The watch starts after the request has been handed to coreAction.
		performanceData.startToWatch(PerformanceData.NEWS_COMMENT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Only result 6 with data is kept. Android runs this before onResume, which reads
	// returnedFresh, resultIntent and hasResult.
	if(requestCode ==6 && data != null){
		returnedFresh = data.getBooleanExtra("fresh", false);
		resultIntent = data;
		hasResult = true;
	}
	}

	private boolean hasResult = false;
	@Override
	protected void onResume() {
		super.onResume();
		//启动时加载 或从评价返回时刷新
		if(resumeCount == 0){
			//刷新评论status
			loadComments();
		} else if (resumeCount != 0 && returnedFresh) {
			// A fresh result restarts the comment list from its first page.
			pageNumber = 1;
			loadComments();
		} else if (resumeCount != 0 && !returnedFresh && hasResult) {
			// Cleared first so a returned comment is posted only once.
			hasResult = false;
			Commends c = (Commends) resultIntent.getSerializableExtra("mcommend");

			if(c != null && !TextUtils.isEmpty(c.content)){
				//自定义适配器
				if(commendAdapter != null){
					// Nothing is posted while commendAdapter is null. A top-level comment
					// (parent_id 0) is also shown at the top when the hot list is non-empty; every
					// other case is only posted.
					if(hotCommends.size() != 0){
						if(c.parent_id == 0){
							commendAdapter.prependCommend(c);
							postComment(c);
						} else postComment(c);
					} else {
						postComment(c);
					}
				}
			}
		/**
		 * 如果从评论返回的标志为false(未发布评论)
		 * 那么Intent中可能没有自定义的 mcommend类对象,获取为空，此时不提交
		 */
		}
		// Incremented after the checks, so the first resume still sees 0.
		resumeCount++;
	}

	private void postComment(Commends c){
		ReqCommend reqPost = new ReqCommend();
		reqPost.content = c.content;
		// Local time in "yyyy-MM-dd HH:mm:ss": five past two in the afternoon has the time part
		// "14:05:00".
		reqPost.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		reqPost.news_id = newsId;
		reqPost.parent_id = c.parent_id;
		reqPost.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();

		String params = new Gson().toJson(reqPost);
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "comment";
		request.params = params;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		// The callback receives the comment so it can use it once the server answers.
		CommendPostCallback callback = new CommendPostCallback(this, c);
		coreAction.getComment(request, callback);
	}

	/**
	 * Built with this activity so messages can reach it.
	 */
	Handler handler = new CommendsHandler(this);

	private void postUncollection(){
		//取消收藏
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "removeCollecte";
		ReqDelCollections reqDelCollections = new ReqDelCollections();
		// The single id is sent as a string, matching the comma-joined news_ids format used for
		// deleting several at once.
		reqDelCollections.news_ids = String.valueOf(newsId);
		reqDelCollections.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
		request.params = new Gson().toJson(reqDelCollections);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = reqDelCollections.user_id;
		coreAction.getDelCollectStatus(request, new CollectCallback(this));
	}

	private void postCollection(String action){
		//提交收藏
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		// finish passes "collecte" as the server action.
		request.action = action;
		ReqCollections reqCollections = new ReqCollections();
		reqCollections.news_id = newsId;
		reqCollections.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
		String params = new Gson().toJson(reqCollections);
		request.params = params;
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		CollectCallback callback = new CollectCallback(this);
		coreAction.getCollectStatus(request, callback);//执行服务器通信
	}
}
