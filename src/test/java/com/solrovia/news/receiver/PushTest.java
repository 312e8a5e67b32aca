/*
 * Exercises the app's push handling under Robolectric. Broadcasts shaped as each push channel
 * sends them reach the app's receivers: a pass-through message with news bytes, a payload
 * broadcast with an action code, and message and command intents. The tests check the
 * notifications posted, the launcher badge, the activities opened, the ad image service started
 * and the reports the test NewsServer records. setUp starts the app and keeps the main activity
 * before each test, and tearDown passes the server to TestApp.finish. report, badgeCount and
 * adDownload read what the app sent, while huaweiMessage and getuiPayload send what a push SDK
 * would.
 */
package com.solrovia.news.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.activity.NewsContectActivity;
import com.solrovia.news.service.AdImageDownloadService;
import com.solrovia.server.NewsServer;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private NewsServer server;
    private Context app;
    /**
     * This is the activity TestApp.start returned, and taps that open news are expected as
     * activities started from it.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        app = TestApp.application();
        main = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The report the app sent for the op type (1 arrived, 2 clicked, 4 dismissed). */
    private JsonObject report(String opType) {
        // A one-element array lets the lambda store its match. When several reports share the op
        // type, the last one listed wins.
        JsonObject[] found = new JsonObject[1];
        TestApp.waitFor(() -> {
            // op_type is compared as a string, so callers pass "1", "2" or "4".
            for (JsonObject r : server.reports("updatepushinfo")) {
                if (opType.equals(r.get("op_type").getAsString())) found[0] = r;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Huawei delivers a pass-through message; the app shows it as a notification. */
    private Notification huaweiMessage(int newsId) throws Exception {
        // The message is JSON with news_id, title and summary taken from the server's own record,
        // so the notification can be compared with it. It is sent as UTF-8 bytes in the msg extra.
        JsonObject data = new JsonObject();
        data.addProperty("news_id", newsId);
        data.addProperty("title", server.news(newsId).get("title").getAsString());
        data.addProperty("summary", server.news(newsId).get("summary").getAsString());
        app.sendBroadcast(new Intent("com.huawei.android.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("msg", data.toString().getBytes("UTF-8")));
        // Exactly one notification is expected, so callers must have no other notification
        // showing, as the badge test ensures by waiting for notification 100 to go first.
        assertTrue(TestApp.waitFor(() -> notifications().size() == 1));
        return notifications().getAllNotifications().get(0);
    }

    private void getuiPayload(String json) {
        // Action code 10001 marks a payload delivery. json.getBytes() uses the platform charset,
        // so the payloads here are plain ASCII.
        app.sendBroadcast(new Intent("com.igexin.sdk.action.solrovianews").setPackage(app.getPackageName())
                .putExtra("action", 10001).putExtra("payload", json.getBytes()));
    }

    /** The count last sent to the launcher's badge. */
    private int badgeCount() {
        // -1 is returned when no badge broadcast was sent; otherwise the loop leaves the count
        // from the last one recorded.
        int count = -1;
        for (Intent i : shadowOf(TestApp.application()).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())) count = i.getIntExtra("badge_count", -1);
        }
        return count;
    }

    /** The next start of the ad image download service, or null. */
    private Intent adDownload() {
        // Each getNextStartedService call removes an intent from the queue, so starts with other
        // actions are consumed and lost, and a later call sees only later starts.
        for (Intent i; (i = shadowOf(TestApp.application()).getNextStartedService()) != null; ) {
            if ("com.solrovia.news.INTENTFILTER_DOWNLOAD_IMAGE".equals(i.getAction())) return i;
        }
        return null;
    }

    @Test
    public void clientIdEventBindsItOnServer() {
        int userId = IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr().getUserId();
        // The user logged in by setUp's start must exist, since the bind report is checked against
        // this id.
        assertTrue(userId != 0);
        // initialize issues or reuses a stored client id and broadcasts it, and getClientid reads
        // the same stored value, so the two agree.
        PushManager.getInstance().initialize(app);
        String clientId = PushManager.getInstance().getClientid(app);
        JsonObject[] bind = new JsonObject[1];
        // The first bind report with this client id is kept. It must carry push_channel 1 and the
        // logged-in user's id.
        assertTrue(TestApp.waitFor(() -> (bind[0] = server.reports("cliendIdBind").stream()
                .filter(r -> clientId.equals(r.get("client_id").getAsString())).findFirst().orElse(null)) != null));
        assertEquals(1, bind[0].get("push_channel").getAsInt());
        assertEquals(userId, bind[0].get("user_id").getAsInt());
    }

    @Test
    public void payloadPostsNotificationAndReportsArrived() throws Exception {
        Notification n = huaweiMessage(1018);
        assertEquals(server.news(1018).get("title").getAsString(), n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(server.news(1018).get("summary").getAsString(), n.extras.getString(Notification.EXTRA_TEXT));
        JsonObject arrived = report("1");
        assertEquals("1018", arrived.get("news_id").getAsString());
        // A pass-through message's arrived report carries op_type 1 and push_channel 5.
        assertEquals("5", arrived.get("push_channel").getAsString());
    }

    @Test
    public void clickOpensNewsOverMainScreenAndReportsClicked() throws Exception {
        // Sending the content intent does what a tap does. Because the app is running, the news
        // page is expected as the next activity started from main.
        huaweiMessage(1018).contentIntent.send();
        assertTrue(TestApp.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        Activity news = TestApp.next(main);
        assertTrue(news instanceof NewsContectActivity);
        // The URL must contain news_id=1018 followed by &, so an id such as 10180 would not match.
        assertTrue(shadowOf((WebView) news.findViewById(R.id.web4NewsEntity)).getLastLoadedUrl().contains("news_id=1018&"));
        assertEquals("1018", report("2").get("news_id").getAsString());
    }

    @Test
    public void clickWhenAppIsNotRunningOpensNewsThroughSplash() throws Exception {
        Notification n = huaweiMessage(1018);
        // An empty process list makes the app find itself not running, so the tap is expected to
        // go through the splash before the news page.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        n.contentIntent.send();
        // current holds the newest activity reached. Each poll launches the next activity started
        // from it, walking the chain until a NewsContectActivity appears.
        Activity[] current = {null};
        assertTrue(TestApp.waitFor(() -> {
            try {
                Activity next = current[0] == null ? TestApp.next(main) : TestApp.next(current[0]);
                if (next != null) current[0] = next;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return current[0] instanceof NewsContectActivity;
        }));
        assertTrue(shadowOf((WebView) current[0].findViewById(R.id.web4NewsEntity)).getLastLoadedUrl().contains("news_id=1018&"));
        assertEquals("1018", report("2").get("news_id").getAsString());
    }

    @Test
    public void typeTwoMessagesSetBadgeCount() {
        // The blank payload between the two type-2 payloads is dropped, and each type-2 payload
        // raises the number on notification id 100 by one, giving 2.
        getuiPayload("{\"type\":2}");
        getuiPayload(" "); // a blank payload between them is dropped
        getuiPayload("{\"type\":2}");
        assertTrue(TestApp.waitFor(() -> notifications().getNotification(100) != null
                && notifications().getNotification(100).number == 2));
        // The notification text embeds the same count, 2.
        assertEquals("已为您推荐2条鲜闻",
                notifications().getNotification(100).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, badgeCount());
    }

    @Test
    public void badgeClearedAfterStartAndDismissedNotificationReported() throws Exception {
        getuiPayload("{\"type\":2}");
        assertTrue(TestApp.waitFor(() -> notifications().getNotification(100) != null));
        // the main screen clears the badge 10 s after it opens
        assertTrue(TestApp.waitFor(() -> notifications().getNotification(100) == null));
        // After clearing, both the last badge broadcast and the stored badger count are 0.
        assertEquals(0, badgeCount());
        assertEquals(0, IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr().getBadgerCount());
        // Only the newly posted pass-through notification shows now, so huaweiMessage's
        // one-notification check holds. Sending its delete intent does what a swipe does and
        // yields op_type 4.
        huaweiMessage(1018).deleteIntent.send();
        assertEquals("1018", report("4").get("news_id").getAsString());
    }

    @Test
    public void typeFourMessagesRequestOrClearStartupAds() throws Exception {
        TestApp.settle(8000); // the main screen's own request for the ads, 8 s after it opens, goes first
        // The main screen's own download start is consumed here, so the wait below can only be met
        // by the start the op 1 payload causes.
        assertTrue(TestApp.waitFor(() -> adDownload() != null));
        // A type-4 payload with op 1 asks for the startup ads of app id 7, and the op 2 payload
        // below clears them.
        getuiPayload("{\"type\":4,\"app_id\":7,\"op\":1}");
        Intent[] download = {null};
        assertTrue(TestApp.waitFor(() -> (download[0] = adDownload()) != null));
        // Robolectric records the service start without running it, so the service is built and
        // started by hand with flags 0 and start id 1.
        Robolectric.buildService(AdImageDownloadService.class, download[0]).create().startCommand(0, 1);
        // ad_page_0.png in the files directory is the first saved ad image, and its removal shows
        // that op 2 cleared the ads.
        File ad = new File(app.getFilesDir(), "ad_page_0.png");
        assertTrue(TestApp.waitFor(ad::exists));
        getuiPayload("{\"type\":4,\"app_id\":7,\"op\":2}");
        assertTrue(TestApp.waitFor(() -> !ad.exists()));
    }

    @Test
    public void xiaomiMessageArrivedClickedAndRegisterBound() {
        MiPushMessage message = new MiPushMessage();
        // Only news_id is set in the extra map, and the arrived report must give push_channel 4
        // for this channel.
        message.setExtra(Collections.singletonMap("news_id", "1018"));
        app.sendBroadcast(new Intent("com.xiaomi.mipush.MESSAGE_ARRIVED").setPackage(app.getPackageName())
                .putExtra("key_message", message));
        assertEquals("4", report("1").get("push_channel").getAsString());
        // With notified set, the RECEIVE_MESSAGE broadcast counts as a tap on a shown
        // notification, so it reports op_type 2 and starts the news page from main.
        message.setNotified(true);
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_message", message));
        JsonObject clicked = report("2");
        assertEquals("1018", clicked.get("news_id").getAsString());
        assertEquals("4", clicked.get("push_channel").getAsString());
        // peekNextStartedActivity leaves the intent queued and reads the started class name.
        assertEquals(NewsContectActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());
        // A register command carrying xm-reg-1 must be bound on the server with push_channel 4.
        app.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(app.getPackageName())
                .putExtra("key_command", new MiPushCommandMessage("register", Collections.singletonList("xm-reg-1"), 0L, null)));
        assertTrue(TestApp.waitFor(() -> server.reports("cliendIdBind").stream()
                .anyMatch(r -> "xm-reg-1".equals(r.get("client_id").getAsString()) && r.get("push_channel").getAsInt() == 4)));
    }
}
