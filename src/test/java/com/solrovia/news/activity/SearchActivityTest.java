/*
 * Tests keyword search under Robolectric: seeded and freshly published titles are found, results
 * arrive a page at a time as the list is swiped, and a result opens its news. The row helper
 * simulates finger swipes on the result list and waits for each next page to load before checking
 * again. The test then checks the extras of the page that a tapped result starts.
 */
package com.solrovia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewRootImpl;

import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/** 搜索：关键词找到种子里的标题，分页，点开结果 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Created per test; the test publishes extra items to it before the app starts.
     */
    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    String title(int id) {
        return server.news(id).get("title").getAsString();
    }

    /** 结果里显示该标题的一行：手指在列表上由下往上划，划到底时等下一页 */
    static View row(SearchActivity page, String title) throws Exception {
        // 手指触屏时窗口进入触摸模式 (Robolectric 不经输入系统，需代为切换)
        Method touchMode = ViewRootImpl.class.getDeclaredMethod("ensureTouchMode", boolean.class);
        // ensureTouchMode is hidden API, so it is reached by reflection on the list's
        // ViewRootImpl.
        touchMode.setAccessible(true);
        touchMode.invoke(page.resultListView.getViewRootImpl(), true);
        // At most six swipes; the list is checked before each one, and null is returned if the
        // title never shows up.
        for (int n = 0; n < 6; n++) {
            for (int i = 0; i < page.resultListView.getChildCount(); i++) {
                if (TestApp.text(page.resultListView.getChildAt(i)).contains(title)) return page.resultListView.getChildAt(i);
            }
            // One gesture shares a down time t. The move events advance t by 10 ms per step so the
            // list sees a real swipe speed.
            long t = SystemClock.uptimeMillis();
            page.resultListView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
            // Drags upward from y 400 to 0 in 10-pixel steps, which scrolls the list toward its
            // end.
            for (int y = 390; y >= 0; y -= 10) {
                page.resultListView.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            page.resultListView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 0, 0));
            // Lets the fling and any paging request start before polling.
            TestApp.settle(1000);
            // The footer is shown while a page is loading; once it is hidden, the next page has
            // been appended or none came.
            assertTrue(TestApp.waitFor(() -> page.footerView.getVisibility() != View.VISIBLE));
        }
        return null;
    }

    @Test
    public void keywordFindsTitlesPageByPageAndOpensOne() throws Exception {
        // Eight matching items are published to channel 1, so the first result page is full before
        // title 1026 is reached.
        for (int i = 1; i <= 8; i++) server.publish(1, "新能源快讯" + i);
        Activity main = TestApp.start();
        main.findViewById(R.id.button_search).performClick();
        SearchActivity page = (SearchActivity) TestApp.next(main);
        page.keywordEdit.setText("新能源");
        page.findViewById(R.id.tvSearch).performClick();
        // The first page holds 10 results; the adapter must be set and news must hold exactly 10.
        assertTrue(TestApp.waitFor(() -> page.resultListView.getAdapter() != null && page.news.size() == 10));
        assertTrue(TestApp.text(page.resultListView).contains("新能源快讯8"));
        // 1026 is not among the first 10, so finding it proves a second page was loaded.
        assertFalse(TestApp.text(page.resultListView).contains(title(1026)));
        // 第二页接在后面
        View last = row(page, title(1026));
        // The second page adds one result: 10 + 1 = 11.
        assertEquals(11, page.news.size());
        last.findViewById(R.id.article_layout).performClick();
        Activity photo = NewsContectActivityTest.next(page);
        assertTrue(photo instanceof PhotoNewsContentActivity);
        assertEquals(1026, photo.getIntent().getIntExtra("news_id", 0));
        // 10006 is the op_from value the search page puts on the intent, unlike 0 from the main
        // list.
        assertEquals(10006, photo.getIntent().getIntExtra("op_from", 0));
    }
}
