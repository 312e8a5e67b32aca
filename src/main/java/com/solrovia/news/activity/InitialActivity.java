/*
 * Runs the launch splash screen. When the device is offline it either closes at once, if the
 * launch came from a push, or refreshes the local lists and opens the main screen. When online it
 * shows one of five cached ad images (or a bundled image) with a fade-in and hands work to a
 * message handler and three pool tasks that all get this activity. The helper methods build
 * requests from saved preferences, user identity and device data, then pass them to the shared
 * CoreAction with callbacks that also get this activity. The ad picture and the helpers'
 * preference writes feed the later startup and news requests.
 */
package com.solrovia.news.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.NetRequest.ReqGetChannel;
import com.solrovia.model.Entity.business.NetRequest.ReqIMEIId;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneLogin;
import com.solrovia.model.Entity.business.NetRequest.ReqRecommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetRequest.ReqUerId;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.BitmapUtils;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能说明 : 程序启动的图片展示页
 */
public class InitialActivity extends BaseDialogActivity {

    static String LOG_TAG = "InitialActivity";
    Context appContext = this;
    Activity activityContext = this;
    boolean debugMode = false;
    int startMode = 1;
    int opFrom = -1;
    boolean firstInstall = true;
    /**
     * One CoreAction taken from the application object; every request and preference access in
     * this class goes through it.
     */
    CoreAction coreAction6 = IIMNapplication.getInstance().getCoreAction();
    /**
     * Stays -1 when offline; otherwise onCreate sets it to a random value from 0 to 4 that picks
     * the ad file.
     */
    int adIndex = -1;
    String adPageUrl;
    boolean adClicked = false;
    private ImageView adImageView;
    PerformanceData performanceData = new PerformanceData();
    private UserActionData userActionData = new UserActionData();
    String[] permissions = {
             Manifest.permission.READ_PHONE_STATE
    };
    Handler handler = new InitialActivityHandler(this);
    /**
     * Declared volatile so a write on one thread is seen by reads on another, such as the handler
     * and the pool tasks that hold this activity.
     */
    volatile boolean canStartMain = false;
    volatile int reqCount = 0;
    int reqTotal = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);
        if (debugMode) {
            Log.d(LOG_TAG, "*** onCreate");
        }
        userActionData.setUserAction(appContext, 14);
        // The offline branch never shows the ad, starts no tasks and sends no handler messages.
        if (!com.elrinix.appbase.utils.NetworkUtil.isNetworkAvailable(this)) {
            // This flag is cleared before finishing, so a later offline launch that is not from a
            // push falls through to opening the main screen.
            if (coreAction6.getSharedPreferencesFilesMgr()
                    .getHasStartedFromPushReceiver()) {
                // 从push拉起APP且无网络时，直接finish自己
                coreAction6.getSharedPreferencesFilesMgr()
                        .saveHasStartedFromPushReceiver(false);
                Log.v(LOG_TAG,
                        "has started from PushReceiver, so finish and no need to start main");
                finish();
                return;
            }
            // Local lists are refreshed before MainActivity starts, and finish() removes the
            // splash from the back stack.
            coreAction6.getLiteOrmManage().updateLists();
            Intent intent = new Intent(getApplicationContext(), com.solrovia.news.MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            adImageView = (ImageView) findViewById(R.id.imgVInitial);

            //*** show ad page
            Random random = new Random();
            // nextInt(5) yields 0 to 4, so the file read is one of ad_page_0.png through
            // ad_page_4.png in the app's files directory; for example, 3 gives ad_page_3.png.
            adIndex = random.nextInt(5);
            String adPageFileName = "ad_page_" + adIndex + ".png";
            Bitmap adBitmap = BitmapUtils.decodeBitmapFile(appContext.getFilesDir().getAbsolutePath() + "/" + adPageFileName);
            // A null bitmap, such as when that file has not been saved yet, falls back to the
            // bundled startup image.
            if (adBitmap != null) {
                adImageView.setImageBitmap(adBitmap);
                Log.d(LOG_TAG, "** show ad pager : " + adPageFileName);
            } else {
                adImageView.setImageResource(R.mipmap.wwinitialpage);
            }

            AnimationSet set = new AnimationSet(true);

            // Fades the image from 10% to full opacity over one second.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
            alphaAnimation.setDuration(1000);
            set.addAnimation(alphaAnimation);
            adImageView.startAnimation(set);
            adImageView.setOnClickListener(new AdSkipClickListener(this));
            // Read here, before the handler message and pool tasks below are queued.
            firstInstall = coreAction6.getSharedPreferencesFilesMgr().getFirstInstall();
            // Message 1001 is queued at once, while 1005 is delayed two seconds; cleanUp removes
            // both if they are still pending.
            handler.sendEmptyMessage(1001);
            com.elrinix.appbase.utils.ThreadPoolUtils.getInstance().execute(new InitThreadTask(this));
            com.elrinix.appbase.utils.ThreadPoolUtils.getInstance().execute(new ClearLikeDislikeTask(this));
            com.elrinix.appbase.utils.ThreadPoolUtils.getInstance().execute(new ResetPlayVideoTask(this));
            handler.sendEmptyMessageDelayed(1005, 2 * 1000);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The first-install flag is saved as false before any request, so only one call ever passes
     * true from a fresh install. The saved clear-recommendation value is 1 on the first open of a
     * new day and 0 on a repeat open the same day; loadNewsList sends it for typeID 0. Each branch
     * asks for the recommendation count only when the network is available.
     */
    protected void checkInstallState(Boolean isFirst) {
        coreAction6.getSharedPreferencesFilesMgr().saveFirstInstall(false);
        getChannel(isFirst);
        getNewsTypeChannel();
        saveDefaultChannels();
        int nowOpenDay = DateUtils.currentDayOfMonth();
        if (isFirst) {//第一次使用初始化个性化设置
            int day = DateUtils.currentDayOfMonth();
            coreAction6.getSharedPreferencesFilesMgr().saveFirstOpenDay(day);
            coreAction6.getSharedPreferencesFilesMgr().saveFirstOpenDayBoolean(true);
            if (com.elrinix.appbase.utils.NetworkUtil.isNetworkAvailable(this)) {
                updateNewsList();
            }
        } else {//非第一次使用

            // Only the day of the month is stored and compared.
            if (nowOpenDay == coreAction6.getSharedPreferencesFilesMgr().getFirstOpenDay()) {//同一天
                //不清除个性化，参数为0
                coreAction6.getSharedPreferencesFilesMgr().saveClearRecom(0);
                coreAction6.getSharedPreferencesFilesMgr().saveFirstOpenDayBoolean(false);
                if (com.elrinix.appbase.utils.NetworkUtil.isNetworkAvailable(this)) {
                    updateNewsList();
                }
            } else {
                //清除个性化，参数为1
                coreAction6.getSharedPreferencesFilesMgr().saveClearRecom(1);
                coreAction6.getSharedPreferencesFilesMgr().saveFirstOpenDayBoolean(true);
                coreAction6.getSharedPreferencesFilesMgr().saveFirstOpenDay(nowOpenDay);
                if (com.elrinix.appbase.utils.NetworkUtil.isNetworkAvailable(this)) {
                    updateNewsList();
                }
            }
        }
    }

    private void updateNewsList() {
        if (debugMode) {
            Log.d(LOG_TAG, "*** updataNewsList");
        }
        // Builds the first-launch recommendation-count request (isfirst = 1); RecomCountCallback
        // gets this activity, and the recommendation timer starts just after the request is handed
        // off.
        ReqRecommend info = new ReqRecommend();
        info.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        info.start = coreAction6.getSharedPreferencesFilesMgr()
                .getNewsListStartNumber(0);
        info.isfirst = 1;
        // If the version name cannot be read, the error is printed and the request is still sent
        // without this assignment.
        try {
            info.version = com.solrovia.news.upload.AppVersionUtils.getVersionName(appContext);
        } catch (Exception e) {

            e.printStackTrace();
        }

        // t_net is 1 on Wi-Fi and 0 on any other connection.
        if (com.elrinix.appbase.utils.NetworkUtil.isWifiConnected(appContext)) {
            info.t_net = 1;
        } else {
            info.t_net = 0;
        }
        info.client_id = PushManager.getInstance().getClientid(getApplicationContext());
        info.timestamp = DateUtils.now();
        info.uuid = UserIdentity.getUserKey();
        info.t_login = UserIdentity.getLoginType();
        info.equip_type = 0;
        info.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        coreAction6.getSharedPreferencesSingleFileMgr();
        // Reads the device key that registerImei stores under "device", or an empty string if none
        // is stored.
        info.imei = SharedPreferencesMgr.getString("device", "");
        info.market_channel = "xiaomi";
        info.device_info = Build.MODEL;
        RecomCountCallback callback = new RecomCountCallback(this);
        coreAction6.getRecommendCount(info, callback);
        performanceData.startToWatch(PerformanceData.NEWS_RECOMMEND);

    }

    /**
     * compare whether currentVersion newer than serverVersion
     */
    boolean isVersionNewer(String currentVersion, String serverVersion) {
        boolean result = false;
        String[] bVersion = currentVersion.split("\\.");
        String[] vote = serverVersion.split("\\.");
        for (int i = 0; i < bVersion.length; i++) {
            if (i >= vote.length || (Integer.valueOf(bVersion[i]) > Integer.valueOf(vote[i]))) {
                result = true;
                break;
            } else if (Integer.valueOf(bVersion[i]).intValue() != Integer.valueOf(vote[i]).intValue()) {
                break;
            }
        }
        return result;
    }


    /**
     * Asks for the channel list with news_type 0. ChannelListCallback receives isFirst, so it can
     * tell a first-install load apart from later loads.
     */
    private void getChannel(Boolean isFirst) {
        if (debugMode) {
            Log.d(LOG_TAG, "*** getChannel");
        }
        ReqGetChannel reqGetChannel = new ReqGetChannel();
        reqGetChannel.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        reqGetChannel.timestamp = DateUtils.now();
        reqGetChannel.equip_type = 0;
        reqGetChannel.news_type = 0;
        reqGetChannel.uuid = UserIdentity.getUserKey();
        reqGetChannel.t_login = UserIdentity.getLoginType();
        reqGetChannel.equip_type = 0;
        reqGetChannel.market_channel = "xiaomi";
        try {
            reqGetChannel.version = AppVersionUtils.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqGetChannel.device_info = Build.MODEL;
        reqGetChannel.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        ChannelListCallback callback = new ChannelListCallback(this, isFirst);
        coreAction6.getChannel(reqGetChannel, callback);
        performanceData.startToWatch(PerformanceData.NEWS_CHANNEL_LIST);
    }

    /**
     * Same request as getChannel except for news_type 1 and VideoChannelListCallback. Both start
     * the timer under the same NEWS_CHANNEL_LIST key.
     */
    private void getNewsTypeChannel() {
        if (debugMode) {
            Log.d(LOG_TAG, "*** getChannel");
        }
        ReqGetChannel reqGetChannel = new ReqGetChannel();
        reqGetChannel.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        reqGetChannel.timestamp = DateUtils.now();
        reqGetChannel.equip_type = 0;
        reqGetChannel.news_type = 1;
        reqGetChannel.uuid = UserIdentity.getUserKey();
        reqGetChannel.t_login = UserIdentity.getLoginType();
        reqGetChannel.equip_type = 0;
        reqGetChannel.market_channel = "xiaomi";
        try {
            reqGetChannel.version = AppVersionUtils.getVersionName(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        reqGetChannel.device_info = Build.MODEL;
        reqGetChannel.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        VideoChannelListCallback callback = new VideoChannelListCallback(this);
        coreAction6.getChannel(reqGetChannel, callback);
        performanceData.startToWatch(PerformanceData.NEWS_CHANNEL_LIST);
    }

    /**
     * Writes a default five-channel list only when the stored value is the empty string, so a
     * saved list is never overwritten. The third constructor argument runs 0 to 4 in list order,
     * and the list is stored as a JSON array.
     */
    private void saveDefaultChannels() {
        Gson gson = new Gson();
        if (coreAction6.getSharedPreferencesFilesMgr().getChannelJijian().equals("")) {
            List<ChannelItemModel> listJijian = new ArrayList<ChannelItemModel>();
            ChannelItemModel model;
            model = new ChannelItemModel(13, "科技", 0, 1);
            listJijian.add(model);
            model = new ChannelItemModel(6, "创客", 1, 1);
            listJijian.add(model);
            model = new ChannelItemModel(504, "科创", 2, 1);
            listJijian.add(model);
            model = new ChannelItemModel(505, "商业", 3, 1);
            listJijian.add(model);
            model = new ChannelItemModel(503, "时讯", 4, 1);
            listJijian.add(model);
            String jsonListJijian = gson.toJson(listJijian);
            coreAction6.getSharedPreferencesFilesMgr().saveChannelJijian(String.valueOf(jsonListJijian));
        }
    }

    /**
     * The key is saved under "device" before the request is sent, so later requests that read that
     * preference can find it even if this request fails. The ReqIMEIId is serialized to JSON and
     * sent as the params of an "init" request, with ImeiUserIdCallback handling the reply.
     */
    void registerImei(String imeiKey) {
        ReqIMEIId id = new ReqIMEIId();
        id.imei = imeiKey;
        coreAction6.getSharedPreferencesSingleFileMgr();
        SharedPreferencesMgr.setString("device", imeiKey);
        id.client_id = PushManager.getInstance().getClientid(getApplicationContext());
        Gson gson = new Gson();
        String params = gson.toJson(id);
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "init";
        request.params = params;
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        ImeiUserIdCallback callback = new ImeiUserIdCallback(this);
        coreAction6.getUserId(request, callback);
    }

    /**
     * Copies the saved third-party user profile into a ReqUerId, sends it as JSON params of a
     * "login" request, and adds the stored device key as imei.
     */
    final void loginWithUser() {
        User info = coreAction6.getSharedPreferencesFilesMgr().getUserMini();
        ReqUerId id = new ReqUerId();
        id.user_id = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        id.avatar_url = info.avatarUrl;
        id.bind_name = info.platformname;
        id.bind_value = info.platformUid;
        id.nickname = info.nickname;
        id.client_id = PushManager.getInstance().getClientid(getApplicationContext());
        Gson gson = new Gson();
        String params = gson.toJson(id);
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "login";
        request.params = params;
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        coreAction6.getSharedPreferencesSingleFileMgr();
        request.imei = SharedPreferencesMgr.getString("device", "");
        ThirdPlatformLoginCallback callback = new ThirdPlatformLoginCallback(this);
        coreAction6.getUserId(request, callback);
    }

    /**
     * Sends the saved phone and password as JSON params of a "phoneLogin" request through
     * getPhoneUserMessage. Unlike loginWithUser, it sets no imei field.
     */
    final void loginWithPhone() {
        ReqPhoneLogin reqPhoneLogin = new ReqPhoneLogin();
        reqPhoneLogin.password = coreAction6.getSharedPreferencesFilesMgr()
                .getUserMini4Phone().password;
        reqPhoneLogin.phone = coreAction6.getSharedPreferencesFilesMgr()
                .getUserMini4Phone().phone;
        reqPhoneLogin.client_id = PushManager.getInstance().getClientid(getApplicationContext());
        Gson gson = new Gson();
        String params = gson.toJson(reqPhoneLogin);
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = "phoneLogin";
        request.params = params;
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        PhoneLoginCallback callback = new PhoneLoginCallback(this);
        coreAction6.getPhoneUserMessage(request, callback);
    }

    @Override
    public void finish() {
        super.finish();
    }

    //跳过广告时清除未处理的消息
    final void cleanUp() {
        // A null token removes every pending message and callback, including the delayed 1005
        // message queued in onCreate.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 17 is handled. Either outcome registers a device key: the real IMEI
        // when the first permission is granted, otherwise the fallback key, so registration is not
        // blocked by a denial.
        if (requestCode == 17) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                registerImei(com.elrinix.appbase.utils.DeviceUtils.getImei());
            } else {
                registerImei(com.elrinix.appbase.utils.DeviceUtils.getFallbackImei());
            }
        }
    }

    public void loadNewsList(int typeID) {
        // Requests the first page for a channel: start 0, timestamp 0, updown 0 and ten items.
        ReqNewsList reqNewsList = new ReqNewsList();
        reqNewsList.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        reqNewsList.type_id = typeID;
        reqNewsList.num = 10;
        reqNewsList.updown = 0;
        reqNewsList.start = 0;
        reqNewsList.timestamp = 0L;
        try {
            reqNewsList.version = AppVersionUtils.getVersionName(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (com.elrinix.appbase.utils.NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
            reqNewsList.t_net = 1;
        } else {
            reqNewsList.t_net = 0;
        }
        // Only channel 0 carries the clear-recommendation flag saved by checkInstallState and the
        // new-user marker.
        if (typeID == 0) {
            reqNewsList.isclearcache = coreAction6.getSharedPreferencesFilesMgr()
                    .getClearRecom();
            if (1 == coreAction6.getSharedPreferencesFilesMgr().getIsNewUser()) {
                // The new-user flag is reset before the request is sent, so only the first call
                // after it is set sends is_new_user = 1, even if that request fails.
                coreAction6.getSharedPreferencesFilesMgr().saveIsNewUser(0);
                reqNewsList.is_new_user = 1;
            }
        }
        reqNewsList.uuid = UserIdentity.getUserKey();
        reqNewsList.t_login = UserIdentity.getLoginType();
        reqNewsList.equip_type = 0;
        reqNewsList.uid = coreAction6.getSharedPreferencesFilesMgr().getUserId();
        // The callback keeps typeID so the reply can be matched to its channel, and the request
        // runs on getNewsListWithThread.
        ChannelNewsListCallback callback = new ChannelNewsListCallback(this, typeID);
        coreAction6.getNewsListWithThread(reqNewsList, callback);
    }
}
