/*
 * Starts the app from its launcher through TestApp and checks that the channel tabs on the main
 * screen and on JiJianActivity each show their channel's news. Each check compares the visible
 * page's text with titles read from the server for fixed news ids.
 */
package com.solrovia.news;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrovia.news.activity.JiJianActivity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    private String title(int newsId) {
        // Titles come from the server's own record for the id, so tests compare against whatever
        // the server holds.
        return server.news(newsId).get("title").getAsString();
    }

    /** The text of the page the user sees in the main screen's pager. */
    private static String shownPage(Activity main) {
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // A pager can keep several pages alive; the user-visible hint picks the one on screen,
            // and a page without a view yet is skipped.
            if (page != null && page.getUserVisibleHint() && page.getView() != null) {
                return TestApp.text(page.getView());
            }
        }
        // Empty when no page is shown yet, so waitFor keeps polling.
        return "";
    }

    @Test
    public void startShowsMainScreenWhoseTabsShowTheirChannels() throws Exception {
        Activity main = TestApp.start();
        assertTrue(main instanceof MainActivity);
        assertTrue(TestApp.waitFor(() -> shownPage(main).contains(title(1001))));
        // The strip's first child holds one TextView for each tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.psts)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals("财经")) {
                tabs.getChildAt(i).performClick();
            }
        }
        assertTrue(TestApp.waitFor(() -> shownPage(main).contains(title(1009))));
        // The earlier channel's title must be gone, which shows the page changed rather than
        // gained content.
        assertFalse(shownPage(main).contains(title(1001)));
    }

    @Test
    public void mainScreenOpensJiJianWithItsChannels() throws Exception {
        Activity jiJian = TestApp.jiJian(TestApp.start());
        assertTrue(jiJian instanceof JiJianActivity);
        // its tabs 科技 (13), 创客 (6), 科创 (504), 商业 (505), 时讯 (503) each show their channel's news
        int[] news = {1029, 1018, 1031, 1033, 1035};
        ViewGroup tabs = (ViewGroup) ((ViewGroup) jiJian.findViewById(R.id.pstsTop)).getChildAt(0);
        for (int i = 0; i < news.length; i++) {
            // Tabs are clicked in order, and the i-th tab must show the title of news[i].
            tabs.getChildAt(i).performClick();
            String title = title(news[i]);
            assertTrue(TestApp.waitFor(() -> shownPage(jiJian).contains(title)));
        }
    }
}
