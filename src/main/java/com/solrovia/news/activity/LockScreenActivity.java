/*
 * Shows a screen over the keyguard in one of two modes chosen by an intent extra: news or voice.
 * In voice mode the seek bar, playback, like, share and close controls are bound to an AudioPlayer
 * and to listener objects holding this activity. The radio list comes from the coreAction memo
 * cache; if it is absent or empty the activity finishes at once. postComment sends a like or
 * another review for the current item, and onDestroy releases the player.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.Redio;
import com.solrovia.model.Entity.business.DataMD.RedioList;
import com.solrovia.model.Entity.business.NetRequest.ReqHighPraiseOrBadReview;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;
import com.solrovia.news.player.AudioPlayer;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class LockScreenActivity extends SwipeBackBaseActivity {

	private LinearLayout newsLayout;
	private LinearLayout voiceLayout;
	private ImageView nextButton;
	private ImageView playButton;
	private ImageView shareButton;
	private ImageView closeButton;
	private SeekBar seekBar;

	/**
	 * Intent extra key holding the page type.
	 */
	private static final String LOCK_SCREEN_FLAG = "TYPE";
	public static int TYPE_NEWS = 0;
	public static int TYPE_VOICE = 1;
	TextView titleView;
	TextView subtitleView;
	ImageView clickButton;
	ImageView avatarView;
	/**
	 * Playback state values; playState starts at stateIdle.
	 */
	private final int stateIdle = 0;
	private final int statePlaying = 1;
	private final int statePaused = 2;

	String className = "LockScreenActivity";
	Context context = this;

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
	 */
	public static Intent createIntent(Context context, int pageType) {
		Intent intent = new Intent(context, LockScreenActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(LOCK_SCREEN_FLAG, pageType);
		return intent;
	}

	public static void start(Context context, int pageType) {
		final Intent intent = createIntent(context, pageType);
		context.startActivity(intent);
	}

	List<Redio> redioList = new ArrayList<Redio>();
	private int type = TYPE_NEWS;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shows the window over the lock screen, turns the screen on and dismisses the keyguard;
		// set before the content view is inflated.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
				WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
				WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.activity_lock_screen);

		// readType must run before initViews, which branches on type, and initViews before
		// loadRedio, which writes into the title, subtitle and avatar views.
		readType(getIntent());
		initViews();
		loadRedio();

	}

	int currentIndex = 0;
	int playState = stateIdle;
	AudioPlayer player = null;

	/**
	 * A missing extra falls back to TYPE_NEWS.
	 */
	private void readType(Intent intent) {
		type = intent.getIntExtra(LOCK_SCREEN_FLAG, TYPE_NEWS);
	}

	protected ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = DisplayOptionsFactory.create();

	/**
	 * Requires a non-null, non-empty memo result, or the activity finishes. The title joins day
	 * and month, and the subtitle names the first item's host. likedStates is rebuilt with one
	 * false per item so its indexes match redioList.
	 */
	private void loadRedio() {
		if (coreAction.getMemo().get(RedioList.class) != null
				&& coreAction.getMemo().get(RedioList.class).result != null
				&& !coreAction.getMemo().get(RedioList.class).result.isEmpty()) {
			redioList = coreAction.getMemo().get(RedioList.class).result;
			titleView.setText("晨间妙文 " + DateUtils.currentDayOfMonth() + "/" + DateUtils.currentMonth());
			subtitleView.setText("主播|" + redioList.get(0).nickname);
			imageLoader.displayImage(redioList.get(currentIndex).avatar_url, avatarView, displayOptions);

			currentIndex = 0;

			likedStates.clear();
			for (int i = 0; i < redioList.size(); ++i) {
				likedStates.add(false);
			}
		} else {
			finish();
		}
	}

	/**
	 * Liked state per radio item, at the same index as in redioList.
	 */
	ArrayList<Boolean> likedStates = new ArrayList<Boolean>();

	/**
	 * Title, subtitle and avatar are found in both modes. Voice-only controls are looked up only
	 * for TYPE_VOICE, so they stay null in news mode, and the player is created at most once.
	 */
	private void initViews() {
		newsLayout = (LinearLayout) findViewById(R.id.layout_news);
		voiceLayout = (LinearLayout) findViewById(R.id.layout_voice);
		titleView = (TextView) findViewById(R.id.voice_title);
		subtitleView = (TextView) findViewById(R.id.voice_subtitle);
		avatarView = (ImageView) findViewById(R.id.voice_avatar);
		if (type == TYPE_NEWS) {
			newsLayout.setVisibility(View.VISIBLE);
			voiceLayout.setVisibility(View.INVISIBLE);
		} else if (type == TYPE_VOICE) {
			newsLayout.setVisibility(View.INVISIBLE);
			voiceLayout.setVisibility(View.VISIBLE);

			clickButton = (ImageView) findViewById(R.id.voice_click);
			nextButton = (ImageView) findViewById(R.id.voice_next);
			playButton = (ImageView) findViewById(R.id.voice_play);
			shareButton = (ImageView) findViewById(R.id.voice_share);
			closeButton = (ImageView) findViewById(R.id.voice_close);
			seekBar = (SeekBar) findViewById(R.id.voice_seekbar);

			seekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));

			if (null == player) {
				player = new AudioPlayer(seekBar, playButton);
			}

			nextButton.setOnClickListener(new NextRadioClickListener(this));
			playButton.setOnClickListener(new PlayPauseClickListener(this));
			clickButton.setOnClickListener(new LikeClickListener(this));
			shareButton.setOnClickListener(new ShareClickListener(this));
			closeButton.setOnClickListener(new CloseClickListener(this));
		}
	}

	/**
	 * why must be non-null: "like" goes to getHighPraiseReview and any other value to
	 * getBadReview. The review uses the news_id of the item at currentIndex, so redioList must
	 * hold that index.
	 */
	void postComment(String why) {
		ReqSeriesOfTwo req = new ReqSeriesOfTwo();
		req.action = why;
		ReqHighPraiseOrBadReview content = new ReqHighPraiseOrBadReview();
		content.news_id = redioList.get(currentIndex).news_id;
		content.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
		Gson gson = new Gson();
		String sdk_body = gson.toJson(content);
		req.params = sdk_body;
		req.uuid = UserIdentity.getUserKey();
		req.t_login = UserIdentity.getLoginType();
		req.equip_type = 0;
		req.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();

		CommentCallback callback = new CommentCallback(this);

		if (why.equals("like")) {
			coreAction.getHighPraiseReview(req, callback);
		} else {
			coreAction.getBadReview(req, callback);
		}
	}

	/**
	 * Releases the player and nulls the field, so a second release cannot happen.
	 */
	@Override
	protected void onDestroy() {
		if (null != player) {
			player.release();
			player = null;
		}
		super.onDestroy();
	}
}
