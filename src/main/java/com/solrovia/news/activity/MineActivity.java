/*
 * Shows the personal-center screen: the signed-in user's name and avatar, the read, commended and
 * collected counts, and switches for the night theme, text size and photo-free mode, each set from
 * stored preferences. onCreate binds and themes the views through initContent and then asks the
 * server for the counts, while onResume reloads the user info and checks the feedback reminder.
 * Server work goes through the shared CoreAction, and results are handed to separate callback
 * classes that hold this activity. A broadcast receiver, registered in onCreate and unregistered
 * in onDestroy, re-themes the page when the day/night setting changes elsewhere. applyTheme swaps
 * the theme and fades an overlay bitmap of the window away.
 */
package com.solrovia.news.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.utils.DeviceUtils;
import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedbackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqGetChannel;
import com.solrovia.model.Entity.business.NetRequest.ReqGetCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqIMEIId;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.CircleSImageView;
import com.solrovia.news.view.SwitchButton;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class MineActivity extends BaseActivity {

	/**
	 * Tag for the debug log in requestChannel.
	 */
	String logTag = "MineActivity";

	/**
	 * Gates the debug log in requestChannel; while false nothing is logged.
	 */
	boolean debugEnabled = false;
	/**
	 * Timing helper; registerDevice and requestChannel start a watch right after sending their
	 * requests.
	 */
	PerformanceData performanceData = new PerformanceData();
	UserActionData userActionData = new UserActionData();

	/**
	 * Application-wide CoreAction, fetched when the activity is constructed; it supplies both
	 * preference managers and every network call made here.
	 */
	CoreAction coreAction10 = IIMNapplication.getInstance().getCoreAction();
	CircleSImageView userHeadImage;
	private CircleSImageView userHeadBottomImage;
	private ImageView backButton, newTipImage, notifyImage, feedbackImage,
			exitImage, textSizeImage;
	ImageView nightModeView, dayModeView, hasPhotoImage,
			noPhotoImage, alarmAvatarImage, notifyFeedbackImage;
	TextView userNameText;
	private RelativeLayout messageLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout collectedLayout;
	private RelativeLayout readedLayout;
	private RelativeLayout commendedLayout;
	private RelativeLayout notifyLayout;
	/**
	 * Static, so the values outlive this activity and are shared by every instance; bindViews
	 * prints whatever they hold at that moment, which is 0 on the first launch of the process.
	 */
	static int readedCount = 0;
	static int commendedCount = 0;
	static int collectedCount = 0;

	TextView readedNumText, commendedNumText, collectedNumText;

	SwitchButton nightSwitch,photoSwitch;
    SwitchButton textSizeSwitch;
	RelativeLayout exitLayout;
	View progressView;

	/**
	 * Shared image loader; loadUserInfo uses it with imageOptions to fill userHeadImage from the
	 * stored avatar URL.
	 */
	protected ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions imageOptions = DisplayOptionsFactory
			.getDisplayOptions();
	/**
	 * Social service obtained at construction under the login descriptor.
	 */
	final UMSocialService socialService = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	/**
	 * Both context and activity alias this instance and are set when the object is constructed,
	 * before onCreate runs.
	 */
	Context context = MineActivity.this;
	private Timer timer = null;
	private TimerTask timerTask = null;
	private int retryCount = 0;

	/**
	 * Permission array whose grant result arrives in onRequestPermissionsResult under request code
	 * 17.
	 */
	String[] readPhoneStatePermissions = new String[] { Manifest.permission.READ_PHONE_STATE };

	Activity activity = MineActivity.this;
	/**
	 * Kept in a field so onDestroy can unregister the same receiver instance it registered.
	 */
	private BroadcastReceiver themeReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mine_layout_lev2);
		setTouchBlocked(true);

		userActionData.setUserAction(context, 15);
		((IIMNapplication) getApplication()).setContext(this);

		// Must follow setContentView, because bindViews looks up views in that layout and would
		// get null before it.
		initContent();

		// Refreshes this page when the day/night theme changes elsewhere
		themeReceiver = new ThemeRefreshReceiver(MineActivity.this);
		// Both actions go to the same receiver, so a plain refresh and a night refresh both
		// re-theme this page.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
		filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH");
		// Paired with unregisterReceiver in onDestroy; without it Android reports a leaked
		// receiver when the activity is destroyed.
		registerReceiver(themeReceiver, filter);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// Only request code 17 is handled; results for any other code are ignored here.
		switch (requestCode)
		{
			case 17:
				// Registration runs either way: a granted permission sends the real IMEI, while a
				// denial or an empty grantResults (a cancelled request) sends the fallback id
				// instead.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
					registerDevice(DeviceUtils.getImei());
				else
					registerDevice(DeviceUtils.getFallbackImei());
				break;
		}
	}

	private void initContent()
	{
		// bindViews has to run first, because loadUserInfo writes into userNameText and
		// userHeadImage, which are null until bound.
		bindViews();

		loadUserInfo();

		userActionData.setUserAction(context, 18);
	}

	/**
	 * Click handler for views; only the back button does anything, by finishing, and every other
	 * id falls to the empty default.
	 */
	public void doClick(View v) {
		switch (v.getId()) {
            case R.id.button_back_mine:
				finish();
                break;
            default:
                break;
        }
	}

	@Override
	public void onBackPressed() {
		// Back simply finishes, the same as tapping the on-screen back button.
		finish();
	}

	private void bindViews() {

		messageLayout = (RelativeLayout) findViewById(R.id.rlyMineMessage_lev2);
		backButton = (ImageView) findViewById(R.id.button_back_mine);

		userHeadImage = (CircleSImageView) findViewById(R.id.imgVuserHead_lev2);
		userHeadBottomImage = (CircleSImageView) findViewById(R.id.imgVuserHead_buttom_lev2);
		userNameText = (TextView) findViewById(R.id.tvUserName_lev2);
		feedbackLayout = (RelativeLayout) findViewById(R.id.rlyMineFeedBack_lev2);
		collectedLayout = (RelativeLayout) findViewById(R.id.rlyCollected_lev2);
		readedLayout = (RelativeLayout) findViewById(R.id.rlyReaded_lev2);
		commendedLayout = (RelativeLayout) findViewById(R.id.rlyCommended_lev2);
		notifyLayout = (RelativeLayout) findViewById(R.id.rlyMineNotify_lev2);
		newTipImage = (ImageView) findViewById(R.id.imgVmineNotify_newTip_lev2);
		exitLayout = (RelativeLayout) findViewById(R.id.rlyMineExit_lev2);
		progressView = findViewById(R.id.pbMineExit_lev2);

		readedNumText = (TextView) findViewById(R.id.tvReadedNum_lev2);
		commendedNumText = (TextView) findViewById(R.id.tvCommendedNum_lev2);
		collectedNumText = (TextView) findViewById(R.id.tvCollectedNum_lev2);

		nightModeView = (ImageView) findViewById(R.id.imgVmineMoonStyle_lev2);
		dayModeView = (ImageView) findViewById(R.id.imgVmineSunStyle_lev2);

		hasPhotoImage = (ImageView) findViewById(R.id.imgVmineHasPhotoStyle_lev2);
		noPhotoImage = (ImageView) findViewById(R.id.imgVmineNoPhotoStyle_lev2);

		alarmAvatarImage = (ImageView) findViewById(R.id.imgVAlarmAvatar);
		// Picks index 0 to 4 at random; the bound 5 has to match the length of avatarResIds, which
		// is already filled because field initializers run at construction, before onCreate.
		alarmAvatarImage.setImageResource(avatarResIds[new Random().nextInt(5)]);

		notifyFeedbackImage = (ImageView) findViewById(R.id.imgVmineNotifyFeedback);

		notifyImage = (ImageView) findViewById(R.id.imgVmineNotify_lev2);
		feedbackImage = (ImageView) findViewById(R.id.imgVmineFeedBack_lev2);
		exitImage = (ImageView) findViewById(R.id.imgVmineExit_lev2);
		textSizeImage = (ImageView) findViewById(R.id.imgVmineTextSizeStyle_lev2);

		// The new-version tip is only ever made visible here; otherwise it keeps the visibility
		// set in the layout.
		if (coreAction10.getSharedPreferencesFilesMgr().hasNewVersion()) {
			newTipImage.setVisibility(View.VISIBLE);
		}

		WindowManager wm = this.getWindowManager();
		Display display = wm.getDefaultDisplay();
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		RelativeLayout.LayoutParams headImglp = (RelativeLayout.LayoutParams) userHeadImage
				.getLayoutParams();
		RelativeLayout.LayoutParams headImglpbuttom = (RelativeLayout.LayoutParams) userHeadBottomImage
				.getLayoutParams();
		// Screens narrower than 720 pixels get a 40-pixel top margin on both avatars; for example,
		// a 480-wide display gets margins (0, 40, 0, 0), while 720 and wider keep the layout's
		// margins.
		if (screenWidth < 720) {
			headImglp.setMargins(0, 40, 0, 0);
			headImglpbuttom.setMargins(0, 40, 0, 0);
			userHeadImage.setLayoutParams(headImglp);
			userHeadBottomImage.setLayoutParams(headImglpbuttom);
		}

		// The logout entry is only shown to a signed-in user
		if (coreAction10.getSharedPreferencesFilesMgr().getUserOnland()
				|| coreAction10.getSharedPreferencesFilesMgr()
				.getUserOnland4Phone()) {
			exitLayout.setVisibility(View.VISIBLE);
		} else {
			exitLayout.setVisibility(View.INVISIBLE);
		}

		nightSwitch = (SwitchButton) findViewById(R.id.widget_frame);
		// Theme is stored as an int: 1 means night and any other value, including the default 0,
		// means day.
		int theme = coreAction10.getSharedPreferencesSingleFileMgr().getInt(
				"theme", 0);
		if (theme == 1) {
			messageLayout.setBackgroundResource(R.mipmap.mine_bg_full_n);
			backButton.setImageResource(R.drawable.gray_back_selector_n);
			userHeadImage
					.setBorderColorResource(R.color.jijian_text_normal_2);
			userHeadBottomImage
					.setBorderColorResource(R.color.jijian_text_normal_2);

			ImageView arrow1 = (ImageView) findViewById(R.id.settings_menu_right_arrow_1);
			arrow1.setImageResource(R.mipmap.right_direction_n);
			ImageView arrow2 = (ImageView) findViewById(R.id.settings_menu_right_arrow_2);
			arrow2.setImageResource(R.mipmap.right_direction_n);

			// The checked state is set before the listener is attached below, so restoring it does
			// not fire ThemeSwitchListener and flip the stored theme.
			nightSwitch.setChecked(true);
			nightModeView.setVisibility(View.VISIBLE);
			dayModeView.setVisibility(View.INVISIBLE);
			notifyImage.setImageResource(R.mipmap.mine_notify_night);
			feedbackImage.setImageResource(R.mipmap.mine_feedback_night);
			exitImage.setImageResource(R.mipmap.logout_night);

			textSizeImage.setImageResource(R.mipmap.textsize_night);
			hasPhotoImage.setImageResource(R.mipmap.hasphoto_night);
			noPhotoImage.setImageResource(R.mipmap.nophoto_night);
		} else {
			messageLayout.setBackgroundResource(R.mipmap.mine_bg_full);
			backButton.setImageResource(R.drawable.gray_back_selector);
			userHeadImage.setBorderColorResource(R.color.a);
			userHeadBottomImage.setBorderColorResource(R.color.a);

			ImageView arrow1 = (ImageView) findViewById(R.id.settings_menu_right_arrow_1);
			arrow1.setImageResource(R.mipmap.right_direction);
			ImageView arrow2 = (ImageView) findViewById(R.id.settings_menu_right_arrow_2);
			arrow2.setImageResource(R.mipmap.right_direction);

			nightSwitch.setChecked(false);
			nightModeView.setVisibility(View.INVISIBLE);
			dayModeView.setVisibility(View.VISIBLE);
			notifyImage.setImageResource(R.mipmap.mine_notify);
			feedbackImage.setImageResource(R.mipmap.mine_feedback);
			exitImage.setImageResource(R.mipmap.logout);

			textSizeImage.setImageResource(R.mipmap.textsize);
			hasPhotoImage.setImageResource(R.mipmap.hasphoto);
			noPhotoImage.setImageResource(R.mipmap.nophoto);
		}
		nightSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(MineActivity.this));

		textSizeSwitch = (SwitchButton) findViewById(R.id.widget_frameTextSize);
		int size = coreAction10.getSharedPreferencesSingleFileMgr().getInt(
				"textsize", 0);
		// As with the theme, the stored value is 1 for on, and the switch is set before its
		// listener is attached so the listener does not react to the restore.
		if (size == 1) {
			textSizeSwitch.setChecked(true);
		} else {
			textSizeSwitch.setChecked(false);
		}
		textSizeSwitch.setOnCheckedChangeListener(new TextSizeSwitchListener(MineActivity.this));

		photoSwitch = (SwitchButton) findViewById(R.id.widget_framePhoto);
		int photo = coreAction10.getSharedPreferencesSingleFileMgr().getInt(
				"photo", 0);
		// Photo value 1 checks the switch and shows the no-photo icon; any other value shows the
		// has-photo icon instead.
		if (photo == 1) {
			photoSwitch.setChecked(true);
			noPhotoImage.setVisibility(View.VISIBLE);
			hasPhotoImage.setVisibility(View.INVISIBLE);
		} else {
			photoSwitch.setChecked(false);
			noPhotoImage.setVisibility(View.INVISIBLE);
			hasPhotoImage.setVisibility(View.VISIBLE);
		}
		photoSwitch.setOnCheckedChangeListener(new PhotoSwitchListener(MineActivity.this));

		// Concatenating with an empty string turns each int count into text.
		readedNumText.setText(readedCount + "");
		commendedNumText.setText(commendedCount + "");
		collectedNumText.setText(collectedCount + "");

		// Every row gets its own listener class, each constructed with this activity.
		feedbackLayout.setOnClickListener(new FeedbackClickListener(MineActivity.this));
		collectedLayout.setOnClickListener(new CollectedClickListener(MineActivity.this));
		readedLayout.setOnClickListener(new ReadedClickListener(MineActivity.this));
		commendedLayout.setOnClickListener(new CommendedClickListener(MineActivity.this));
		notifyLayout.setOnClickListener(new NotifyClickListener(MineActivity.this));
		userHeadBottomImage.setOnClickListener(new AvatarClickListener(MineActivity.this));
		exitLayout.setOnClickListener(new ExitClickListener(MineActivity.this));
	}

	/**
	 * Stores the device id and sends it with the push client id to obtain a user id.
	 *
	 * @param imei device id to register
	 */
	private void registerDevice(String imei)
	{
		// Wraps the device id and push client id as JSON inside an "init" request.
		ReqIMEIId reqIMEIId = new ReqIMEIId();

		reqIMEIId.imei = imei;
		// The id is stored before the request is built, so the imei read back from the "device"
		// key further down matches reqIMEIId.imei.
		coreAction10.getSharedPreferencesSingleFileMgr()
				.setString("device", imei);
		// Push client id from the push SDK for this application context.
		reqIMEIId.client_id = PushManager.getInstance().getClientid(
				getApplicationContext());
		Gson g = new Gson();
		String para = g.toJson(reqIMEIId);
		ReqSeriesOfTwo reqStatisticsOpen = new ReqSeriesOfTwo();
		reqStatisticsOpen.action = "init";
		reqStatisticsOpen.params = para;
		reqStatisticsOpen.uuid = UserIdentity.getUserKey();
		reqStatisticsOpen.t_login = UserIdentity.getLoginType();
		reqStatisticsOpen.equip_type = 0;
		reqStatisticsOpen.uid = coreAction10.getSharedPreferencesFilesMgr()
				.getUserId();
		reqStatisticsOpen.imei = coreAction10.getSharedPreferencesSingleFileMgr()
				.getString("device", "");
		LogoutUserIdCallback userIdCallback = new LogoutUserIdCallback(MineActivity.this);
		// Asynchronous; the result is handled by LogoutUserIdCallback, and the performance watch
		// starts only after the request is sent.
		coreAction10.getUserId(reqStatisticsOpen, userIdCallback);
		performanceData.startToWatch(PerformanceData.UID_IMEI);
	}

    /**
     * Requests the personal-center counts and shows the signed-in user's name and avatar.
     */
    final void loadUserInfo() {
		// Counts request keyed by the stored user id, sent as the "getMyCenterDataCount" action.
		ReqGetCollections reqMyCenterInfo = new ReqGetCollections();
		reqMyCenterInfo.user_id = coreAction10.getSharedPreferencesFilesMgr()
				.getUserId();
		Gson g = new Gson();
		String para = g.toJson(reqMyCenterInfo);
		ReqSeriesOfTwo reqStatisticsOpen = new ReqSeriesOfTwo();
		reqStatisticsOpen.action = "getMyCenterDataCount";
		reqStatisticsOpen.params = para;
		reqStatisticsOpen.uuid = UserIdentity.getUserKey();
		reqStatisticsOpen.t_login = UserIdentity.getLoginType();
		reqStatisticsOpen.equip_type = 0;
		reqStatisticsOpen.uid = coreAction10.getSharedPreferencesFilesMgr()
				.getUserId();
		MyDataCallback newsListCallback = new MyDataCallback(this);
		// The counts arrive later through MyDataCallback, while the name and avatar below are
		// filled at once from the stored profile.
		coreAction10.getMyRelevantData(reqStatisticsOpen, newsListCallback);
		User userinfo;
		// Account login is checked first, so if both login flags are set the account profile wins
		// over the phone profile.
		if (coreAction10.getSharedPreferencesFilesMgr().getUserOnland()) {
			userinfo = coreAction10.getSharedPreferencesFilesMgr().getUserMini();
			userNameText.setText(userinfo.nickname);
			userHeadImage.setVisibility(View.VISIBLE);
			imageLoader.displayImage(userinfo.avatarUrl, userHeadImage, imageOptions);
		} else if (coreAction10.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			PhoneUserMessage phoneUserInfo = coreAction10.getSharedPreferencesFilesMgr()
					.getUserMini4PhoneMessage();
			userNameText.setText(phoneUserInfo.nickname);
			userHeadImage.setVisibility(View.VISIBLE);
			imageLoader.displayImage(phoneUserInfo.avatar_url, userHeadImage,
					imageOptions);
		} else {
			// GONE rather than INVISIBLE, so the hidden avatar takes no space while the prompt
			// text is shown.
			userHeadImage.setVisibility(View.GONE);
			userNameText.setText("\u70b9\u51fb\u5934\u50cf\u767b\u5f55");
		}
	}

	// Toggles (isCreating) or re-applies the stored day/night theme, fading out a snapshot of the old look
	public void applyTheme(boolean isCreating) {
		View rootView = getWindow().getDecorView();

		// With isCreating true the stored theme is flipped and saved; for example, stored 0
		// becomes 1 and the night style is applied, while stored 1 becomes 0 and the day style is
		// applied. With false the stored value is applied unchanged.
		if (isCreating) {
			int theme = coreAction10.getSharedPreferencesSingleFileMgr()
					.getInt("theme", 0);

			if (theme == 1) {
				coreAction10.getSharedPreferencesSingleFileMgr().setInt(
						"theme", 0);
				// setTheme runs before applyDayTheme or applyNightTheme so those calls see the new
				// style.
				this.setTheme(R.style.theme_1);
				applyDayTheme();
			} else {
				coreAction10.getSharedPreferencesSingleFileMgr().setInt(
						"theme", 1);
				this.setTheme(R.style.theme_2);
				applyNightTheme();
			}
		} else
		{
			int theme = coreAction10.getSharedPreferencesSingleFileMgr()
					.getInt("theme", 0);
			if (theme == 1) {
				this.setTheme(R.style.theme_2);
				applyNightTheme();
			} else {
				this.setTheme(R.style.theme_1);
				applyDayTheme();
			}
		}

		// Read again after the possible write above, so the resources set below follow the value
		// now stored.
		int theme1 = coreAction10.getSharedPreferencesSingleFileMgr().getInt(
				"theme", 0);
		if (theme1 == 1) {
            messageLayout.setBackgroundResource(R.mipmap.mine_bg_full_n);
            backButton.setImageResource(R.drawable.gray_back_selector_n);
            userHeadImage
                    .setBorderColorResource(R.color.jijian_text_normal_2);
            userHeadBottomImage
                    .setBorderColorResource(R.color.jijian_text_normal_2);

            userNameText.setTextColor(getResources().getColor(
                    R.color.jijian_text_normal_2));
            readedNumText.setTextColor(getResources().getColor(
                    R.color.jijian_text_normal_2));
            ((TextView) findViewById(R.id.tvReaded_lev2))
                    .setTextColor(getResources().getColor(
                            R.color.jijian_text_normal_2));
            commendedNumText.setTextColor(getResources().getColor(
                    R.color.jijian_text_normal_2));
            ((TextView) findViewById(R.id.tvCommended_lev2))
                    .setTextColor(getResources().getColor(
                            R.color.jijian_text_normal_2));
            collectedNumText.setTextColor(getResources().getColor(
                    R.color.jijian_text_normal_2));
            ((TextView) findViewById(R.id.tvCollected_lev2))
                    .setTextColor(getResources().getColor(
                            R.color.jijian_text_normal_2));

            ImageView arrow1 = (ImageView) findViewById(R.id.settings_menu_right_arrow_1);
            arrow1.setImageResource(R.mipmap.right_direction_n);
            ImageView arrow2 = (ImageView) findViewById(R.id.settings_menu_right_arrow_2);
            arrow2.setImageResource(R.mipmap.right_direction_n);

            notifyImage.setImageResource(R.mipmap.mine_notify_night);
            feedbackImage.setImageResource(R.mipmap.mine_feedback_night);
            exitImage.setImageResource(R.mipmap.logout_night);

            textSizeImage.setImageResource(R.mipmap.textsize_night);
            hasPhotoImage.setImageResource(R.mipmap.hasphoto_night);
            noPhotoImage.setImageResource(R.mipmap.nophoto_night);
        } else {
            messageLayout.setBackgroundResource(R.mipmap.mine_bg_full);
			backButton.setImageResource(R.drawable.gray_back_selector);
            userHeadImage.setBorderColorResource(R.color.a);
            userHeadBottomImage.setBorderColorResource(R.color.a);

            userNameText.setTextColor(getResources().getColor(R.color.a));
            readedNumText.setTextColor(getResources().getColor(R.color.a));
            ((TextView) findViewById(R.id.tvReaded_lev2))
                    .setTextColor(getResources().getColor(R.color.a));
            commendedNumText.setTextColor(getResources().getColor(R.color.a));
            ((TextView) findViewById(R.id.tvCommended_lev2))
                    .setTextColor(getResources().getColor(R.color.a));
            collectedNumText.setTextColor(getResources().getColor(R.color.a));
            ((TextView) findViewById(R.id.tvCollected_lev2))
                    .setTextColor(getResources().getColor(R.color.a));

            ImageView arrow1 = (ImageView) findViewById(R.id.settings_menu_right_arrow_1);
            arrow1.setImageResource(R.mipmap.right_direction);
            ImageView arrow2 = (ImageView) findViewById(R.id.settings_menu_right_arrow_2);
            arrow2.setImageResource(R.mipmap.right_direction);

            notifyImage.setImageResource(R.mipmap.mine_notify);
            feedbackImage.setImageResource(R.mipmap.mine_feedback);
            exitImage.setImageResource(R.mipmap.logout);

            textSizeImage.setImageResource(R.mipmap.textsize);
            hasPhotoImage.setImageResource(R.mipmap.hasphoto);
            noPhotoImage.setImageResource(R.mipmap.nophoto);
        }

        // On API 14 and up the decor view is drawn into a bitmap, which is added as a full-window
        // overlay and faded to alpha 0 over 400 ms; ThemeAnimationListener receives the root, the
        // overlay, the bitmap and isCreating.
        if (Build.VERSION.SDK_INT >= 14) {
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            Bitmap bmp = Bitmap.createBitmap(rootView.getDrawingCache());
            // Drawing cache is turned off again once the bitmap has been created from it.
            rootView.setDrawingCacheEnabled(false);

            // The overlay can only be added when the decor view is a ViewGroup and a bitmap was
            // produced.
            if (null != bmp && rootView instanceof ViewGroup) {
                final View tmpView = new View(getApplicationContext());
                tmpView.setBackgroundDrawable(new BitmapDrawable(getResources(),
                        bmp));
                final boolean night = isCreating;
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) rootView).addView(tmpView, params);

                tmpView.animate().alpha(0).setDuration(400)
                        .setListener(new ThemeAnimationListener(MineActivity.this, rootView, tmpView, bmp, night)).start();
            }
        } else {
            // Below API 14 there is no fade: ColorUiUtil re-colors the view tree from the current
            // theme, and only a toggle sends the night-refresh broadcast, which this page's own
            // receiver also listens for.
            ColorUiUtil.changeTheme(rootView, getTheme());
            if (isCreating) {
                Intent intent2 = new Intent();
                intent2.setAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
                MineActivity.this.sendBroadcast(intent2);
            }
        }
    }


    @Override
    protected void onResume()
	{
		// Reloaded on every resume so profile and count changes made on other screens show up
		// here.
		loadUserInfo();

		int feedbackNums = coreAction10.getSharedPreferencesSingleFileMgr().getInt("feedbacknums", 0);
		// With a stored feedback count of 0 the reminder images are shown directly and no request
		// is sent; any other count asks the server and leaves the outcome to
		// MineVisibilityCallback.
		if (feedbackNums == 0)
		{
			alarmAvatarImage.setVisibility(View.VISIBLE);
			notifyFeedbackImage.setVisibility(View.VISIBLE);
		} else
		{
			requestFeedbackRemind();
		}

		super.onResume();
	}


	/**
	 * Asks the server for answered feedback so the reminder can be shown.
	 */
	private void requestFeedbackRemind()
	{
		// Asks for page_number 0 of feedback with is_answer_feedback set to 1, wrapped as a
		// "getFeedback" action.
		ReqFeedbackHistory reqFeedbackRemind = new ReqFeedbackHistory();
		reqFeedbackRemind.user_id = coreAction10.getSharedPreferencesFilesMgr().getUserId();
		reqFeedbackRemind.page_number = 0;
		reqFeedbackRemind.is_answer_feedback = 1;
		reqFeedbackRemind.app_id = 7;

		Gson g = new Gson();
		String para = g.toJson(reqFeedbackRemind);
		ReqSeriesOfTwo reqfbremind = new ReqSeriesOfTwo();
		reqfbremind.action = "getFeedback";
		reqfbremind.params = para;
		reqfbremind.uuid = UserIdentity.getUserKey();
		reqfbremind.t_login = UserIdentity.getLoginType();
		reqfbremind.equip_type = 0;
		reqfbremind.uid =coreAction10.getSharedPreferencesFilesMgr().getUserId();
		MineVisibilityCallback callback = new MineVisibilityCallback(MineActivity.this);
		coreAction10.getFeedBackRemind(reqfbremind, callback);
	}


	/**
	 * Builds a channel-list request for the stored user id, stamped with the current time and the
	 * device model.
	 */
	final void requestChannel()
	{
		if(debugEnabled){
			Log.d(logTag, "*** getChannel, uid="+coreAction10.getSharedPreferencesFilesMgr().getUserId());
		}
		ReqGetChannel reqNewsChannel = new ReqGetChannel();
		reqNewsChannel.uid = coreAction10.getSharedPreferencesFilesMgr().getUserId();
		reqNewsChannel.timestamp = DateUtils.now();
		reqNewsChannel.equip_type = 0;
		reqNewsChannel.news_type = 0;
		reqNewsChannel.market_channel= "xiaomi";
        // If the version lookup throws, the stack trace is printed and the request is still sent,
        // with version left unset.
        try {
			reqNewsChannel.version = AppVersionUtils.getVersion(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqNewsChannel.device_info = Build.MODEL;
		LogoutChannelListCallback channelListCallback = new LogoutChannelListCallback(
				MineActivity.this);
		// Asynchronous; the channel list goes to LogoutChannelListCallback, and the performance
		// watch starts after sending.
		coreAction10.getChannel(reqNewsChannel, channelListCallback);
		performanceData.startToWatch(PerformanceData.NEWS_CHANNEL_LIST);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Scroll, down and up are each recorded under their own action code; the event is always
		// passed on to super, so default handling is unchanged.
		if (ev.getAction() == MotionEvent.ACTION_SCROLL) {
			userActionData.setUserAction(context,
					4);
		} else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			userActionData.setUserAction(context,
					6);
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			userActionData.setUserAction(context,
					5);
		}
		return super.onTouchEvent(ev);
	}
	/**
	 * Five avatar resources; the length has to stay in step with the nextInt(5) bound in
	 * bindViews.
	 */
	private int[] avatarResIds = new int[]{R.mipmap.sa1, R.mipmap.sa2,R.mipmap.sa3, R.mipmap.sa4,R.mipmap.sa5};


	@Override
	protected void onDestroy()
	{
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(themeReceiver);
		super.onDestroy();
	}
	
	long lastThemeChangeTime = 0;
	boolean broadcastEnabled = true;
	/**
	 * Handler created at construction with a reference to this activity.
	 */
	public Handler handler = new MineHandler(this);
}
