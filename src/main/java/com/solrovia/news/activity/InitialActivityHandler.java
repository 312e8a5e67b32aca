/*
 * Drives the start-up screen through message codes posted to the UI thread. Message 1001 chooses
 * how to sign in: a stored user id goes straight to checkInstallState; otherwise the app uses
 * device-id registration (asking for permissions first if no device is saved), phone login or
 * platform login. Message 1005 sets canStartMain, one of the two conditions StartMainWaitRunnable
 * waits on. Message 1003 opens the main screen, with the ad page stacked on top if the ad was
 * clicked. Message 1004 opens the item a push described and clears the push flag.
 */
package com.solrovia.news.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class InitialActivityHandler extends Handler {

    final InitialActivity activity;

    InitialActivityHandler (final InitialActivity context) {
        super();
        activity = context;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);

        // opFrom is set on every message; the 1004 branch passes it to the detail screens.
        activity.opFrom = 10002;

        switch (msg.what) {
            case 1001:
                //申请权限
                if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "** FIRST_TIME_RUN");

                //判断当前是否登陆
                if (activity.coreAction6.getSharedPreferencesFilesMgr().getUserId() != 0) {  //已经登陆
                    //检测用户注册
                    activity.checkInstallState(activity.firstInstall);
                    // The user is already signed in, so registration is skipped.
                    return;
                }

                //用户注册
                if (!activity.coreAction6.getSharedPreferencesFilesMgr().getUserOnland() && !activity.coreAction6.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {  //使用IMEI注册

                    activity.coreAction6.getSharedPreferencesSingleFileMgr();
                    String device = SharedPreferencesMgr.getString("device", "");
                    // An empty stored value means no device is saved yet, so permissions are
                    // requested with request code 17. Otherwise the saved value is registered
                    // directly.
                    if (device.equals("")) {
                        // 读取系统信息权限
                        android.support.v4.app.ActivityCompat.requestPermissions(activity.activityContext, activity.permissions, 17);

                    } else {

                        activity.coreAction6.getSharedPreferencesSingleFileMgr();
                        String imeiStr = SharedPreferencesMgr.getString("device", "");
                        activity.registerImei(imeiStr);
                    }

                } else {  //使用第三方平台注册

                    // At least one login flag is true here. The phone route is taken when the user
                    // flag is false.
                    if (!activity.coreAction6.getSharedPreferencesFilesMgr().getUserOnland()) {
                        activity.loginWithPhone();

                    } else {
                        activity.loginWithUser();
                    }
                }
                break;

            case 1005:

                // This only sets the flag; the wait loop in StartMainWaitRunnable sees it on its
                // next 200 ms poll.
                activity.canStartMain = true;
                break;

            case 1003:
                //判断用户是否强行调过广告
                if (activity.adClicked) {
                    activity.adClicked = false;

                    Intent localIntent1 = new Intent(activity.appContext, com.solrovia.news.MainActivity.class);
                    // Both intents are started together, so the ad page opens on top of the main
                    // screen in a new back stack. NEW_TASK is needed because the application
                    // context starts them.
                    localIntent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Intent localIntent2 = AdWebActivity.createIntent(activity.appContext, activity.adPageUrl);
                    Intent[] localArrayOfIntent = {localIntent1, localIntent2};
                    activity.appContext.startActivities(localArrayOfIntent);

                    // cleanUp runs before finish only on this branch.
                    activity.cleanUp();

                    activity.finish();
                    return;

                } else {
                    Intent intent = new Intent(activity.getApplicationContext(), com.solrovia.news.MainActivity.class);
                    activity.startActivity(intent);

                    if (activity.debugMode)  Log.d(InitialActivity.LOG_TAG, "*** START_MAIN_ACTIVITY");

                    activity.finish();
                }
                break;

            case 1004:
                // The push flag is cleared first, so a later start takes the 1003 route.
                activity.coreAction6.getSharedPreferencesFilesMgr().saveHasStartedFromPushReceiver(false);
                Intent intent = activity.getIntent();
                // type defaults to 0, so an intent without it opens a detail screen. Type 1 only
                // closes this screen, and any other value leaves it open.
                if(intent.getIntExtra("type", 0) == 0) {
                        //如果是图集不跳新闻详情而是跳图集
                        int level = intent.getIntExtra("level", 0);
                        // Level 3 opens the photo gallery screen. Any other level, including a
                        // missing one (0), opens the news detail screen with that level.
                        if (level == 3) {
                            PhotoNewsContentActivity.start(activity.appContext, intent.getIntExtra("news_id", 0),
                                    intent.getStringExtra("title"),
                                    intent.getStringExtra("content"),
                                    intent.getStringExtra("image"),
                                    4, 0, 0, 0,
                                    intent.getIntExtra("channel_id", 0),
                                    intent.getStringExtra("labels"),
                                    activity.opFrom);
                        }else{
                            NewsContectActivity.startWithLevel(activity.appContext, intent.getIntExtra("news_id", 0),
                                    intent.getStringExtra("title"),
                                    intent.getStringExtra("content"),
                                    intent.getStringExtra("image"),
                                    4, 0, 0, 0,
                                    intent.getIntExtra("channel_id", 0),
                                    intent.getStringExtra("labels"),
                                    activity.opFrom,level);
                        }
                        if (activity.debugMode) Log.d(InitialActivity.LOG_TAG, "*** START_DETAIL_ACTIVITY");

                        activity.finish();
                        return;
                }else if(intent.getIntExtra("type", 0) == 1) {
                    activity.finish();
                }
                break;

            default:
                break;
        }
    }
}
