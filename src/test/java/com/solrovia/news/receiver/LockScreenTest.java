/*
 * Drives the lock-screen radio feature end to end under Robolectric against the test NewsServer. A
 * saved show time makes the relaunched main screen schedule an alarm, and firing that alarm while
 * the keyguard is in restricted input mode starts LockScreenActivity. The test then checks the
 * subtitle, the next button, the player's data source, the news-type page, and a voice page with
 * an empty radio list. setUp gets the server before the test and tearDown passes it to
 * TestApp.finish.
 */
package com.solrovia.news.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrovia.model.Entity.business.DataMD.RedioList;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.activity.LockScreenActivity;
import com.solrovia.news.player.AudioPlayer;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    @Test
    public void lockScreenAlarmOpensLockScreenWithRadioList() throws Exception {
        // Every media source reports a 60000 ms duration and a 0 ms preparation delay, so the lock
        // screen's player can prepare without a real stream.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        android.app.Application app = TestApp.application();
        // The show time is saved as HHmm: 180000 ms ahead of 14:00 gives "1403".
        TestApp.start();
        // the show time the server sends: a few minutes from now, so the first alarm (five minutes on) reaches it
        IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr()
                .saveLockScreenTime(new SimpleDateFormat("HHmm").format(new Date(System.currentTimeMillis() + 180000)));
        // the main screen, started again as on the next start, arms the alarm
        TestApp.launch(new Intent(app, MainActivity.class));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // waitFor's result is asserted, so the test fails here if the relaunched main screen never
        // schedules an alarm.
        assertTrue(TestApp.waitFor(() -> alarms.peekNextScheduledAlarm() != null));
        // Restricted input mode makes the keyguard report the screen as locked before the alarm
        // fires.
        shadowOf((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).setinRestrictedInputMode(true);
        // Clearing the queue drops the starts the launches above left there, so the next started
        // activity can only come from the alarm.
        shadowOf(app).clearNextStartedActivities();
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        assertTrue(TestApp.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null));
        // Robolectric records started activities without creating them, so the intent is launched
        // by hand.
        Activity lock = TestApp.launch(shadowOf(app).getNextStartedActivity());
        assertTrue(lock instanceof LockScreenActivity);
        TextView subtitle = lock.findViewById(R.id.voice_subtitle);
        // Before any click, the subtitle shows the first item of the fetched radio list.
        assertEquals("主播|晨跑的猫", subtitle.getText().toString());

        // The next button moves to the second item, and both the subtitle and the player's source
        // follow it.
        lock.findViewById(R.id.voice_next).performClick();
        assertEquals("主播|老王说新闻", subtitle.getText().toString());
        // The AudioPlayer comes from the activity's private player field, and its mediaPlayer
        // gives the shadow whose data source must be the second item's audio URL.
        AudioPlayer player = ReflectionHelpers.getField(lock, "player");
        assertEquals(DataSource.toDataSource("http://media.newsfeed.example/audio/2.mp3"),
                shadowOf(player.mediaPlayer).getDataSource());

        // with the radio list fetched, the page of the default (news) type opens too
        Activity news = TestApp.launch(LockScreenActivity.createIntent(app, LockScreenActivity.TYPE_NEWS));
        // isFinishing() false means the news-type page stayed open, and its news layout must be
        // visible.
        assertFalse(news.isFinishing());
        assertEquals(View.VISIBLE, news.findViewById(R.id.layout_news).getVisibility());
        // a day the server lists no radio: the page closes
        RedioList none = new RedioList();
        none.result = new ArrayList<>();
        // An empty RedioList stored in the core action's memo replaces the fetched list, so the
        // voice-type page finds no radio and finishes at once.
        IIMNapplication.getInstance().getCoreAction().getMemo().put(none);
        assertTrue(TestApp.launch(LockScreenActivity.createIntent(app, LockScreenActivity.TYPE_VOICE)).isFinishing());
    }
}
