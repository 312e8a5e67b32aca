/*
 * Drives the article page and the picture-news page under Robolectric, opening each from a row of
 * the main list against a seeded NewsServer. Shared static helpers find a row by its text, click
 * it and poll for the started activity. Because Robolectric only records started activities, the
 * helpers pause and resume the main screen by hand around each page. The api helper posts form
 * requests straight to the server, both to check stored state such as favourites and to act as
 * another user. Tests then check like counts, favourites, related items, text size, sharing,
 * registration and comments.
 */
package com.solrovia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.net.JSInterface;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/** 新闻详情页与图片新闻页的各项操作，都从主界面列表里点开新闻起 */
@RunWith(RobolectricTestRunner.class)
public class NewsContectActivityTest {

    /**
     * Started per test; tests read seeded news from it by id.
     */
    NewsServer server;
    /**
     * The activity returned by TestApp.jiJian for the started app; every test opens its news from
     * this screen's list.
     */
    Activity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        main = TestApp.jiJian(TestApp.start());
    }

    @After
    public void tearDown() {
        TestApp.finish(server);
    }

    /**
     * Instrumentation used to call pause and resume on the main activity, which Robolectric does
     * not do when another activity is started.
     */
    static Instrumentation system() {
        return InstrumentationRegistry.getInstrumentation();
    }

    /** 点主界面列表里这条新闻的一行，返回打开的页面 (主界面随之暂停) */
    static Activity open(Activity main, NewsServer server, int id) {
        // The title comes from the server's seed data, so the row is found by the text it renders
        // rather than by its position.
        String title = server.news(id).get("title").getAsString();
        View[] row = {null};
        // Polls until the list has rendered a row containing the title; find returns null until
        // then.
        assertTrue(TestApp.waitFor(() -> (row[0] = find(main.getWindow().getDecorView(), title)) != null));
        // Clears earlier starts so next(main) returns the activity this click opens.
        shadowOf(TestApp.application()).clearNextStartedActivities();
        row[0].findViewById(R.id.article_layout).performClick();
        Activity page = next(main);
        // Paused only after the new page is obtained, matching the order a device uses when one
        // activity covers another.
        system().callActivityOnPause(main);
        return page;
    }

    /**
     * Depth-first search that returns the first match or null. A RecyclerView's direct children
     * are matched on all the text TestApp.text gathers from them and are not searched further. Any
     * other ViewGroup is recursed into, and plain views yield null.
     */
    static View find(View v, String title) {
        if (v instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (TestApp.text(((RecyclerView) v).getChildAt(i)).contains(title)) return ((RecyclerView) v).getChildAt(i);
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), title);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** 点页面的返回键，系统随后恢复主界面 */
    static void back(Activity main, Activity page, int backId) {
        // Requires the page to have a view with backId. The assertion checks that the click called
        // finish before main is resumed.
        page.findViewById(backId).performClick();
        assertTrue(page.isFinishing());
        system().callActivityOnResume(main);
    }

    /** 刚才的点击打开的页面 (等 App 的消息处理完) */
    static Activity next(Activity from) {
        // Holder that lets the polling lambda hand back the activity it finds.
        Activity[] page = {null};
        assertTrue(TestApp.waitFor(() -> {
            try {
                return (page[0] = TestApp.next(from)) != null;
            } catch (ClassNotFoundException e) {
                // The lambda cannot throw the checked ClassNotFoundException from TestApp.next, so
                // it is rethrown unchecked and the test fails.
                throw new IllegalStateException(e);
            }
        }));
        return page[0];
    }

    /** 按 App 的请求格式直接问服务器：查服务器状态，或扮演另一个用户 */
    static String api(int svc, String action, String params) {
        try {
            // The service number svc selects the path; the request is a POST because output is
            // enabled before writing the body.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api.newsfeed.example/" + svc + "/index.action").openConnection();
            c.setDoOutput(true);
            // The body is form-encoded: the action name goes in as given, and the JSON params
            // string is URL-encoded in UTF-8.
            c.getOutputStream().write(("action=" + action + "&params=" + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
            // The \A delimiter makes the whole response one token. An empty body makes next throw,
            // and that exception is wrapped below like any I/O failure.
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int userId() {
        // The local user's id, read from the app's shared preferences manager; favourites queries
        // the server for this user.
        return IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr().getUserId();
    }

    /** 本机用户在服务器上的收藏 */
    static String favourites() {
        // Returns the raw JSON of the first page of collections. Tests match substrings such as
        // "news_id":1018 or an empty "data":[] list, so other stored favourites for this user
        // would change the outcome.
        return api(11, "getCollections", "{\"user_id\":" + userId() + ",\"page_number\":1}");
    }

    NewsContectActivity article() {
        // News 1018 is the article used by most tests here; opening it also pauses main.
        NewsContectActivity a = (NewsContectActivity) open(main, server, 1018);
        // Waits for the more-comments text to become visible before the page is used.
        assertTrue(TestApp.waitFor(() -> a.moreCommendsText.getVisibility() == View.VISIBLE));
        return a;
    }

    @Test
    public void articleLoadsIntoWebViewAndRetriesAfterFailure() throws Exception {
        NewsContectActivity a = article();
        WebView web = a.webView;
        // The URL the activity loaded is fetched directly below, because the shadow WebView does
        // not render it.
        String url = shadowOf(web).getLastLoadedUrl();
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains(server.news(1018).get("summary").getAsString()));
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof JSInterface);
        // Robolectric's WebView fires no callbacks, so the test reports 100% progress and page
        // finished itself; only then does the loading layout become GONE.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertTrue(TestApp.waitFor(() -> a.loadingPageLayout.getVisibility() == View.GONE));
        // Error code -2 is WebViewClient.ERROR_HOST_LOOKUP. It must show the failure tip and swap
        // in the bundled error page.
        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, a.failTipLayout.getVisibility());
        assertEquals("file:///android_asset/error.html", shadowOf(web).getLastLoadedUrl());
        // Tapping the tip hides it and reloads the original article URL, not the error page.
        a.failTipLayout.performClick();
        assertTrue(a.failTipLayout.getVisibility() != View.VISIBLE);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void likeReachesServerOnce() {
        // Read before opening, so the checks are relative to the seed; for example, a seed of 5
        // expects 6 everywhere below.
        int likes = server.news(1018).get("like_count").getAsInt();
        NewsContectActivity a = article();
        a.goodText.performClick();
        // The label updates at once on tap, before the server is told.
        assertEquals(String.valueOf(likes + 1), a.goodText.getText().toString());
        back(main, a, R.id.imgNewsBack);
        // The server count changes only after leaving the page, so poll for it.
        assertTrue(TestApp.waitFor(() -> server.news(1018).get("like_count").getAsInt() == likes + 1));
        NewsContectActivity b = article();
        // The reopened page shows the server's new count and is left without another tap.
        assertEquals(String.valueOf(likes + 1), b.goodText.getText().toString());
        back(main, b, R.id.imgNewsBack);
        // Gives any late request a second to land. The count must still be likes + 1, so the two
        // visits sent one like in total.
        TestApp.settle(1000);
        assertEquals(likes + 1, server.news(1018).get("like_count").getAsInt());
    }

    @Test
    public void favouriteThenUnfavourite() {
        NewsContectActivity a = article();
        a.collectionImage.performClick();
        back(main, a, R.id.imgNewsBack);
        // The add is polled on the server after the page closes.
        assertTrue(TestApp.waitFor(() -> favourites().contains("\"news_id\":1018")));
        NewsContectActivity b = article();
        // A second tap on a newly opened page removes the favourite, so the user's collection list
        // goes back to empty.
        b.collectionImage.performClick();
        back(main, b, R.id.imgNewsBack);
        assertTrue(TestApp.waitFor(() -> favourites().contains("\"data\":[]")));
    }

    @Test
    public void relatedItemOpensItsNews() {
        NewsContectActivity a = article();
        // Related items fill in after the page loads, so wait for their layout.
        assertTrue(TestApp.waitFor(() -> a.recommendLayout.getVisibility() == View.VISIBLE));
        String title = a.recommendTitle1.getText().toString();
        a.findViewById(R.id.rlyRecommend1).performClick();
        // The opened page's title extra must equal the first related item's shown title.
        assertEquals(title, next(a).getIntent().getStringExtra("title"));
    }

    @Test
    public void textSizeStoredAndApplied() {
        NewsContectActivity a = article();
        a.findViewById(R.id.tvNewsSetting).performClick();
        // The settings toolbar must be shown before its text-size entry is tapped.
        assertEquals(View.VISIBLE, a.settingToolbar.getVisibility());
        a.findViewById(R.id.tvTextSize).performClick();
        // The tap stores 1 under "textsize" and finishes this page. The page it starts applies the
        // stored size as a text zoom of 120.
        assertEquals(1, SharedPreferencesMgr.getInt("textsize", 0));
        assertTrue(a.isFinishing());
        assertEquals(120, ((NewsContectActivity) next(a)).webView.getSettings().getTextZoom());
    }

    @Test
    public void shareReportsItsResult() throws Exception {
        NewsContectActivity a = article();
        a.findViewById(R.id.tvSocialShare).performClick();
        // The share panel is a separate activity started by the article page.
        Activity panel = next(a);
        ShadowToast.reset(); // 极简页载入列表时的提示
        panel.findViewById(R.id.tvShareWeixin).performClick();
        assertTrue(panel.isFinishing());
        // A share with the article's content finishes the panel without a toast; the reset above
        // keeps toasts shown earlier from counting.
        assertNull(ShadowToast.getTextOfLatestToast());
        // 二级评论页打开的分享面板不带内容
        Activity empty = TestApp.launch(new Intent(a, SocialShareActivity.class));
        empty.findViewById(R.id.tvShareWeixinCircle).performClick();
        assertEquals("分享数据无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerFromArticlePage() {
        NewsContectActivity a = article();
        ((JSInterface) shadowOf(a.webView).getJavascriptInterface("android")).gotoRegister();
        assertTrue(next(a) instanceof ResignActivity_lev2);
    }

    @Test
    public void photoNewsFavouriteAndComments() {
        // Posts a comment as user 2 before the page opens, so the comments page has a known entry
        // to show.
        api(5, "comment", "{\"news_id\":1026,\"user_id\":2,\"parent_id\":0,\"content\":\"概念车真酷\"}");
        PhotoNewsContentActivity p = (PhotoNewsContentActivity) open(main, server, 1026);
        // The picture-news WebView URL must carry the news id as a query parameter.
        assertTrue(shadowOf((WebView) p.findViewById(R.id.web4PhotoNewsEntity)).getLastLoadedUrl().contains("news_id=1026"));
        p.addCollectionView.performClick();
        p.findViewById(R.id.imgVPhotofindCommend).performClick();
        // The comments page is started from the picture page, not from main, so next polls from p.
        PhotoCommendsActivity c = (PhotoCommendsActivity) next(p);
        // Comments load asynchronously; wait until the posted text appears.
        assertTrue(TestApp.waitFor(() -> TestApp.text(c.newCommendsView).contains("概念车真酷")));
        // The comments page is closed first, then the picture page, so main resumes last.
        c.findViewById(R.id.imgPhotoTextContentBack).performClick();
        back(main, p, R.id.imgPhotoNewsBack);
        assertTrue(TestApp.waitFor(() -> favourites().contains("\"news_id\":1026")));
        PhotoNewsContentActivity q = (PhotoNewsContentActivity) open(main, server, 1026);
        q.addCollectionView.performClick();
        back(main, q, R.id.imgPhotoNewsBack);
        // Tapping again on a reopened page removes the favourite, so the list returns to empty.
        assertTrue(TestApp.waitFor(() -> favourites().contains("\"data\":[]")));
    }
}
