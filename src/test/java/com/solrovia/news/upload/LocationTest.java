/*
 * Tests two upload paths under Robolectric against the test NewsServer. In the first, a location
 * fix given to the listener the app set on its AMap client must appear in the body of the next
 * news-list request. In the second, an avatar upload that cannot reach its host must show the
 * failure toast and leave the page open. The first test watches the app's Volley queue through
 * private fields, and the second feeds the gallery pick and crop results by hand.
 */
package com.solrovia.news.upload;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.android.volley.RequestQueue;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.activity.UserHeadActivity;
import com.solrovia.news.newsfeed.NewsFragment;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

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
    public void locationFixReachesNewsListRequest() throws Exception {
        Application app = TestApp.application();
        TestApp.start();
        // the news-list requests as they leave the app's HTTP queue
        List<String> lists = new CopyOnWriteArrayList<>();
        // The queue sits three private fields deep: core action, then mDataEngine, then
        // mNetEngine, then mRequestQueue.
        RequestQueue queue = ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                IIMNapplication.getInstance().getCoreAction(), "mDataEngine"), "mNetEngine"), "mRequestQueue");
        // The finished-request listener keeps only bodies of requests whose URL ends in
        // /1/news/getlist, decoded as UTF-8.
        queue.addRequestFinishedListener(r -> {
            try {
                if (r.getUrl().endsWith("/1/news/getlist")) lists.add(new String(r.getBody(), "UTF-8"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // the main screen, started again as on the next start, starts locating
        Object before = AMapLocationUtils.locationClient;
        MainActivity main = (MainActivity) TestApp.launch(new Intent(app, MainActivity.class));
        // A different client object after the relaunch shows that locating started, and
        // locationListener is then the listener to feed.
        assertTrue(TestApp.waitFor(() -> AMapLocationUtils.locationClient != before));
        // the fix the AMap SDK delivers to the listener the app set on its client
        AMapLocation fix = new AMapLocation("gps");
        // The refreshed list body must later contain lat=31.2304, lng=121.4737 and
        // pos_code=310101, the ad code set below.
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setCity("上海市");
        fix.setAdCode("310101");
        AMapLocationUtils.locationListener.onLocationChanged(fix);

        // the user pulls the list to refresh it
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only the visible NewsFragment refreshes, so the list request comes from the tab on
            // screen.
            if (f instanceof NewsFragment && f.getUserVisibleHint()) ((NewsFragment) f).onRefresh();
        }
        assertTrue(TestApp.waitFor(() -> {
            for (String body : lists) {
                if (body.contains("lat=31.2304") && body.contains("lng=121.4737") && body.contains("pos_code=310101")) return true;
            }
            return false;
        }));
    }

    @Test
    public void failedAvatarUploadIsReported() throws Exception {
        Activity head = TestApp.launch(new Intent(TestApp.start(), UserHeadActivity.class));
        // The gallery button starts a picker for a result. Returning the picked URI then makes the
        // page start the next activity for a result, which is answered with the cropped picture.
        head.findViewById(R.id.tvUserheadGallery).performClick();
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // the upload host can't be reached when the cropped picture comes back
        System.setProperty("http.proxyPort", "1");
        // finally makes the server the proxy again even if the assertion fails, so tearDown can
        // still reach it.
        try {
            // The cropped picture comes back as a 150 x 150 bitmap in the data extra.
            shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
            assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("上传头像失败...")));
        } finally {
            server.useAsProxy();
        }
        // A failed upload must leave the page open.
        assertFalse(head.isFinishing());
    }
}
