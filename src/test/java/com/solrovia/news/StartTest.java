package com.solrovia.news;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

    @Test
    public void startReachesMainScreenWithServerNews() throws Exception {
        Activity main = TestApp.start();
        assertTrue(main instanceof JiJianActivity);
        assertTrue(TestApp.waitFor(() -> TestApp.text(main.getWindow().getDecorView())
                .contains(server.news(1018).get("title").getAsString())));
    }
}
