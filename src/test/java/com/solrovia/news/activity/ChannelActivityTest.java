/*
 * Checks that adding, removing and dragging channels on the channel page is sent to the server and
 * to the main page's tab strip. The test clicks grid items and feeds raw touch events, then
 * compares the visible grid, the server's subscribed list and the tab labels, using names() and
 * serverChannels() to turn each into one space-separated string. The server list is expected to
 * change only after the page is closed, and the first grid channel never appears in it.
 */
package com.solrovia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.newsfeed.FeedTest;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/** 频道管理：增、删、拖动排序后，服务器与主界面的标签都随之更新 */
@RunWith(RobolectricTestRunner.class)
public class ChannelActivityTest {

    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    /**
     * Trimmed text of each direct child in order, joined by single spaces, for example "推荐 科技".
     */
    static String names(ViewGroup group) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) b.append(TestApp.text(group.getChildAt(i)).trim()).append(' ');
        return b.toString().trim();
    }

    /** 服务器上本机用户订阅的频道 */
    static String serverChannels() throws Exception {
        // Posts a form body to the channel-list endpoint for the user id that
        // NewsContectActivityTest reports.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.newsfeed.example/1/user/getchannellist").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("uid=" + NewsContectActivityTest.userId() + "&news_type=0").getBytes("UTF-8"));
        JsonObject data = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject().getAsJsonObject("data");
        StringBuilder b = new StringBuilder();
        // channel_list holds a JSON array encoded as a string, so it is parsed a second time
        // before the names are read.
        for (JsonElement e : JsonParser.parseString(data.get("channel_list").getAsString()).getAsJsonArray()) {
            b.append(e.getAsJsonObject().get("name").getAsString()).append(' ');
        }
        return b.toString().trim();
    }

    /** 点格子里的频道，等移动动画走完 */
    static void tap(ChannelActivity page, GridView grid, int position) throws Exception {
        grid.performItemClick(grid.getChildAt(position), position, position);
        TestApp.settle(100);
        // Frames are pumped by hand so the move animation finishes before the grid is read.
        FeedTest.frames(page.getWindow().getDecorView());
        TestApp.settle(100);
    }

    @Test
    public void editedChannelsReachServerAndTabs() throws Exception {
        Activity main = TestApp.start();
        main.findViewById(R.id.button_more_columns).performClick();
        ChannelActivity page = (ChannelActivity) TestApp.next(main);
        assertEquals("推荐 科技 财经 体育 娱乐 社会", names(page.userGrid));
        tap(page, page.otherGrid, 1); // 军事
        tap(page, page.userGrid, 3); // 体育
        // 长按财经，拖到科技的位置
        long t = SystemClock.uptimeMillis();
        View from = page.userGrid.getChildAt(2), to = page.userGrid.getChildAt(1);
        // Touching 5 px inside the cell puts the press on the item itself rather than on its edge.
        page.userGrid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
        // The one-second settle exceeds the long-press timeout, so the grid enters drag mode
        // before the move.
        TestApp.settle(1000);
        page.userGrid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getTop() + 5, 0));
        page.userGrid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        TestApp.settle(100);
        assertEquals("推荐 财经 科技 娱乐 社会 军事", names(page.userGrid));
        // The server still holds the old list while the page is open; edits are sent only when the
        // page closes.
        assertEquals("科技 财经 体育 娱乐 社会", serverChannels());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
        assertTrue(TestApp.waitFor(() -> {
            try {
                return serverChannels().equals("财经 科技 娱乐 社会 军事");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.psts)).getChildAt(0);
        // The tab strip's first child holds the tab views, and it is polled until it matches the
        // edited grid.
        assertTrue(TestApp.waitFor(() -> names(tabs).equals("推荐 财经 科技 娱乐 社会 军事")));
    }
}
