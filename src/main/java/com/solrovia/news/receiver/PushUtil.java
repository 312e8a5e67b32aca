/*
 * Shared push helpers used by every channel receiver. handlePushData acts on a parsed message
 * according to its type. showPushNotification posts a notification whose tap and dismiss
 * broadcasts go to NotificationClickReceiver. bindClientId and reportPushResult send the channel's
 * client id and each message's outcome to the server; in the shown callers the outcome is 1 for
 * received, 2 for tapped and 4 for dismissed. All of them share one static CoreAction, and the two
 * server calls send nothing unless a non-zero user id is stored.
 */
package com.solrovia.news.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.elrinix.appbase.utils.DeviceUtils;
import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.NetRequest.ReqBindClientId;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.activity.InitialActivity;
import com.solrovia.news.activity.JiJianActivity;
import com.solrovia.news.activity.NewsContectActivity;
import com.solrovia.news.activity.PhotoNewsContentActivity;
import com.solrovia.news.entity.PushData;
import com.solrovia.news.entity.PushResult;
import com.solrovia.news.net.StartupAds;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.BitmapUtils;
import com.solrovia.news.upload.ProcessUtils;
import com.solrovia.news.upload.UserIdentity;
import com.leethink.badger.BadgeUtil;

public class PushUtil {
    /**
     * Keep false to silence the launch-path logs in handlePushData; set it to true to see which of
     * the three launch paths is taken.
     */
    private static boolean debugLog=false;
    /**
     * Starts at -1 and is set to 10002 on every handlePushData call with a non-null message; it is
     * then passed on as op_from.
     */
    private static int opFrom = -1;
    /**
     * Resolved when the class is first used, so the application instance must already exist by
     * then.
     */
    private static CoreAction coreAction=IIMNapplication.getInstance().getCoreAction();

    //处理推送数据
    public static void handlePushData(Context context, PushData pushData) {
        // A null message does nothing, so callers may pass Gson's result unchecked. Type 0 opens
        // an article, type 2 raises the badge count, and type 4 with app_id 7 switches startup
        // ads; other types are ignored.
        if (pushData != null){
            boolean isAlive = ProcessUtils.isAppRunning(context, "com.solrovia.news");
            opFrom = 10002;
            switch (pushData.type) {
                case 0:
                    if (isAlive) {//app存活
                        IIMNapplication iiMNapplication = (IIMNapplication) context.getApplicationContext();
                        // The running app is treated as having its main screen up when the
                        // application holds a main context and isEnabled is true. The article is
                        // then started from that context directly.
                        if (iiMNapplication != null && iiMNapplication.getContext() != null && iiMNapplication.isEnabled()) {//app主界面正常显示时，利用主界面的context来启动新闻

                            if (debugLog) Log.d("PushCommentUtil", "** app alive and visible, get main context to start news activity..");

                            // Level 3 goes to the photo news screen; every other level goes to the
                            // regular content screen with the level passed along. The fixed 4, 0L,
                            // 0, 0 match the pageStyle, commendId, likeCount and dislikeCount
                            // extras in the cold-start path below.
                            if (pushData.level == 3) {
                                PhotoNewsContentActivity.start(
                                        iiMNapplication.getContext(),
                                        pushData.news_id, pushData.title, pushData.summary, pushData.image,
                                        4, 0L, 0, 0, pushData.channel_id,
                                        pushData.labels, opFrom);
                            } else {
                                NewsContectActivity.startWithLevel(
                                        iiMNapplication.getContext(),
                                        pushData.news_id, pushData.title, pushData.summary, pushData.image,
                                        4, 0L, 0, 0, pushData.channel_id,
                                        pushData.labels, opFrom, pushData.level);
                            }
                        } else {//在新任务中同时启动主界面和新闻内容界面
                            if (debugLog) Log.d("PushCommentUtil", "** app alive, start main and news activity on new task..");
                            // startActivities stacks the main screen beneath the article in one
                            // new task. FLAG_ACTIVITY_NEW_TASK is needed because the context here
                            // is not an activity.
                            Intent mainIntent = new Intent(context, com.solrovia.news.MainActivity.class);
                            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivities(new Intent[]{mainIntent,
                                    pushData.level == 3 ? PhotoNewsContentActivity.createIntent(context,
                                            pushData.news_id, pushData.title, pushData.summary, pushData.image,
                                            4, 0L, 0, 0, pushData.channel_id, pushData.labels, opFrom)
                                            : NewsContectActivity.newIntentWithLevel(context,
                                            pushData.news_id, pushData.title, pushData.summary, pushData.image,
                                            4, 0L, 0, 0, pushData.channel_id, pushData.labels, opFrom, pushData.level)});
                        }
                    } else {//app不在内存中
                        if (debugLog) Log.d("PushCommentUtil", "** app no alive, start init activity on new task..");
                        // Saved before the launch so that startup can tell the app was opened from
                        // a push.
                        coreAction.getSharedPreferencesFilesMgr().saveHasStartedFromPushReceiver(true);
                        // The launcher intent carries the same values the running-app paths pass
                        // as arguments, here as named extras. getLaunchIntentForPackage returns
                        // null when the package has no launcher activity.
                        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.solrovia.news");
                        intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("type", pushData.type);
                        intent.putExtra("level", pushData.level);
                        intent.putExtra("news_id", pushData.news_id);
                        intent.putExtra("title", pushData.title);
                        intent.putExtra("content", pushData.summary);
                        intent.putExtra("image", pushData.image);
                        intent.putExtra("pageStyle", 4);
                        intent.putExtra("commendId", 0L);
                        intent.putExtra("likeCount", 0);
                        intent.putExtra("dislikeCount", 0);
                        intent.putExtra("channel_id", pushData.channel_id);
                        intent.putExtra("labels", pushData.labels);
                        intent.putExtra("op_from", opFrom);
                        context.startActivity(intent);
                    }
                    break;
                case 2:
                    // The stored count is raised before the notification is built, so the counts
                    // add up: with 2 stored, the next type 2 push saves 3 and shows 3. clearBadge
                    // resets the count to 0.
                    int count = coreAction.getSharedPreferencesFilesMgr().getBadgerCount() + 1;
                    coreAction.getSharedPreferencesFilesMgr().saveBadgerCount(count);
                    showBadgeNotification(context, "鲜闻", "已为您推荐" + count + "条鲜闻", "已为您推荐" + count + "条鲜闻", count);
                    break;
                case 4:
                    // Only messages with app_id 7, the same id this class sends to the server,
                    // switch ads. Op 1 requests them, op 2 clears the cached ad images, and any
                    // other op does nothing.
                    if (pushData.app_id == 7) {
                        if (pushData.op == 1) {//启动页广告开关 (开启)
                            StartupAds.requestStartupAds(context, coreAction);
                        } else if (pushData.op == 2) {//启动页广告开关 (关闭)
                            BitmapUtils.clearAdCache(context);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    //显示角标通知(唯一标识符为100)
    private static void showBadgeNotification(Context context, String tickerText, String contentTitle, String contentText, int badgerCount) {
        // Only NumberFormatException is caught; any other exception from building or applying the
        // notification reaches handlePushData's caller.
        try {
            boolean app_alive = ProcessUtils.isAppRunning(context, "com.solrovia.news");
            IIMNapplication iiMNapplication = (IIMNapplication) context.getApplicationContext();
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context.getApplicationContext()).setSmallIcon(context.getApplicationInfo().icon).setWhen(System.currentTimeMillis())
                            .setAutoCancel(true);
            // tickerText is used as the title and contentTitle as the ticker. The one caller
            // passes the same count sentence for both contentTitle and contentText.
            builder.setContentTitle(tickerText);
            builder.setTicker(contentTitle);
            builder.setContentText(contentText);

            // When the app is running with a main context, the stored badge-notification flag is
            // set false and no content intent is attached. Otherwise a tap opens InitialActivity.
            // The notification is still built and applied below in both branches.
            if (app_alive && iiMNapplication != null && iiMNapplication.getContext() != null) {//app在前台
                coreAction.getSharedPreferencesFilesMgr().saveBadgerNotification(false);
                LogUtils.info("PushCommentUtil", "** app is alive, so ignore the BadgeNotification");
            } else {//app死进程|不在前台
                builder.setContentIntent(PendingIntent.getActivity(context, 0,
                        new Intent(context, InitialActivity.class), 0));
            }

            Notification notification = builder.build();
            // Uses the fixed id 100 for every badge notification and passes the count as both
            // trailing arguments.
            BadgeUtil.applyBadgeNotification(notification, 100,
                    context.getApplicationContext(),
                    badgerCount, badgerCount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes the launcher badge and stores 0, so the next type 2 push shows 1.
     */
    public static void clearBadge(Context context) {
        BadgeUtil.removeBadge(context.getApplicationContext());
        coreAction.getSharedPreferencesFilesMgr().saveBadgerCount(0);
    }

    //显示普通推送消息的通知
    public static void showPushNotification(Context context, PushData pushData, String origData, int pushChannel){
        // A null message posts nothing.
        if(pushData!=null){
            //每条通知使用各自的请求码，避免PendingIntent被复用
            int notificationId = (int) System.currentTimeMillis();
            NotificationCompat.Builder builder =
                    new NotificationCompat.Builder(context.getApplicationContext())
                            .setSmallIcon(context.getApplicationInfo().icon)
                            .setWhen(System.currentTimeMillis())
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_MAX);
            builder.setContentTitle(pushData.title);
            builder.setTicker(pushData.summary);
            builder.setContentText(pushData.summary);

            // realIntent has no target and is not started here. It only carries the raw JSON and
            // the channel for NotificationClickReceiver to unpack, so the message can be parsed
            // again on tap.
            Intent realIntent = new Intent();
            realIntent.putExtra("origData", origData);
            realIntent.putExtra("pushChannel", pushChannel);

            Intent clickIntent = new Intent(context, NotificationClickReceiver.class);
            clickIntent.putExtra("realIntent", realIntent);
            clickIntent.setAction("notification_clicked");
            // The tap and delete PendingIntents share a request code but differ in action, so they
            // stay separate. FLAG_ONE_SHOT lets each one fire once.
            builder.setContentIntent(PendingIntent.getBroadcast(context, notificationId, clickIntent, PendingIntent.FLAG_ONE_SHOT));

            Intent cancelIntent = new Intent(context, NotificationClickReceiver.class);
            cancelIntent.putExtra("realIntent", realIntent);
            cancelIntent.setAction("notification_cancelled");
            builder.setDeleteIntent(PendingIntent.getBroadcast(context, notificationId, cancelIntent, PendingIntent.FLAG_ONE_SHOT));

            Notification notification = builder.build();
            NotificationManager notificationManger = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //发动通知
            notificationManger.notify(notificationId, notification);
        }
    }

    //客户端绑定服务端新闻推送ClientID
    public static void bindClientId(Context context, String mRegId, int pushChannel){
        // 将CID上传到服务器，并且将当前用户帐号和CID进行关联
        if(coreAction.getSharedPreferencesFilesMgr().getUserId() != 0) {
            // Nothing is sent while the stored user id is 0, and the id is not kept for a later
            // retry. The request pairs the user id with the channel's client id inside params.
            ReqSeriesOfTwo req = new ReqSeriesOfTwo();
            req.action = "cliendIdBind";
            ReqBindClientId cidBind = new ReqBindClientId();
            cidBind.push_channel = pushChannel;
            cidBind.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
            cidBind.client_id = mRegId;
            req.params = new Gson().toJson(cidBind);
            req.uuid = UserIdentity.getUserKey();
            req.t_login = UserIdentity.getLoginType();
            req.equip_type = 0;
            req.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();

            coreAction.getSharedPreferencesSingleFileMgr();
            // The device id is read from the IMEI once and stored under "device"; later calls
            // reuse the stored value. An empty stored string triggers a fresh lookup.
            if (SharedPreferencesMgr.getString("device", "").equals("")) {
                String deviceId = DeviceUtils.getImei();
                coreAction.getSharedPreferencesSingleFileMgr();
                SharedPreferencesMgr.setString("device", deviceId);
                req.imei = deviceId;
            } else {
                coreAction.getSharedPreferencesSingleFileMgr();
                req.imei = SharedPreferencesMgr.getString("device", "");
            }

            // The market channel and app_id 7 are fixed; only push_channel inside params differs
            // between callers.
            req.market_channel="xiaomi";
            //获取版本号
            try {
                // If reading the version fails, the error is printed and the request goes out
                // without a version.
                req.version = AppVersionUtils.getVersionName(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //设备型号
            req.device_info= Build.MODEL;
            //设备制造商
            req.device_manufacturer=Build.MANUFACTURER;

            req.app_id=7;

            BindClientIdCallback callback=new BindClientIdCallback(pushChannel);
            // The response only reaches BindClientIdCallback's logs; nothing is stored locally.
            coreAction.bindClientId(req, callback);
            Log.d("PushCommentUtil", "绑定：" + pushChannel);
        }
    }

    //推送反馈服务端（包括：接收、点击、取消）
    public static void reportPushResult(Context context, int newsId, int opType, int pushChannel){
        // Uses the same user-id guard as bindClientId. Every field, numbers included, is sent as a
        // string: a tap on news 42 from channel 4 sends op_type "2", push_channel "4" and news_id
        // "42".
        if(coreAction.getSharedPreferencesFilesMgr().getUserId() != 0) {
            PushResult pushResult = new PushResult();
            pushResult.news_id = String.valueOf(newsId);
            pushResult.op_type = String.valueOf(opType);
            pushResult.op_time = String.valueOf(System.currentTimeMillis());
            pushResult.push_channel = String.valueOf(pushChannel);

            pushResult.uuid = UserIdentity.getUserKey();
            pushResult.t_login = String.valueOf(UserIdentity.getLoginType());
            pushResult.equip_type = String.valueOf(0);
            pushResult.user_id = String.valueOf(coreAction.getSharedPreferencesFilesMgr().getUserId());

            coreAction.getSharedPreferencesSingleFileMgr();
            // Shares the "device" key with bindClientId, so whichever runs first stores the IMEI
            // for both.
            if (SharedPreferencesMgr.getString("device", "").equals("")) {
                String deviceId = DeviceUtils.getImei();
                coreAction.getSharedPreferencesSingleFileMgr();
                SharedPreferencesMgr.setString("device", deviceId);
                pushResult.imei = deviceId;
            } else {
                coreAction.getSharedPreferencesSingleFileMgr();
                pushResult.imei = SharedPreferencesMgr.getString("device", "");
            }

            pushResult.market_channel="xiaomi";
            //获取版本号
            try {
                pushResult.version = AppVersionUtils.getVersionName(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            //设备型号
            pushResult.device_info= Build.MODEL;
            //设备制造商
            pushResult.device_manufacturer=Build.MANUFACTURER;

            pushResult.app_id=String.valueOf(7);

            // Unlike bindClientId, the identity and device fields sit inside the serialized
            // params. The outer request carries only the action and that JSON.
            String jsonParam = new Gson().toJson(pushResult);
            //初始化请求数据
            ReqSeriesOfTwo req=new ReqSeriesOfTwo();
            req.action = "updatepushinfo";
            req.params=jsonParam;

            FeedbackCallback callback=new FeedbackCallback(pushChannel);
            // The outcome only reaches FeedbackCallback's logs; a failed report is not queued
            // again.
            coreAction.feedbackPushResult(req, callback);
            Log.d("PushCommentUtil", "反馈：" + pushChannel);
        }
    }
}
