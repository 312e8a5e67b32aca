/*
 * Tests the main screen's channel lists under Robolectric, starting the app against a seeded
 * NewsServer for each test. Helpers locate the visible NewsFragment, switch tabs, scroll until a
 * title shows, and simulate a pull-down gesture. Because Robolectric does not draw, frames
 * finishes view animations by hand. Tests open items and pause or resume the main activity
 * themselves, then check refresh toasts, paging counts, display modes and the extras of started
 * pages.
 */
package com.solrovia.news.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.activity.NewsContectActivity;
import com.solrovia.news.activity.PhotoNewsContentActivity;
import com.solrovia.news.activity.SpecialActivity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

/** 主界面频道列表：下拉刷新、加载更多、点开新闻，都从启动起 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Created per test; some tests publish to it or edit its seed data.
     */
    NewsServer server;
    /**
     * Started in setUp, before any test touches the server's data.
     */
    Activity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        main = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    String title(int id) {
        return server.news(id).get("title").getAsString();
    }

    /** 主界面当前显示的频道页 */
    NewsFragment shown() {
        // Returns the first fragment that is a NewsFragment, is marked user-visible and has a
        // view; null while none qualifies.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment && f.getUserVisibleHint() && f.getView() != null) return (NewsFragment) f;
        }
        return null;
    }

    /** 点频道标签，等该页列表载完 */
    NewsFragment tab(String name) {
        // The tab strip's first child holds one TextView per channel, and every tab whose text
        // equals name is clicked.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.psts)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(name)) tabs.getChildAt(i).performClick();
        }
        NewsFragment[] page = {null};
        // 首次显示时载入列表，并按启动时置的刷新标记再刷新一次
        assertTrue(TestApp.waitFor(() -> (page[0] = shown()) != null && page[0].channel.getName().equals(name)
                && page[0].newsAdapter != null && !page[0].swipeRefresh.isRefreshing()
                && (NewsFragment.action.getSharedPreferencesFilesMgr().getChannelRefreshFlag() & 1L << page[0].channel.id) == 0));
        return page[0];
    }

    /** 列表里显示该标题的一行，必要时向下滑动 (滑到底时等下一页到来) */
    static View row(NewsFragment page, String title) {
        View[] found = {null};
        // The waitFor result is ignored, so a title that never appears yields null, not a failure.
        TestApp.waitFor(() -> {
            for (int i = 0; i < page.recyclerView.getChildCount(); i++) {
                // Scans every child and keeps the last match, which may be the row it already
                // found.
                if (TestApp.text(page.recyclerView.getChildAt(i)).contains(title)) found[0] = page.recyclerView.getChildAt(i);
            }
            // Scrolls 200 pixels per poll only while nothing is found, so each retry reveals new
            // rows or triggers the next page.
            page.recyclerView.scrollBy(0, found[0] == null ? 200 : 0);
            return found[0] != null;
        });
        return found[0];
    }

    /** 手指在列表顶部向下拉 */
    static void pull(View list) throws Exception {
        // All events share down time t, and moves advance t by 10 ms so the gesture has a
        // plausible speed.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        // Moves from y 40 to 800 in 20-pixel steps, starting near the top of the list so it reads
        // as a pull to refresh.
        for (int y = 40; y <= 800; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 800, 0));
        // The refresh indicator's animation must end before the refresh proceeds, so it is
        // finished by hand.
        frames(list);
    }

    /** 走完视图上的动画，如设备逐帧绘制时那样结束 (Robolectric 不绘制窗口，视图动画不会自己走) */
    public static void frames(View view) throws Exception {
        Animation a = view.getAnimation();
        if (a != null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            // The first call at the current time starts the animation; the second, one duration
            // hint later, takes it to its end.
            a.getTransformation(now, new Transformation());
            a.getTransformation(now + a.computeDurationHint(), new Transformation());
            // The hidden onAnimationEnd is invoked by reflection, as drawing would do, so
            // listeners and cleanup run.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(view);
        }
        // Recurses into every child, so animations anywhere below the given view are finished.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frames(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void pullToRefreshBringsNewerItemOnTopAboveLastRead() throws Exception {
        NewsFragment page = tab("科技");
        String newest = title(1001);
        // Item 1001 is the newest seeded item in this channel, so it is first before the refresh.
        assertTrue(TestApp.text(page.recyclerView.getChildAt(0)).contains(newest));
        String fresh = "可折叠平板电脑今日开售";
        server.publish(1, fresh);
        // Clears earlier toasts so showedToast only matches the message from this refresh.
        ShadowToast.reset(); // 其后只看这次刷新的提示
        pull(page.swipeRefresh);
        // One newly published item gives the count of 1 in the message.
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("已为您更新了1条资讯")));
        assertTrue(TestApp.waitFor(() -> TestApp.text(page.recyclerView.getChildAt(0)).contains(fresh)));
        View lastRead = page.recyclerView.getChildAt(1);
        assertTrue(TestApp.text(lastRead).contains(newest));
        // The previously newest row keeps a visible last-read marker after the new item goes above
        // it.
        assertEquals(View.VISIBLE, lastRead.findViewById(R.id.llyRecordInfo).getVisibility());
        // 点“上次看到这里”再刷新：没有更新的了
        ShadowToast.reset();
        lastRead.findViewById(R.id.llyRecordInfo).performClick();
        // Tapping the marker refreshes again, and since nothing new was published the up-to-date
        // message is shown.
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("已是最新资讯")));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPages() {
        NewsFragment page = shown();
        // The first page holds exactly 10 items before scrolling.
        assertTrue(TestApp.waitFor(() -> page.newsAdapter != null && page.newsAdapter.getItemCount() == 10));
        // 最旧的一条在第四页：每滑到底追加一页，不漏不重
        assertTrue(row(page, title(1025)) != null);
        // Reaching item 1025 appends pages until the adapter holds 38 items; any gap or repeat
        // would change that count.
        assertEquals(38, page.newsAdapter.getItemCount());
    }

    @Test
    public void listFollowsNightAndNoPictureModesSetInMine() throws Exception {
        // With default settings the row shows its right-hand image.
        View before = row(shown(), title(1001));
        assertEquals(View.VISIBLE, before.findViewById(R.id.alone_right_image).getVisibility());
        main.findViewById(R.id.button_three).performClick();
        Activity mine = TestApp.next(main);
        // The test taps the widget_frame and widget_framePhoto views in the opened screen, then
        // finishes it.
        mine.findViewById(R.id.widget_frame).performClick();
        mine.findViewById(R.id.widget_framePhoto).performClick();
        mine.finish();
        View[] after = {null};
        // 主界面收到换肤广播，频道页重建
        assertTrue(TestApp.waitFor(() -> shown() != null && (after[0] = row(shown(), title(1001))) != before && after[0] != null));
        // After the change the title uses the jijian_text_normal_2 color and the image is hidden.
        assertEquals(main.getResources().getColor(R.color.jijian_text_normal_2),
                ((TextView) after[0].findViewById(R.id.item_title)).getCurrentTextColor());
        assertEquals(View.GONE, after[0].findViewById(R.id.alone_right_image).getVisibility());
    }

    @Test
    public void pictureSetWithOneAddressShowsInTheList() {
        // 第二页的一组图只带一张图的地址
        JsonObject set = ReflectionHelpers.<Map<Integer, JsonObject>>getField(server, "newsById").get(1012);
        // Uses the single image address as the whole images_path value.
        set.addProperty("images_path", set.get("image").getAsString());
        assertTrue(row(shown(), title(1012)) != null);
    }

    /** 点开一行，返回打开的页面；主界面随之暂停，页面关闭后恢复 */
    Activity open(NewsFragment page, int id) throws Exception {
        // Sleeps 600 ms before looking for the row.
        LockSupport.parkNanos(600_000_000L);
        View r = row(page, title(id));
        // Clears earlier starts so the poll below returns the page this click opens.
        shadowOf(TestApp.application()).clearNextStartedActivities();
        r.findViewById(R.id.article_layout).performClick();
        Activity[] next = {null};
        assertTrue(TestApp.waitFor(() -> {
            try {
                return (next[0] = TestApp.next(main)) != null;
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }));
        // Paused by hand after the page is found, since Robolectric does not pause the covered
        // activity.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        return next[0];
    }

    void back(Activity opened) {
        // Finishes the page directly instead of using its back button, then resumes main by hand.
        opened.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    @Test
    public void openingItemsStartsTheirPagesAndMarksThemRead() throws Exception {
        NewsFragment page = shown();
        Activity text = open(page, 1001);
        Intent i = text.getIntent();
        assertTrue(String.valueOf(text), text instanceof NewsContectActivity);
        assertEquals(1001, i.getIntExtra("news_id", 0));
        assertEquals(title(1001), i.getStringExtra("title"));
        // Items opened from the main list carry op_from 0; -1 is the default so a missing extra
        // fails.
        assertEquals(0, i.getIntExtra("op_from", -1));
        back(text);
        TextView read = (TextView) row(page, title(1001)).findViewById(R.id.item_title);
        // After returning, the opened item's title uses the R.color.n color.
        assertEquals(main.getResources().getColor(R.color.n), read.getCurrentTextColor());

        Activity photo = open(page, 1004);
        assertTrue(photo instanceof PhotoNewsContentActivity);
        assertEquals(1004, photo.getIntent().getIntExtra("news_id", 0));
        back(photo);

        // Item 1008 opens a SpecialActivity, which loads its own list asynchronously.
        Activity topic = open(page, 1008);
        assertTrue(topic instanceof SpecialActivity);
        assertTrue(TestApp.waitFor(() -> TestApp.text(topic.getWindow().getDecorView()).contains(title(1016))));
        String shownTopic = TestApp.text(topic.getWindow().getDecorView());
        // The topic page lists items 1010, 1013 and 1016 but not 1001 from the main list.
        assertTrue(shownTopic.contains(title(1010)) && shownTopic.contains(title(1013)));
        assertFalse(shownTopic.contains(title(1001)));
    }
}
