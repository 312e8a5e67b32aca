/*
 * Lets the user move news channels between a draggable grid of subscribed channels and a grid of
 * the remaining ones. A click adds the tapped channel to the opposite adapter at once. It also
 * snapshots the tapped cell as an image and, 50 ms later, hands the image, its window position,
 * the channel and the position to a task. startMoveAnimation, reachable from such same-package
 * tasks, slides a view across an overlay added to the window. Any finish() call first sends the
 * subscribed ids to the server, then stores both lists with fresh order numbers, then broadcasts a
 * refresh action.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.utils.DeviceUtils;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.ChannelList;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetRequest.ReqSetChannel;
import com.solrovia.model.utils.EncryptUtil;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.adapter.SubscribeCategoryAdapter;
import com.solrovia.news.adapter.UserChannelAdapter;
import com.solrovia.news.upload.ChannelRequestTool;
import com.solrovia.news.upload.ClickGuard;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.DragGrid;
import com.solrovia.news.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

public class ChannelActivity extends BaseDialogActivity implements
		AdapterView.OnItemClickListener {
	/** 用户栏目的GridView */
	DragGrid userGrid;
	/** 其它栏目的GridView */
	OtherGridView otherGrid;
	/** 用户栏目对应的适配器，可以拖动 */
	UserChannelAdapter userAdapter;
	/** 其它栏目对应的适配器 */
	SubscribeCategoryAdapter otherAdapter;
	/** 顶部的返回按钮 */
	private ImageView backButton;
	private String tag = "ChannelActivity";
	/**
	 * Taken from the application singleton when the activity is constructed. It supplies the local
	 * channel store and the preference managers used below.
	 */
	private CoreAction action = IIMNapplication.getInstance().getCoreAction();
	ArrayList<ChannelItemModel> otherList = new ArrayList<ChannelItemModel>();
	ArrayList<ChannelItemModel> userList = new ArrayList<ChannelItemModel>();

	// 一个item完成点击后先不要能被点击，等动画完成。
	boolean itemClickLocked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);

		initViews();
		initAdapters();
	}

	/** 初始化数据 */
	private void initAdapters() {
		// The casts require the store to return ArrayList instances; any other List type throws
		// ClassCastException here.
		userList = (ArrayList<ChannelItemModel>) action.getLiteOrmManage()
				.getUserList();
		otherList = (ArrayList<ChannelItemModel>) action.getLiteOrmManage()
				.getOtherList();
		userAdapter = new UserChannelAdapter(ChannelActivity.this, userList);
		userGrid.setAdapter(userAdapter);
		otherAdapter = new SubscribeCategoryAdapter(ChannelActivity.this,
				otherList);
		otherGrid.setAdapter(otherAdapter);

		otherGrid.setOnItemClickListener(this);
		userGrid.setOnItemClickListener(this);
	}

	/** 初始化布局 */
	private void initViews() {
		userGrid = (DragGrid) findViewById(R.id.userGridView);
		otherGrid = (OtherGridView) findViewById(R.id.otherGridView);
		backButton = (ImageView) findViewById(R.id.btn_back);
		int themeModeFlag = action.getSharedPreferencesSingleFileMgr()
				.getInt("theme", 0);
		// Theme flag 1 selects the alternate back icon; 0 or any other value uses the default one.
		if (themeModeFlag == 1) {
			backButton.setImageResource(R.drawable.gray_back_selector_n);
		} else {
			backButton.setImageResource(R.drawable.gray_back_selector);
		}
		backButton.setOnClickListener(new BackPressClickListener(this));
	}

	/**
	 * 点击ITEM移动动画
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			final int position, long id) {
		// Every click is ignored while itemClickLocked is true.
		if (itemClickLocked == false) {
			switch (parent.getId()) {
			case R.id.userGridView:
				// The first subscribed channel (position 0) cannot be moved down, so clicks on it
				// do nothing.
				if (position != 0) { // 抽屉内的非头部频道点击下移
					// 获取点击的Item的对应View，
					ImageView imageView = captureViewAsImage(view);
					if (imageView != null) {
						final TextView textView = (TextView) view
								.findViewById(R.id.text_item);
						int[] startLocation = new int[2];
						// 获取在整个屏幕内的绝对坐标
						textView.getLocationInWindow(startLocation);
						final ChannelItemModel channel = ((UserChannelAdapter) parent
								.getAdapter()).getChannel(position);// 获取点击的频道内容

						// The channel joins the other grid right away, before the delayed task
						// runs.
						otherAdapter.setShowLastDivider(false);// 取消显示下方的一条线
						otherAdapter.addChannel(channel);

						// The Handler is created on the thread handling the click, so the task
						// runs on that same UI looper 50 ms later.
						new Handler().postDelayed(new UserItemMoveTask(this, imageView, startLocation,
								channel, position), 50L);
					}
				}
				break;
			case R.id.otherGridView:// 点击下方频道选择条目，条目上移动画
				// 获取点击的Item的对应View
				ImageView imageView = captureViewAsImage(view);
				if (imageView != null) {
					final TextView textView = (TextView) view
							.findViewById(R.id.text_item);
					int[] startLocation = new int[2];
					// 获取在整个屏幕内的绝对坐标
					textView.getLocationInWindow(startLocation);
					final ChannelItemModel channel = ((SubscribeCategoryAdapter) parent
							.getAdapter()).getChannel(position);

					userAdapter.setShowLastDivider(false);// 取消显示最下方的一条线
					// This is the mirror of the downward case: the channel joins the subscribed
					// list at once, and no position is excluded here.
					userAdapter.addChannel(channel);// 添加到上方栏位
					new Handler().postDelayed(new ChannelAnimationRunnable(this, imageView,
							startLocation, channel, position), 50L);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 点击栏位移动动画
	 * 
	 * @param moveImage
	 * @param startLocation
	 * @param endLocation
	 * @param muchChannel
	 * @param moveGridView
	 *            点击的GridView
	 */
	final void startMoveAnimation(final View moveImage , int[] startLocation,
			int[] endLocation, final ChannelItemModel muchChannel,
			final GridView moveGridView) {
		int[] initLocation = new int[2];
		// 获取传递过来的VIEW的坐标
		moveImage.getLocationInWindow(initLocation);
		// 得到要移动的VIEW,并放入对应的容器中
		final ViewGroup moveViewGroup = createOverlayLayer();
		// The snapshot is laid out at initLocation inside the overlay. TranslateAnimation values
		// are offsets from that laid-out position, so the view travels from initLocation plus
		// startLocation to initLocation plus endLocation.
		final View mMoveView = placeViewInGroup(moveViewGroup, moveImage,
				initLocation);
		// 创建移动动画
		TranslateAnimation moveAnimation = new TranslateAnimation(
				startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		moveAnimation.setDuration(300L);// 动画时间
		// 动画配置
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);// 动画效果执行完毕后，View对象不保留在终止的位置
		moveAnimationSet.addAnimation(moveAnimation);
		mMoveView.startAnimation(moveAnimationSet);
		// The listener receives the overlay, the moving view and the target grid, so it can act on
		// all three when the 300 ms run ends.
		moveAnimationSet.setAnimationListener(new ChannelAnimationListener(
				this, moveViewGroup, mMoveView, moveGridView));
	}

	/**
	 * 创建动画层
	 * 
	 * @return
	 */
	private ViewGroup createOverlayLayer() {
		// Each call adds one more full-size layer to the decor view, drawn after the dialog
		// content, so the moving snapshot appears above both grids.
		ViewGroup decorView = (ViewGroup) this.getWindow().getDecorView();// 获取放置Dialog的Window
		LinearLayout overlayLayer = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		overlayLayer.setLayoutParams(lp);
		decorView.addView(overlayLayer);// Be added to the top Window of the Layer
		return overlayLayer;
	}

	/**
	 * 将在GridView中被点击的Item的VIEW放入动画层,并返回这个Item对象
	 * 
	 * @param parent
	 * @param view
	 * @param location
	 * @return
	 */
	private View placeViewInGroup(final ViewGroup parent, final View view,
			int[] location) {
		int channelLeft = location[0];
		int channelTop = location[1];
		parent.addView(view);// 将子View放到新的容器中并返回
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Window coordinates become margins. Because the layer fills the decor view from its
		// top-left corner, a location of (120, 340) places the view 120 px right and 340 px down.
		lp.leftMargin = channelLeft;
		lp.topMargin = channelTop;
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * 获取点击的Item的对应View，
	 * 
	 * @param view
	 * @return
	 */
	private ImageView captureViewAsImage(final View view) {
		// 开启bitmap获取通道
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		// The old cache is destroyed first so a fresh one is drawn. createBitmap copies it, so the
		// bitmap stays valid after the cache is switched off.
		Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());// 创建一个绘图缓存
		view.setDrawingCacheEnabled(false);// 关闭bitmap获取通道
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(bitmap);
		return iv;
	}

	/**
	 * 退出时，保存频道顺序
	 */
	private void saveChannelLists() {
		// Subscribed channels get selected 1 and a 1-based orderId in grid order, e.g. [A, B, C]
		// become 1, 2, 3. The other list is numbered the same way from 1, with selected 0.
		for (int i = 0; i < userAdapter.getChannels().size(); i++) {
			userAdapter.getChannels().get(i).setSelected(1);
			userAdapter.getChannels().get(i).setOrderId(i + 1);
		}

		for (int i = 0; i < otherAdapter.getChannels().size(); i++) {
			otherAdapter.getChannels().get(i).setSelected(0);
			otherAdapter.getChannels().get(i).setOrderId(i + 1);
		}

		// Both lists are written and the store is refreshed only after every item has its new flag
		// and order.
		action.getLiteOrmManage().writerData(userAdapter.getChannels(),
				otherAdapter.getChannels());
		action.getLiteOrmManage().updateLists();
		Log.d(tag, "** 频道列表更新完成");
	}

	@Override
	public void onBackPressed() {
		// If ClickGuard reports a rapid repeat, the press is ignored and never reaches finish()
		// with its submit and save.
		if (ClickGuard.isRapidClick()) {
			return;
		}
		// 退出activity
		finish();
	}

	@Override
	public void finish() {
		// Runs on every finish() call. The submit reads the adapters' current order, then the same
		// lists are numbered and stored, then the main screen is sent a refresh broadcast before
		// the activity closes.
		submitChannelList(); // 提交频道列表
		saveChannelLists(); // 储存频道顺序

		Intent newsIntent = new Intent();
		newsIntent
				.setAction("com.solrovia.news.INTENTFILTER_MAIN_REFRESH");
		this.sendBroadcast(newsIntent);

		super.finish();
	}

	/**
	 * 提交频道列表
	 */
	private void submitChannelList() {
		// Stays null when the subscribed list is empty, and is sent that way.
		String userChannelListstr = null;
		List<ChannelItemModel> channels = userAdapter.getChannels();
		List<ChannelItemModel> others = otherAdapter.getChannels();

		// ** IM频道列表
		if (action.getSharedPreferencesFilesMgr().getUserId() == action
				.getSharedPreferencesFilesMgr().getIMUserId()) {
			// Both lists are also stored as JSON in preferences, but only when the current user id
			// equals the IM user id.
			Gson gson = new Gson();
			ChannelList clist = new ChannelList();
			clist.channel_list = gson.toJson(channels);
			clist.others = gson.toJson(others);
			action.getSharedPreferencesFilesMgr().saveChannelIM(
					clist.channel_list + "");
			action.getSharedPreferencesFilesMgr().saveOtherChannelIM(
					clist.others + "");
		}

		// ** 拼接用户频道id列表
		for (int i = 0; i < channels.size(); i++) {
			// Joins ids with commas and no trailing comma, e.g. ids 3, 7 and 12 give "3,7,12".
			if (i == 0) {
				userChannelListstr = channels.get(i).getId() + "";
			} else {
				userChannelListstr = userChannelListstr + ","
						+ channels.get(i).getId();
			}
		}

		String uniqId = "";
		int tLogin = 0;// 登录类型 ：0-非登陆 1-手机登陆 2-第三方登陆
		// The login state picks the unique id. With neither flag set it is the device IMEI and
		// type 0; with phone login only, the MD5 of the stored phone password and type 1; with
		// third-party login, platformUid and type 2, which also wins when both flags are set.
		if (!action.getSharedPreferencesFilesMgr().getUserOnland()
				&& !action.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			uniqId = DeviceUtils.getImei();
			tLogin = 0;
		} else if (action.getSharedPreferencesFilesMgr().getUserOnland() != true) {
			uniqId = EncryptUtil.makeMD5(action.getSharedPreferencesFilesMgr()
					.getUserMini4Phone().password);
			tLogin = 1;
		} else {
			uniqId = action.getSharedPreferencesFilesMgr().getUserMini().platformUid;
			tLogin = 2;
		}

		ReqSeriesOfTwo seriesReq = new ReqSeriesOfTwo();
		seriesReq.action = "setchannellist";
		ReqSetChannel req = new ReqSetChannel();
		req.uid = action.getSharedPreferencesFilesMgr().getUserId();
		req.timestamp = DateUtils.now();
		req.channel_list = userChannelListstr;
		req.uniq_id = uniqId;
		req.t_login = tLogin;
		req.token = "";

		seriesReq.uuid = UserIdentity.getUserKey();
		seriesReq.t_login = UserIdentity.getLoginType();
		seriesReq.equip_type = 0;
		seriesReq.uid = action.getSharedPreferencesFilesMgr().getUserId();

		ChannelRequestTool.requestSetChannel(req);
		Log.d(tag, "** 请求设置频道列表");
	}
}
