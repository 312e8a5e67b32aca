/*
 * Runs the splash ad flow end to end under Robolectric against a NewsServer from TestApp. The test
 * captures the image download intent the app starts and runs that service by hand so the ad image
 * is written to the files directory. It then launches the splash screen and taps its image. It
 * checks that the ad page is started on top of the main screen and that the splash finishes.
 */
package com.solrovia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.service.AdImageDownloadService;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {

    /**
     * Created fresh for each test in setUp and handed back to TestApp.finish in tearDown.
     */
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    /** 下次启动时点闪屏上的广告：主界面之上打开广告页 */
    @Test
    public void tappingSplashAdOpensAdOverMainScreen() throws Exception {
        TestApp.start();
        // One-element holder, because the lambda can only capture effectively final locals but
        // must record the intent it finds.
        Intent[] download = {null};
        assertTrue(TestApp.waitFor(() -> {
            // Each poll takes the next queued started service; intents with another action are
            // dropped, and polling continues until the download one appears.
            Intent i = shadowOf(TestApp.application()).getNextStartedService();
            if (i != null && "com.solrovia.news.INTENTFILTER_DOWNLOAD_IMAGE".equals(i.getAction())) download[0] = i;
            return download[0] != null;
        }));
        // Robolectric only records started services, so the test builds the service from the
        // captured intent and delivers a single start command (flags 0, startId 1).
        Robolectric.buildService(AdImageDownloadService.class, download[0]).create().startCommand(0, 1);
        // The splash tap relies on the ad image being on disk, so wait for the file the service
        // writes.
        assertTrue(TestApp.waitFor(() -> new java.io.File(TestApp.application().getFilesDir(), "ad_page_4.png").exists()));

        InitialActivity splash = (InitialActivity) TestApp.launch(new Intent(TestApp.application(), InitialActivity.class));
        // Empties the started-activity queue so the following TestApp.next calls see only what the
        // tap starts.
        shadowOf(TestApp.application()).clearNextStartedActivities();
        splash.findViewById(R.id.imgVInitial).performClick();
        Activity[] ad = {null};
        assertTrue(TestApp.waitFor(() -> {
            try {
                return (ad[0] = TestApp.next(splash)) != null;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }));
        // 最后启动的广告页在上，其下是主界面
        assertTrue(ad[0] instanceof AdWebActivity);
        // The expected page number is adIndex + 1; for example, adIndex 3 expects ad4.html.
        assertEquals("http://webapp.example/24/ad" + (splash.adIndex + 1) + ".html", ad[0].getIntent().getStringExtra("URL"));
        assertTrue(TestApp.next(splash) instanceof MainActivity);
        assertTrue(splash.isFinishing());
    }
}
