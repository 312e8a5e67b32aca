/*
 * Drives the main screen, started from the launcher by TestApp, through touch input and lifecycle
 * calls, with a new server for each test.
 */
package com.solrovia.news;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrovia.news.activity.RecordCommendActivity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    /** 悬浮按钮上拖再松手打开随手记；原地点一下不打开 */
    @Test
    public void dragButtonPulledUpOpensQuickNote() throws Exception {
        Activity main = TestApp.start();
        View drag = main.findViewById(R.id.drag_control);
        // Clears earlier starts, so that TestApp.next sees only what these touches start.
        shadowOf(TestApp.application()).clearNextStartedActivities();
        long t = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A tap without movement must open nothing.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(TestApp.next(main) == null);
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 10, 100, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_MOVE, 10, 40, 0));
        // Down at y 100, a move to 40, then up: this 60-pixel upward drag must open
        // RecordCommendActivity.
        drag.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 10, 40, 0));
        assertTrue(TestApp.next(main) instanceof RecordCommendActivity);
    }

    /** 主界面关闭时停下它启动 30 秒后开的定时器 */
    @Test
    public void destroyedMainScreenCancelsItsTimer() throws Exception {
        Activity main = TestApp.start();
        // 31 seconds of looper time runs past the 30 seconds after which the screen creates its
        // timer, so the field is set.
        TestApp.settle(31000);
        Timer timer = ReflectionHelpers.getField(main, "timer");
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(main);
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 1000);
            // Reached only if schedule accepted the task, meaning onDestroy did not cancel the
            // timer.
            fail("the timer still runs");
        } catch (IllegalStateException cancelled) {
            // a cancelled timer takes no more tasks
        }
    }
}
