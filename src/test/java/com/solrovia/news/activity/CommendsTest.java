/*
 * Covers comments from the reader's side: posting, replying inside a thread, paging while
 * scrolling, likes, unread replies and quick notes. Each test starts from the main page;
 * loggedInArticle opens a news and logs in through the third-party button with a uid taken from
 * system properties. write() and noResult() reproduce what the system does around the comment
 * dialog: pausing the host, delivering the result and resuming it. Results are checked on screen,
 * in the adapters and against the server through api(). timers() counts Timer threads so the
 * paging tests can show that scrolling starts no new ones.
 */
package com.solrovia.news.activity;

import static com.solrovia.news.activity.NewsContectActivityTest.api;
import static com.solrovia.news.activity.NewsContectActivityTest.back;
import static com.solrovia.news.activity.NewsContectActivityTest.next;
import static com.solrovia.news.activity.NewsContectActivityTest.system;
import static com.solrovia.news.activity.NewsContectActivityTest.userId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.adapter.CommendListAdapter;
import com.solrovia.news.entity.RecordItem;
import com.solrovia.news.view.NewsScroll;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.locks.LockSupport;

/** 评论：发表、回复、点赞、未读回复、记事。从主界面列表点开新闻起，登录走 App 自己的微信登录 */
@RunWith(RobolectricTestRunner.class)
public class CommendsTest {

    NewsServer server;
    Activity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        main = TestApp.jiJian(TestApp.start());
    }

    @After
    public void tearDown() {
        System.clearProperty("umeng.oauth.uid");
        TestApp.finish(server);
    }

    /** 打开新闻，未登录时点“写评论”进登录页用微信登录 */
    NewsContectActivity loggedInArticle() {
        // News 1018 is opened from the main page's list in the same way as in
        // NewsContectActivityTest.
        NewsContectActivity a = (NewsContectActivity) NewsContectActivityTest.open(main, server, 1018);
        a.findViewById(R.id.tvWriteCommend).performClick();
        // While logged out, the write-comment button opens the login page instead of the dialog.
        Activity login = next(a);
        System.setProperty("umeng.oauth.uid", "wx-commender");
        login.findViewById(R.id.tvLoginWeixin).performClick();
        assertTrue(TestApp.waitFor(login::isFinishing));
        return a;
    }

    /** 在评论对话框写下内容提交；如系统所为，对话框盖住时页面暂停，关闭后先收结果再恢复 */
    static void write(Activity host, int writeId, String text) {
        host.findViewById(writeId).performClick();
        Activity dialog = next(host);
        // Paused once the dialog covers the host, matching what the system would do.
        system().callActivityOnPause(host);
        ((EditText) dialog.findViewById(R.id.etCommendContent)).setText(text);
        LockSupport.parkNanos(600_000_000L); // a user's taps are apart: ClickGuard drops a tap within 0.5 s
        dialog.findViewById(R.id.tvSubmit).performClick();
        // Checked right away without polling: a non-empty submit closes the dialog synchronously.
        assertTrue(dialog.isFinishing());
        shadowOf(host).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        system().callActivityOnResume(host);
    }

    /** 进程里的 Timer 线程数 */
    static long timers() {
        // java.util.Timer threads have default names starting with "Timer-", so this counts live
        // timers.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** 用户来回滑动几下，再停一会 */
    static void scroll(NewsScroll s) {
        for (int i = 0; i < 6; i++) {
            // Offsets alternate between 150 and 180 (i % 2 * 30 is 0, 30, 0, ...), giving six
            // moves of 30 px back and forth.
            s.scrollTo(0, 150 + i % 2 * 30);
            TestApp.settle(100);
        }
        // The long pause lets the scroll-end handling and any page load run.
        TestApp.settle(2000);
    }

    /** 打开评论对话框，它没带回结果就关了(系统给的是 RESULT_CANCELED、没有 Intent)：页面照常 */
    static Activity noResult(Activity host, int writeId) {
        host.findViewById(writeId).performClick();
        Activity dialog = next(host);
        // A cancelled result with a null Intent is delivered, as when the dialog closes without a
        // result.
        shadowOf(host).receiveResult(dialog.getIntent(), Activity.RESULT_CANCELED, null);
        system().callActivityOnResume(host);
        assertFalse(host.isFinishing());
        return dialog;
    }

    @Test
    public void postedCommentListedAndOnServer() {
        NewsContectActivity a = loggedInArticle();
        a.findViewById(R.id.tvWriteCommend).performClick();
        Activity dialog = next(a);
        dialog.findViewById(R.id.tvSubmit).performClick();
        // An empty submit shows the must-not-be-empty toast and leaves the dialog open, so the
        // test closes it itself.
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        dialog.finish();
        write(a, R.id.tvWriteCommend, "试点范围还会扩大吗");
        assertTrue(TestApp.waitFor(() -> TestApp.text(a.newCommendsList).contains("试点范围还会扩大吗")));
        assertTrue(TestApp.waitFor(() -> server.news(1018).get("comment_count").getAsInt() == 1));
        assertTrue(api(14, "getNewsComments", "{\"news_id\":1018,\"page_number\":1}").contains("试点范围还会扩大吗"));
        // After posting, the iscommended preference holds the id of the news commented on.
        assertEquals(1018, SharedPreferencesMgr.getInt("iscommended", -1));
    }

    @Test
    public void replyListedUnderItsParent() {
        NewsContectActivity a = loggedInArticle();
        write(a, R.id.tvWriteCommend, "第一条");
        assertTrue(TestApp.waitFor(() -> a.newCommendsList.getChildCount() == 1 && a.hotCommends.get(0).istrue));
        // The floor button on a comment row opens that comment's reply page.
        a.newCommendsList.getChildAt(0).findViewById(R.id.tvFloorFinal).performClick();
        Activity lev2 = next(a);
        assertTrue(lev2 instanceof CommendLev2Activity);
        write(lev2, R.id.tvCommendLev2WriteCommend, "楼中回复");
        ListView replies = lev2.findViewById(R.id.lvCommendLev2NewCommends);
        assertTrue(TestApp.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1));
        // The row is built directly from the adapter, so the check does not depend on the
        // ListView's layout.
        assertTrue(TestApp.text(replies.getAdapter().getView(0, null, replies)).contains("楼中回复"));
    }

    @Test
    public void scrollingLoadsNextPageWithoutNewThreads() {
        NewsContectActivity a = loggedInArticle();
        write(a, R.id.tvWriteCommend, "第一条");
        assertTrue(TestApp.waitFor(() -> a.newCommendsList.getChildCount() == 1 && a.hotCommends.get(0).istrue));
        // Adds 12 replies under the first comment and 12 top-level comments from user 2; both
        // lists then exceed one page of 10.
        for (int i = 0; i < 12; i++) {
            api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":" + a.hotCommends.get(0).comment_id + ",\"content\":\"回复" + i + "\"}");
            api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":0,\"content\":\"评论" + i + "\"}");
        }
        long threads = timers();
        a.newCommendsList.getChildAt(0).findViewById(R.id.tvFloorFinal).performClick();
        CommendLev2Activity lev2 = (CommendLev2Activity) next(a);
        // The first reply page holds 10 items; scrolling must load the other two.
        assertTrue(TestApp.waitFor(() -> lev2.newCommendsList.getAdapter() != null && lev2.newCommendsList.getAdapter().getCount() == 10));
        noResult(lev2, R.id.tvCommendLev2WriteCommend);
        lev2.onWindowFocusChanged(true); // 页面显示后系统给窗口焦点，宿主不给
        scroll(lev2.contentScroll);
        assertTrue(TestApp.waitFor(() -> lev2.newCommendsList.getAdapter().getCount() == 12));
        back(a, lev2, R.id.imgCommendLev2Back);
        scroll(a.newsScroll);
        assertTrue(TestApp.waitFor(() -> a.hotCommends.size() > 1));
        // The Timer thread count taken before paging must be unchanged after both lists have
        // loaded more.
        assertEquals(threads, timers());
        // 列表直接跳到最后一条
        String last = a.hotCommends.get(a.hotCommends.size() - 1).content;
        a.newCommendsList.scrollToPosition(a.hotCommends.size() - 1);
        assertTrue(TestApp.waitFor(() -> TestApp.text(a.newCommendsList).contains(last)));
    }

    @Test
    public void photoCommentsStandDialogWithoutComment() {
        back(main, loggedInArticle(), R.id.imgNewsBack);
        PhotoNewsContentActivity p = (PhotoNewsContentActivity) NewsContectActivityTest.open(main, server, 1026);
        p.findViewById(R.id.imgVPhotofindCommend).performClick();
        PhotoCommendsActivity c = (PhotoCommendsActivity) next(p);
        Activity dialog = noResult(c, R.id.tvPhotoCommendWriteCommend);
        // 带回的结果里没有评论
        shadowOf(c).receiveResult(dialog.getIntent(), 6, new Intent().putExtra("fresh", false));
        system().callActivityOnResume(c);
        assertFalse(c.isFinishing());
        write(c, R.id.tvPhotoCommendWriteCommend, "概念车真酷");
        assertTrue(TestApp.waitFor(() -> api(14, "getNewsComments", "{\"news_id\":1026,\"page_number\":1}").contains("概念车真酷")));
    }

    @Test
    public void commentLikeCountsOnce() {
        api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":0,\"content\":\"等通车了去试试\"}");
        NewsContectActivity a = (NewsContectActivity) NewsContectActivityTest.open(main, server, 1018);
        assertTrue(TestApp.waitFor(() -> a.newCommendsList.getChildCount() == 1));
        View thumb = a.newCommendsList.getChildAt(0).findViewById(R.id.rly4FloorThumb);
        // The pause makes the first tap count as a real tap.
        LockSupport.parkNanos(600_000_000L); // a user's taps are apart: ClickGuard drops a tap within 0.5 s
        thumb.performClick();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        // The second tap comes after the guard window, so it reaches the like handler, yet the
        // count must stay at 1.
        TestApp.settle(600);
        thumb.performClick();
        assertEquals("1", ((TextView) a.newCommendsList.getChildAt(0).findViewById(R.id.tvFloorThumb)).getText().toString());
        String comments = "{\"news_id\":1018,\"page_number\":1}";
        assertTrue(TestApp.waitFor(() -> api(14, "getNewsComments", comments).contains("\"likeCount\":1")));
    }

    @Test
    public void unreadReplyListedThenMarkedRead() {
        NewsContectActivity a = loggedInArticle();
        write(a, R.id.tvWriteCommend, "有人回我吗");
        assertTrue(TestApp.waitFor(() -> a.hotCommends.size() == 1 && a.hotCommends.get(0).istrue));
        // Another user replies to this reader's comment; reopening the news must show one unread
        // reply.
        api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":" + a.hotCommends.get(0).comment_id + ",\"content\":\"我来回你\"}");
        back(main, a, R.id.imgNewsBack);
        NewsContectActivity b = (NewsContectActivity) NewsContectActivityTest.open(main, server, 1018);
        assertTrue(TestApp.waitFor(() -> TestApp.text(b.unreadCommentNumText).contains("您有新的回复(1)")));
        b.unreadCommentNumText.performClick();
        UnRead4ListActivity list = (UnRead4ListActivity) next(b);
        assertTrue(TestApp.waitFor(() -> list.adapter != null));
        View row = list.adapter.getView(0, null, list.listView);
        assertTrue(TestApp.text(row).contains("回复了您的评论【有人回我吗】"));
        row.findViewById(R.id.rlyUnreadCommendItem).performClick();
        assertTrue(TestApp.text(next(list).getWindow().getDecorView()).contains("我来回你"));
        String mine = "{\"user_id\":" + userId() + "}";
        // Opening the unread reply must bring the server's unread count for this user back to 0.
        assertTrue(TestApp.waitFor(() -> api(6, "getUnReadNum", mine).contains("\"count\":0")));
    }

    @Test
    public void quickNotePosted() {
        back(main, loggedInArticle(), R.id.imgNewsBack);
        String mine = "{\"user_id\":" + userId() + ",\"page_number\":1}";
        // 记事由 MainActivity 的拖动按钮打开；启动到达的主界面是 JiJianActivity，这里照按钮的做法打开
        RecordCommendActivity.start(main);
        Activity empty = next(main);
        // Tapping outside the note with no text closes it without posting.
        empty.findViewById(R.id.nullplace).performClick();
        assertTrue(empty.isFinishing());
        RecordCommendActivity.start(main);
        Activity note = next(main);
        ((EditText) note.findViewById(R.id.et_record)).setText("今天读了三篇");
        // With text, the same tap posts the note.
        note.findViewById(R.id.nullplace).performClick();
        assertTrue(TestApp.waitFor(() -> api(18, "getUserCommentsList", mine).contains("今天读了三篇")));
        assertTrue(api(12, "getMyCenterDataCount", mine).contains("\"commentCount\":1"));
        // The note is also kept locally as a RecordItem.
        assertEquals("今天读了三篇", RecordItem.queryAll().get(0).getContent());
        // 我的评论：记事没有所评新闻，复用显示过新闻的行时不留下别的标题
        String posted = api(5, "comment", "{\"news_id\":1018,\"user_id\":" + userId() + ",\"parent_id\":0,\"content\":\"写得真好\"}");
        // Pulls comment_id out of the API's JSON text; for "comment_id":57 the parent becomes 57.
        long parent = Long.parseLong(posted.replaceAll("(?s).*\"comment_id\":(\\d+).*", "$1"));
        for (int i = 0; i < 12; i++) {
            api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":" + parent + ",\"content\":\"回复" + i + "\"}");
        }
        main.findViewById(R.id.button_three).performClick();
        Activity me = next(main);
        me.findViewById(R.id.rlyCommended_lev2).performClick();
        MyMsgActivity page = (MyMsgActivity) next(me);
        ListView list = page.findViewById(R.id.mzListView);
        assertTrue(TestApp.waitFor(() -> page.commentAdapter != null && page.commentAdapter.getCount() == 2));
        CommendListAdapter rows = page.commentAdapter;
        // Row 0's view is passed as the convert view for position 1, so the adapter must clear the
        // reused title; the note's row must show an empty title.
        View row = rows.getView(1, rows.getView(0, null, list), list);
        assertEquals("", ((TextView) row.findViewById(R.id.tvCommendLev2ForNewsTitle)).getText().toString());
        // 点所评新闻的那条进回复页
        list.performItemClick(list.getChildAt(0), 0, 0);
        CommendLev2Activity4Mine replies = (CommendLev2Activity4Mine) next(page);
        // The reply page for the commented news loads its first 10 of the 12 replies.
        assertTrue(TestApp.waitFor(() -> replies.newCommendsList.getAdapter() != null && replies.newCommendsList.getAdapter().getCount() == 10));
        noResult(replies, R.id.tvCommendLev2WriteCommend_mine);
        long threads = timers();
        replies.onWindowFocusChanged(true); // 同上
        scroll(replies.contentScroll);
        assertTrue(TestApp.waitFor(() -> replies.newCommendsList.getAdapter().getCount() == 12));
        assertEquals(threads, timers());
    }
}
