/*
 * Runs the app's main news screen: a ViewPager of channel pages with a sliding tab strip, a
 * day/night themed title bar, a resident music control bar and a broadcast receiver for refresh
 * and music actions. onCreate sets the layout, starts background tasks on the shared thread pool,
 * registers the receiver and builds the views through initViews, initWidgets and then
 * setupChannels, which loads channels, fills names and creates the adapter. It then posts numbered
 * delayed messages to the handler that owns most timed work. Static flags (isForeground,
 * wasPaused, exitPending) carry lifecycle state between callbacks. The music views and lists must
 * be supplied through bindViews and setMusicLists before updateNowPlaying or startMusicService is
 * used.
 */
package com.solrovia.news;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.utils.NetworkUtil;
import com.elrinix.appbase.utils.ThreadPoolUtils;
import com.elrinix.appbase.view.PagerSlidingTabStrip;
import com.elrinix.appbase.view.colorUi.util.ColorUiUtil;
import com.elrinix.appbase.view.colorUi.widget.ColorRelativeLayout;
import com.elrinix.appbase.view.dragbutton.DragButtonControl;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedbackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqRecommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.activity.BaseActivity;
import com.solrovia.news.activity.JiJianActivity;
import com.solrovia.news.activity.MineActivity;
import com.solrovia.news.activity.SearchActivity;
import com.solrovia.news.adapter.ChannelPagerAdapter;
import com.solrovia.news.service.AssistantService;
import com.solrovia.news.service.DownloadService;
import com.solrovia.news.service.MusicService;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.ClickGuard;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 应用主界面
 */
public class MainActivity extends BaseActivity {

    /** Activiy是否可见状态 */
    public static boolean isForeground = false;

    /**
     * Stays null until initPagerAdapter runs, which is why applyTheme checks it before calling
     * refresh.
     */
    ChannelPagerAdapter pagerAdapter = null;

    private ImageView moreColumnsButton;
    ImageView openChannelButton;

    RelativeLayout columnLayout;
    private RelativeLayout titleBackground;

    private ImageView titleImage;
    private TextView videoButton;
    private ImageView threeButton;
    ImageView threeButtonOne;
    private ImageView avatarView;
    private TextView roleView;
    private TextView nameView;
    private DragButtonControl dragControl;
    private DisplayImageOptions imageOptions;

    //常驻按钮的音乐按键
    private RelativeLayout redioControlLayout;
    ImageView playButton;
    ImageView pauseButton;
    ImageView nextButton;
    ImageView closeButton;

    /**
     * Static, so the value outlives this activity instance; resetLayout sets it back to 0.
     */
    private static int mPanelState = 0;
    LinearLayout moreColumnsLayout;
    public ImageView shadeLeft;
    public ImageView shadeRight;
    ViewPager viewPager;
    /**
     * Both activity and context refer to this instance; field initialisers run during
     * construction, before onCreate.
     */
    Activity activity = this;
    Context context = this;
    FrameLayout.LayoutParams newsListParams;
    ColorRelativeLayout newsListLayout;
    /**
     * A new Timer is created by each animateSlide call that starts a slide; ScrollTimerTask ticks
     * on it every 50 ms.
     */
    Timer animTimer;
    Handler musicHandler;
    Intent musicIntent;
    /**
     * Target top margin of the news list, recorded by animateSlide before the slide timer starts.
     */
    int animTargetY;

    /**
     * Updated only by recordChannelSwitch.
     */
    private int currentChannel;
    private ArrayList<ChannelItemModel> channelList;
    private PagerSlidingTabStrip tabStrip;
    private boolean debugLog = false;
    String logTag = "MainActivity";
    private int pendingOffset = 0;
    private int screenWidth = 0;
    /**
     * Derived in initViews as a seventh of the screen width with integer division, e.g. 1080 / 7 =
     * 154.
     */
    private int tabWidth = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private List<News> newsList = new ArrayList<>();

    /**
     * requestRecommend starts its NEWS_RECOMMEND watch after the request has been handed to
     * coreAction2.
     */
    PerformanceData performanceData = new PerformanceData();
    UserActionData userActionData = new UserActionData();
    private BroadcastReceiver actionReceiver = null;

    /**
     * Taken from the application singleton during construction, so the application's CoreAction
     * must already exist when this activity is created.
     */
    CoreAction coreAction2 = IIMNapplication.getInstance().getCoreAction();
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * 所需权限
     */
    String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Read in onRequestPermissionsResult; while it is null, a granted permission still ends in the
     * PERMISSION_DENIED toast and no download starts.
     */
    String apkUrl = null;
    /**
     * APK版本名称
     */
    private String apkVersion = null;
    /**
     * Created by startUploadTimer and cancelled in onDestroy when non-null.
     */
    Timer timer = null;
    TimerTask timerTask = null;
    int uploadCount = 0;
    int slideStep = 30;
    /**
     * Slide states compared with currentState by toggleChannelBar and animateSlide; the bar starts
     * hidden.
     */
    int STATE_HIDDEN = 0;
    int STATE_SHOWN = 1;
    int currentState = STATE_HIDDEN;
    int channelIndex = 0;
    boolean channelLocked = false;
    /**
     * Two slots indexed by channelIndex in recordChannelSwitch, so channelIndex must stay 0 or 1
     * or the write throws ArrayIndexOutOfBoundsException.
     */
    int[] channelIds = {0, 0};
    /**
     * Starts true and is cleared in onCreate only when no feedback count is stored.
     */
    boolean feedbackPending = true;

    /**
     * Receives every numbered message this class sends: 0, 3, 16, 17, 18 and 19 from onCreate, 1
     * from the back-press handling, 7 from scheduleUpdateCheck, 9 to 12 from the music buttons,
     * and 4 and 5, which stopAnimTimer discards.
     */
    public Handler handler = new MainActivityHandler(this);

    /**
     * This is the list instance handed to ChannelPagerAdapter; fillChannelNames clears and refills
     * it in place instead of replacing it.
     */
    ArrayList<String> channelNames = new ArrayList<String>();
    boolean pendingLoad = false;
    /**
     * Static, so the first-back-press state is shared by every instance of this activity.
     */
    static boolean exitPending = false;
    /**
     * Set in onPause and read in onResume to tell a return from the background apart from a first
     * start.
     */
    private static boolean wasPaused = false;

    /**
     * names, avatars, roles and targets are parallel lists: one index selects the same track in
     * each. startMusicService casts them to ArrayList, so whatever setMusicLists stores must be
     * ArrayList instances.
     */
    private List<String> names = new ArrayList<String>();
    private List<String> avatars = new ArrayList<String>();
    private List<String> roles = new ArrayList<String>();
    private List<String> targets = new ArrayList<String>();

    /**
     * Installed on the ViewPager by initPagerAdapter.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    /**
     * i must be a valid index into roles, names and avatars. roleView, nameView and avatarView are
     * only assigned by bindViews, so calling this first throws NullPointerException.
     */
    void updateNowPlaying(int i) {
        roleView.setText(roles.get(i));
        nameView.setText(names.get(i));
        imageLoader.displayImage(avatars.get(i),
                avatarView, imageOptions);
    }

    /**
     * Takes the now-playing views and the music handler from the caller; initViews never looks
     * these views up itself.
     */
    public void bindViews(TextView roleView, TextView nameView, ImageView avatarView, Handler handler) {
        this.roleView = roleView;
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.musicHandler = handler;
    }


    /**
     * redioControlLayout is found in initViews, so this and showRedioControl only work after
     * onCreate.
     */
    public void hideRedioControl() {
        redioControlLayout.setVisibility(View.GONE);
    }

    /**
     * Runs at most once while musicIntent is non-null; finish clears it, which allows a later
     * start. The four lists travel as string-array extras under the keys names, roles, avaters and
     * targets. The service is started before the shared preferences record prepared as true and
     * visible_view as false.
     */
    public void startMusicService() {
        if (musicIntent == null) {
            musicIntent = new Intent(MainActivity.this, MusicService.class);
            musicIntent.putStringArrayListExtra("names", (ArrayList<String>) names);
            musicIntent.putStringArrayListExtra("roles", (ArrayList<String>) roles);
            musicIntent.putStringArrayListExtra("avaters", (ArrayList<String>) avatars);
            musicIntent.putStringArrayListExtra("targets", (ArrayList<String>) targets);
            startService(musicIntent);
            coreAction2.getSharedPreferencesSingleFileMgr().setBoolean("prepared",true);
            coreAction2.getSharedPreferencesSingleFileMgr().setBoolean("visible_view",false);
        }
    }

    public void showRedioControl() {
        redioControlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The order matters here: the receiver is registered and the views are built before any
     * delayed handler message can arrive, and the earliest of those is posted 2 s later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Runs off the main thread on the shared pool, as does PushRegisterTask below.
        ThreadPoolUtils.getInstance().execute(new UserActionTask(this));

        ((IIMNapplication) this.getApplication()).setContext(this);

        ThreadPoolUtils.getInstance().execute(new PushRegisterTask(this));

        //注册广播
        actionReceiver = new MainBroadcastReceiver(this);
        // Besides the fixed actions, the filter takes one action whose name comes from coreAction2
        // at run time. onDestroy unregisters this receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.solrovia.news.INTENTFILTER_MAIN_REFRESH");
        filter.addAction(coreAction2.getIntentBroadcast());
        filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH");
        filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT");
        filter.addAction("com.solrovia.news.NEWSPAGERADAPETR_REFRESH_FEEDBACK");
        filter.addAction("com.solrovia.news.CHANGE_REDIO_ITEM");
        filter.addAction("com.solrovia.news.STOP_REDIO");
        filter.addAction("com.solrovia.news.NEXT_REDIO");
        filter.addAction("com.solrovia.news.PREPARED_OK");
        filter.addAction("com.solrovia.news.PREPARED_NO");
        filter.addAction("com.solrovia.news.RESTART_SERVICE");
        registerReceiver(actionReceiver, filter);

        //初始化主界面中的所有组建
        initViews();


        //检查新版本
        if (coreAction2.getSharedPreferencesFilesMgr().hasNewVersion()) {
            // Message 0 is posted after 2 s, and only when the preferences report a new version.
            handler.sendEmptyMessageDelayed(0, 2000);
        }

        // Messages are staggered at 3, 8, 10 and 30 s here and at 60 s below, all measured from
        // onCreate.
        handler.sendEmptyMessageDelayed(3, 3000);

        handler.sendEmptyMessageDelayed(16, 8000);

        handler.sendEmptyMessageDelayed(19, 10000);

        handler.sendEmptyMessageDelayed(18, 30000);

        ThreadPoolUtils.getInstance().execute(new LockScreenAlarmTask(this));

        handler.sendEmptyMessageDelayed(17, 60000);

        //没有问卷记录时延迟发送消息，否则请求问卷提醒
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("feedbacknums", 0) == 0) {
            feedbackPending = false;
            scheduleUpdateCheck();
        } else {
            requestFeedbackRemind();//检测是否有定向问卷需要回答
        }
    }

    /**
     * Stores the given references as they are; nothing is copied.
     */
    public void setMusicLists(List<String> names, List<String> roles, List<String> avatars, List<String> targets) {
        this.names = names;
        this.roles = roles;
        this.avatars = avatars;
        this.targets = targets;
    }

    /**
     * 启动定时任务，每5分钟执行一次
     */
    final void startUploadTimer() {
        timer = new Timer();
        timerTask = new StartupTimerTask(this);
        timer.schedule(timerTask, 300000, 300000);
    }

    /**
     * 初始化所有的视图
     */
    private void initViews() {
        // Finds titleBackground and the music views before initWidgets runs, because the theme
        // branch there uses titleBackground.
        newsListLayout = (ColorRelativeLayout) findViewById(R.id.rlyChangeLayout4NewsList);
        titleBackground = (RelativeLayout) findViewById(R.id.rlyTitle_backgroud);
        redioControlLayout = (RelativeLayout) this.findViewById(R.id.rlyRedioControl);
        playButton = (ImageView) findViewById(R.id.atPlay);
        pauseButton = (ImageView) findViewById(R.id.atPause);
        nextButton = (ImageView) findViewById(R.id.atNext);
        closeButton = (ImageView) findViewById(R.id.atClsoe);
        imageOptions = DisplayOptionsFactory.getDisplayOptions();
        screenWidth = ClickGuard.getScreenWidth(this);
        // The measured width is also saved to preferences for use outside this activity.
        coreAction2.getSharedPreferencesFilesMgr().saveScreenWidth(screenWidth);
        tabWidth = screenWidth / 7;

        initWidgets();
    }

    //停止滑动动画：丢弃未处理的滑动消息
    final void stopAnimTimer() {
        handler.removeMessages(4);
        handler.removeMessages(5);
    }

    /**
     * Posts message 7 after 1000 ms.
     */
    final void scheduleUpdateCheck() {
        handler.sendEmptyMessageDelayed(7,
                1000L);
    }

    /**
     * Dispatches on the view id. The open-channel action is skipped for a fast repeated click or
     * while channelLocked is set. The music buttons become handler messages: play 9, next 10,
     * close 11, pause 12.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.button_openChannel:
                if (!ClickGuard.isFastClick() && !channelLocked) {
                    Intent intent = new Intent(MainActivity.this, JiJianActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.button_three:
                Intent mineIntent = new Intent(MainActivity.this, MineActivity.class);
                startActivity(mineIntent);
                break;
            case R.id.button_three_1:
                Intent mine1Intent = new Intent(MainActivity.this, MineActivity.class);
                startActivity(mine1Intent);
                break;
            case R.id.button_search:
                Intent searchIntent = new Intent(MainActivity.this, SearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.atPlay:
                handler.sendEmptyMessage(9);
                break;
            case R.id.atNext:
                handler.sendEmptyMessage(10);
                break;
            case R.id.atPause:
                handler.sendEmptyMessage(12);
                break;
            case R.id.atClsoe:
                handler.sendEmptyMessage(11);
                break;
            case R.id.button_back_mine:
                resetLayout();
                break;
        }
    }

    /**
     * 上下移动新闻列表布局
     */
    final void toggleChannelBar() {
        if (currentState == STATE_HIDDEN) {
            titleImage.setVisibility(View.INVISIBLE);
            openChannelButton.setVisibility(View.INVISIBLE);

            newsListParams = (FrameLayout.LayoutParams) newsListLayout.getLayoutParams();
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            newsListLayout.measure(w, h);
            animateSlide(newsListParams.topMargin, newsListParams.topMargin - newsListLayout.getMeasuredHeight());
        } else {
            titleImage.setVisibility(View.VISIBLE);
            openChannelButton.setVisibility(View.VISIBLE);

            newsListParams = (FrameLayout.LayoutParams) newsListLayout.getLayoutParams();
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            newsListLayout.measure(w, h);
            animateSlide(newsListParams.topMargin, newsListParams.topMargin + newsListLayout.getMeasuredHeight());
        }
    }

    /**
     * Puts mPanelState back to 0 and makes the news list and title bar visible again.
     */
    private void resetLayout() {
        mPanelState = 0;
        newsListLayout.setVisibility(View.VISIBLE);
        titleBackground.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化设置组建
     */
    private void initWidgets() {

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.psts);
        moreColumnsLayout = (LinearLayout) findViewById(R.id.ll_more_columns);
        columnLayout = (RelativeLayout) findViewById(R.id.rl_column);
        moreColumnsButton = (ImageView) findViewById(R.id.button_more_columns);
        viewPager = (ViewPager) findViewById(R.id.mViewPager);
        shadeLeft = (ImageView) findViewById(R.id.shade_left);
        shadeRight = (ImageView) findViewById(R.id.shade_right);
        videoButton = (TextView) findViewById(R.id.button_vedio);
        threeButton = (ImageView) findViewById(R.id.button_three);
        threeButtonOne = (ImageView) findViewById(R.id.button_three_1);
        openChannelButton = (ImageView) findViewById(R.id.button_openChannel);
        titleImage = (ImageView) findViewById(R.id.imgTitle);
        dragControl = (DragButtonControl) findViewById(R.id.drag_control);


        //应用主题
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1) {
            //夜间模式
            titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
            videoButton.setBackgroundResource(R.drawable.tv_login_by_phone_night);
            titleImage.setVisibility(View.INVISIBLE);
            dragControl.setDragButtonImage(R.drawable.mark_night);
            openChannelButton.setImageResource(R.drawable.button_channel_selector_night);
            threeButton.setImageResource(R.drawable.mine_back_selector_night);
            threeButtonOne.setImageResource(R.drawable.mine_back_selector_1_night);

        } else {
            //日间模式
            titleBackground.setBackgroundColor(getResources().getColor(R.color.f));
            videoButton.setBackgroundResource(R.drawable.tv_login_by_phone);
            titleImage.setVisibility(View.VISIBLE);
            dragControl.setDragButtonImage(R.drawable.mark);
            openChannelButton.setImageResource(R.drawable.button_channel_selector);
            threeButton.setImageResource(R.drawable.mine_back_selector);
            threeButtonOne.setImageResource(R.drawable.mine_back_selector_1);
        }
        dragControl.setOnDragButtonControlActionListener(new DragButtonListener(this));
        moreColumnsButton.setOnClickListener(new OpenChannelClickListener(this));
        videoButton.setOnClickListener(new VisibilityClickListener(this));
        setupChannels();
    }

    /**
     * The order is required: channel names must be filled before the adapter is built from them.
     */
    private void setupChannels() {

        loadUserChannels();

        fillChannelNames();

        initPagerAdapter();
    }

    /**
     * The cast means getUserList must return an ArrayList, otherwise ClassCastException is thrown.
     */
    final void loadUserChannels() {
        channelList = (ArrayList<ChannelItemModel>) coreAction2.getLiteOrmManage()
                .getUserList();
    }

    /**
     * Only replaces the list; fillChannelNames and rebindPager must follow for the tabs to change.
     */
    void setChannelList(List<ChannelItemModel> data) {

        channelList = (ArrayList) data;
    }

    final void fillChannelNames() {

        // With a null channel list the existing names are kept unchanged.
        if (this.channelList != null) {
            int count = channelList.size();
            channelNames.clear();
            for (int index = 0; index < count; index++) {
                channelNames.add(channelList.get(index).getName());
            }
        }

    }

    /**
     * Stores the id in the slot chosen by channelIndex and reports user action type 1 with the id
     * as text.
     */
    final void recordChannelSwitch(int channelId) {

        channelIds[channelIndex] = channelId;
        this.currentChannel = channelId;
        UserActionData.setUserAction(context,
                1,
                String.valueOf(channelId));
    }

    private void initPagerAdapter() {
        pagerAdapter = new ChannelPagerAdapter(this.getSupportFragmentManager(), channelNames);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);

        // Keeps up to 6 pages on each side of the current one alive; onLowMemory lowers this to 3.
        viewPager.setOffscreenPageLimit(6);
        tabStrip.setViewPager(viewPager);
        styleTabStrip();
    }

    /**
     * Attaches the tab strip to the same pager again, for use after the channel names change.
     */
    final void rebindPager() {
        tabStrip.setViewPager(viewPager);
    }

    /**
     * The theme is read three times; value 1 gives the night indicator, selected-text and text
     * colours, and any other value gives the day colours.
     */
    final void styleTabStrip() {
        tabStrip.setShouldExpand(true);
        tabStrip.setDividerColor(getResources().getColor(R.color.f));
        tabStrip.setDividerPaddingTopBottom(12);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setUnderlineColor(getResources().getColor(R.color.transparent));
        tabStrip.setIndicatorHeight(2);
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1) {
            tabStrip.setIndicatorColor(getResources().getColor(R.color.jijian_text_focus_2));
        } else {
            tabStrip.setIndicatorColor(getResources().getColor(R.color.f));
        }
        tabStrip.setTextSize(15);
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1) {
            tabStrip.setSelectedTextColor(getResources().getColor(R.color.jijian_text_focus_2));
        } else {
            tabStrip.setSelectedTextColor(getResources().getColor(R.color.f));
        }
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1) {
            tabStrip.setTextColor(getResources().getColor(R.color.jijian_text_normal_2));
        } else {
            tabStrip.setTextColor(getResources().getColor(R.color.e));
        }
        tabStrip.setTabBackground(R.drawable.background_tab);
        tabStrip.setFadeEnabled(true);
        tabStrip.setZoomMax(0.1f);
        tabStrip.setTabPaddingLeftRight(20);
    }

    /**
     * The direction decides fromState: moving down (currentY < targetY) counts as leaving hidden,
     * any other move as leaving shown. The timer starts only when currentState differs from that.
     * Example: from state hidden, animateSlide(0, -600) gives fromState shown, so the 50 ms
     * ScrollTimerTask starts.
     */
    private void animateSlide(int currentY, int targetY) {
        animTargetY = targetY;
        int fromState = STATE_HIDDEN;
        if (currentY < targetY)
            fromState = STATE_HIDDEN;
        else
            fromState = STATE_SHOWN;
        if (currentState != fromState) {
            animTimer = new Timer();
            animTimer.schedule(new ScrollTimerTask(this, fromState), 0, 50);
        }
    }

    /**
     * A stored theme of 0 selects day here, and any other value selects night.
     */
    public void applyTheme() {


        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 0) {
            applyDayTheme();
            titleImage.setVisibility(View.VISIBLE);
            videoButton.setBackgroundResource(R.drawable.tv_login_by_phone);
            dragControl.setDragButtonImage(R.drawable.mark);
            titleBackground.setBackgroundColor(getResources().getColor(R.color.f));
            openChannelButton.setImageResource(R.drawable.button_channel_selector);
            threeButton.setImageResource(R.drawable.mine_back_selector);
            threeButtonOne.setImageResource(R.drawable.mine_back_selector_1);
        } else {
            applyNightTheme();
            titleImage.setVisibility(View.INVISIBLE);
            videoButton.setBackgroundResource(R.drawable.tv_login_by_phone_night);
            dragControl.setDragButtonImage(R.drawable.mark_night);
            titleBackground.setBackgroundColor(getResources().getColor(R.color.jijian_bar_bg_2));
            openChannelButton.setImageResource(R.drawable.button_channel_selector_night);
            threeButton.setImageResource(R.drawable.mine_back_selector_night);
            threeButtonOne.setImageResource(R.drawable.mine_back_selector_1_night);

        }

        // From Ice Cream Sandwich on, the current window is captured as a bitmap, laid over the
        // decor view and faded to alpha 0 over 400 ms. ViewRemoveAnimatorListener gets the root,
        // the overlay and the bitmap, which hides the switch while the views redraw.
        View root = getWindow().getDecorView();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 获取整个View的缓存视图
            root.setDrawingCacheEnabled(true);
            root.buildDrawingCache(true);
            // createBitmap builds a separate bitmap from the drawing cache, so turning the cache
            // off on the next line does not affect the overlay.
            Bitmap bitmap = Bitmap.createBitmap(root.getDrawingCache());

            root.setDrawingCacheEnabled(false);
            if (bitmap != null && root instanceof ViewGroup) {

                View mContentView = new View(getApplicationContext());
                mContentView.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup) root).addView(mContentView, params);
                mContentView.animate().alpha(0f).setDuration(400).setListener(new ViewRemoveAnimatorListener(this, root, mContentView, bitmap)).start();
            }

        } else {
            // Older platforms skip the fade: the theme is applied to the view tree directly and
            // the pager pages are refreshed.
            ColorUiUtil.changeTheme(root, getTheme());
            if (pagerAdapter != null)
                pagerAdapter.refresh();
        }
    }

    /**
     * Theme 1 uses the dark main background on the news list and the pager; any other value uses
     * the light one.
     */
    final void applyBackgroundTheme() {
        if (coreAction2.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 1) {
            newsListLayout.setBackgroundResource(R.color.bg_main_dark);
            viewPager.setBackgroundResource(R.color.bg_main_dark);
        } else {
            newsListLayout.setBackgroundResource(R.color.a);
            viewPager.setBackgroundResource(R.color.a);
        }
    }

    /**
     * After a pause longer than 1800000 ms (30 minutes), one bit per channel id is set in the
     * stored refresh flag. Example: stored 0 and ids 0, 3 and 5 give 1 + 8 + 32 = 41. Java masks
     * long shift counts to 6 bits, so an id of 64 maps back to bit 0.
     */
    @Override
    protected void onResume() {
        ((IIMNapplication) this.getApplication()).setEnabled(true);
        isForeground = true;
        if (wasPaused) {
            if ((System.currentTimeMillis() - coreAction2
                    .getSharedPreferencesFilesMgr().getChannelRefreshTime()) >
                    1800000L) {
                long flag = 0;
                flag = coreAction2.getSharedPreferencesFilesMgr().getChannelRefreshFlag();
                for (ChannelItemModel model: channelList) {
                    flag = flag | (1L << model.id);
                }
                coreAction2.getSharedPreferencesFilesMgr().saveChannelRefreshFlag(flag);

            }
        }
        // Cleared before requestRecommend, which runs on every resume, first start included.
        wasPaused = false;

        //向服务器请求推荐数量
        requestRecommend();

        if (debugLog)
            Log.d("InitialActivity", "*** RESUME_MAIN_ACTIVITY");

        super.onResume();
    }

    /**
     * Saves the time used by the next onResume's 30-minute check and marks the activity as paused.
     */
    @Override
    protected void onPause() {
        ((IIMNapplication) this.getApplication()).setEnabled(false);
        isForeground = false;
        coreAction2.getSharedPreferencesFilesMgr().saveChannelRefreshTime(System.currentTimeMillis());
        wasPaused = true;
        super.onPause();
    }

    /**
     * Only lowers the page limit when it is above 3, so repeated low-memory calls log once.
     */
    @Override
    public void onLowMemory() {

        if (this.viewPager != null) {
            if (this.viewPager.getOffscreenPageLimit() > 3) {
                this.viewPager.setOffscreenPageLimit(3);
                Log.d(logTag, "on low memory, set page limit to 3...");
            }
        }
        super.onLowMemory();
    }

    /**
     * Undoes onCreate's setup: the receiver registered there is removed, and the application's
     * context is set back to null.
     */
    @Override
    protected void onDestroy() {

        if (timer != null)
            timer.cancel();
        unregisterReceiver(actionReceiver);
        AssistantService.requestMemoSave(context);
        ((IIMNapplication) this.getApplication()).setContext(null);
        super.onDestroy();
    }

    /**
     * The apkUrl parameter hides the field of the same name and is passed to
     * UpdateConfirmListener. Without the cancel button, a forced update can only be confirmed.
     */
    protected void showUpdateDialog(final String apkUrl
            , final String updateDescription, final boolean isForceUpdate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("版本升级");
        builder.setMessage("发现新版本：" + updateDescription + ", 是否下载更新");
        builder.setPositiveButton("确定", new UpdateConfirmListener(this, apkUrl));

        //非强制更新时增加“取消”按钮
        if (!isForceUpdate)
            builder.setNegativeButton("取消", new IgnoreVersionClickListener(this));

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Code 17 starts the download with the URL alone. Code 18 also saves the ignore flag and
     * passes the version with a notify-after-download flag. Other request codes are ignored.
     */
    @Override

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 17) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && apkUrl != null) {

                Log.i(logTag, "** 启动下载服务...");
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("APK_URL", apkUrl);
                startService(intent);

            } else {
                Toast.makeText(getApplicationContext(), "PERMISSION_DENIED",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 18)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && apkUrl != null) {

                coreAction2.getSharedPreferencesFilesMgr().saveIgnoreFlag();
                Log.i(logTag, "** 启动下载服务...");
                Intent intent = new Intent(context, DownloadService.class);
                intent.putExtra("APK_URL", apkUrl);
                intent.putExtra("APK_VERSION", apkVersion);
                intent.putExtra("NOTI_AFTER_DOWNLOAD", true);
                startService(intent);

            } else {
                Toast.makeText(getApplicationContext(), "PERMISSION_DENIED",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {

        handleBackPress();
    }

    /**
     * The first press sets exitPending, shows a toast and posts message 1 after 2000 ms. A press
     * while exitPending is still true finishes the activity.
     */
    private void handleBackPress() {

        if (!exitPending) {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 2000);
        } else {
            this.finish();
        }
    }

    /**
     * Reports scroll as user action 4, down as 6 and up as 5. The event is then passed on
     * unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_SCROLL) {
            /** 上报用户事件 */
            UserActionData.setUserAction(context,
                    4);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            UserActionData.setUserAction(context,
                    6);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            UserActionData.setUserAction(context,
                    5);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 向服务器请求推荐数量
     */
    private void requestRecommend() {

        ReqRecommend reqCount = new ReqRecommend();
        reqCount.uid = coreAction2.getSharedPreferencesFilesMgr().getUserId();
        reqCount.start = coreAction2.getSharedPreferencesFilesMgr().getNewsListStartNumber(0);
        reqCount.isfirst = 1;

        try {
            reqCount.version = AppVersionUtils.getVersion(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (NetworkUtil.isWifiConnected(context)) {
            reqCount.t_net = 1; // wifi
        } else {
            reqCount.t_net = 0;
        }

        reqCount.timestamp = DateUtils.now();

        reqCount.uuid = UserIdentity.getUserKey();
        reqCount.t_login = UserIdentity.getLoginType();
        reqCount.equip_type = 0;

        reqCount.uid = coreAction2.getSharedPreferencesFilesMgr().getUserId();

        RecommendCountCallback callback =
                new RecommendCountCallback(this);

        coreAction2.getRecommendCount(reqCount, callback);

        performanceData.startToWatch(PerformanceData.NEWS_RECOMMEND);
    }

    /**
     * 向服务器请求定向问卷提醒
     */
    final void requestFeedbackRemind() {

        ReqFeedbackHistory reqFeedBack = new ReqFeedbackHistory();
        reqFeedBack.user_id = coreAction2.getSharedPreferencesFilesMgr().getUserId();
        reqFeedBack.page_number = 0;
        reqFeedBack.is_answer_feedback = 1;
        reqFeedBack.app_id = 7;

        Gson gson = new Gson();
        String feedBackJson = gson.toJson(reqFeedBack);

        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "getFeedback";
        request.params = feedBackJson;

        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;

        request.uid = coreAction2.getSharedPreferencesFilesMgr().getUserId();

        RetryCallback callback =
                new RetryCallback(this);

        coreAction2.getFeedBackRemind(request, callback);
    }

    /**
     * When the music service was started, its close broadcast is sent and musicIntent is cleared
     * before the activity finishes. This covers the exit through handleBackPress too.
     */
    @Override
    public void finish() {
        if (musicIntent != null) {
            Intent intent = new Intent();
            intent.setAction("com.solrovia.news.closemusics");
            sendBroadcast(intent);
            musicIntent = null;
        }
        super.finish();
    }

}
