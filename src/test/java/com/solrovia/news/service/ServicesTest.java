/*
 * Checks work the app hands to its services and timers, under Robolectric against the test
 * NewsServer. The tests cover the feed's radio card driving MusicService, a radio item without
 * roles, the update dialog leading to DownloadService, the ad image download and the statistics
 * upload. Robolectric only records startService calls, so startedService waits for the recorded
 * intent and runService then builds and starts the named service by hand. radioCard finds the
 * radio layout on screen by a depth-first walk of the view tree.
 */
package com.solrovia.news.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.activity.InitialActivity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    private NewsServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        app = TestApp.application();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    /** The next service the app started whose intent is for the given class or action, as the system resolves it. */
    private Intent startedService(String name) {
        // The loop drains every queued start and keeps the last match, so non-matching starts are
        // consumed and lost.
        Intent[] found = new Intent[1];
        assertTrue(TestApp.waitFor(() -> {
            for (Intent i; (i = shadowOf(TestApp.application()).getNextStartedService()) != null; ) {
                // An explicit intent matches on its component class, and an implicit one matches
                // on its action.
                if (i.getComponent() != null ? name.equals(i.getComponent().getClassName()) : name.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** Runs the service the intent names (resolved through the manifest for an action) as the system would. */
    @SuppressWarnings("unchecked")
    private <T extends Service> T runService(Intent intent) throws ClassNotFoundException {
        // For an implicit intent, the class comes from the manifest through resolveService.
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : app.getPackageManager().resolveService(intent, 0).serviceInfo.name;
        // create() runs onCreate, startCommand(0, 1) runs onStartCommand with flags 0 and start id
        // 1, and get() returns the service instance.
        return Robolectric.buildService((Class<T>) Class.forName(name), intent).create().startCommand(0, 1).get();
    }

    private MainActivity startMain() throws Exception {
        return (MainActivity) TestApp.start();
    }

    /** The feed's radio card on the screen: the list row whose radio layout shows. */
    private static View radioCard(View view) {
        // Both the id and isShown() must hold, so a radio layout hidden in a plain row is skipped.
        if (view.getId() == R.id.rlyRedio && view.isShown()) {
            return view;
        }
        // Children are searched in order, depth first, and the first match is returned. For a view
        // that is not a ViewGroup, the loop never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = radioCard(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    @Test
    public void feedRadioCardPlaysItsFirstItemAndAnswersNext() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = startMain();
        // the seeded radio card, bound in the main screen's list, starts the radio service with its items
        View[] card = {null};
        assertTrue(TestApp.waitFor(() -> (card[0] = radioCard(main.getWindow().getDecorView())) != null));
        // Binding the card starts MusicService. Running it by hand gives the instance whose
        // private mediaPlayer the card's buttons drive.
        MusicService service = runService(startedService(MusicService.class.getName()));
        ShadowMediaPlayer player = shadowOf((MediaPlayer) ReflectionHelpers.getField(service, "mediaPlayer"));
        TextView name = (TextView) card[0].findViewById(R.id.tvRname);
        // The card first shows the first radio item's name.
        assertEquals("晨跑的猫", name.getText().toString());

        // Play starts the first item, so the player must reach STARTED with the first audio URL.
        card[0].findViewById(R.id.imgVplay).performClick();
        assertTrue(TestApp.waitFor(() -> player.getState() == ShadowMediaPlayer.State.STARTED));
        assertEquals(DataSource.toDataSource("http://media.newsfeed.example/audio/1.mp3"), player.getDataSource());

        // Next moves to the second item, and the name, data source and role label all follow it.
        card[0].findViewById(R.id.imgVnext).performClick();
        assertTrue(TestApp.waitFor(() -> "老王说新闻".equals(name.getText().toString())));
        assertEquals(DataSource.toDataSource("http://media.newsfeed.example/audio/2.mp3"), player.getDataSource());
        assertEquals("嘉宾", ((TextView) card[0].findViewById(R.id.tvRrole)).getText().toString());
    }

    @Test
    public void radioItemWithoutRolesShowsAsPlainRow() throws Exception {
        // Item 1028 loses its roles in the server's private newsById map before the main screen
        // loads the feed.
        Map<Integer, JsonObject> news = ReflectionHelpers.getField(server, "newsById");
        news.get(1028).remove("roles");
        MainActivity main = startMain();
        String title = server.news(1028).get("title").getAsString();
        // the row shows as a plain news row, and the list goes on past it
        assertTrue(TestApp.waitFor(() -> TestApp.text(main.getWindow().getDecorView()).contains(title)));
        // No shown radio layout may be found for that item.
        assertNull(radioCard(main.getWindow().getDecorView()));
    }

    @Test
    public void updateDialogDownloadsNewVersion() throws Exception {
        MainActivity main = startMain();
        // The update dialog appears after start-up, and its positive button leads to a permission
        // request before the download starts.
        assertTrue(TestApp.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestApp.waitFor(() -> shadowOf(main).getLastRequestedPermission() != null));
        // The activity main started is launched before the download service is looked for.
        TestApp.next(main);
        runService(startedService(DownloadService.class.getName()));
        // The APK is saved as xianwen_new.apk in the public Downloads directory, and notification
        // id 200 tracks the download.
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "xianwen_new.apk");
        assertTrue(TestApp.waitFor(() -> shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(200) != null));
        // The file must hold exactly the text the test server returns for the APK path, read as
        // UTF-8.
        assertEquals("solrovia /5/sdkupload/solrovia_news_2.1.0.apk", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void adImagesSavedAndShownOnNextStart() throws Exception {
        TestApp.start();
        // The implicit download intent is matched on its action and resolved through the manifest.
        runService(startedService("com.solrovia.news.INTENTFILTER_DOWNLOAD_IMAGE"));
        // the splash shows one of the five at random: each must be saved first
        assertTrue(TestApp.waitFor(() -> java.util.stream.IntStream.range(0, 5)
                .allMatch(i -> new File(app.getFilesDir(), "ad_page_" + i + ".png").exists())));
        // Index 4 is the fifth ad, and its page URL must be stored.
        assertEquals("http://webapp.example/24/ad5.html",
                IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr().getAdPageUrl(4));
        // The splash is built after the images exist. A getCreatedFromResId of -1 means the
        // drawable was not made from a resource, so it came from a saved file.
        Activity splash = Robolectric.buildActivity(InitialActivity.class).create().get();
        assertEquals(-1, shadowOf(((ImageView) splash.findViewById(R.id.imgVInitial)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void userActionsUploadedToServer() throws Exception {
        MainActivity main = startMain();
        TestApp.settle(31000); // the start-up timer is set 30 s on; it runs its task five minutes later
        ((Runnable) ReflectionHelpers.getField(main, "timerTask")).run();
        // The timer task is run by hand to skip its five-minute wait, and the first statistics
        // report must include START_INITIAL_ACTIVITY.
        assertTrue(TestApp.waitFor(() -> !server.reports("statistics").isEmpty()));
        assertTrue(server.reports("statistics").get(0).has("START_INITIAL_ACTIVITY"));
    }
}
