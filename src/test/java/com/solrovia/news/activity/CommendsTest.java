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
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.entity.RecordItem;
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
        NewsContectActivity a = (NewsContectActivity) NewsContectActivityTest.open(main, server, 1018);
        a.findViewById(R.id.tvWriteCommend).performClick();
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
        system().callActivityOnPause(host);
        ((EditText) dialog.findViewById(R.id.etCommendContent)).setText(text);
        LockSupport.parkNanos(600_000_000L); // a user's taps are apart: ClickGuard drops a tap within 0.5 s
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(host).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        system().callActivityOnResume(host);
    }

    @Test
    public void postedCommentListedAndOnServer() {
        NewsContectActivity a = loggedInArticle();
        a.findViewById(R.id.tvWriteCommend).performClick();
        Activity dialog = next(a);
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        dialog.finish();
        write(a, R.id.tvWriteCommend, "试点范围还会扩大吗");
        assertTrue(TestApp.waitFor(() -> TestApp.text(a.newCommendsList).contains("试点范围还会扩大吗")));
        assertTrue(TestApp.waitFor(() -> server.news(1018).get("comment_count").getAsInt() == 1));
        assertTrue(api(14, "getNewsComments", "{\"news_id\":1018,\"page_number\":1}").contains("试点范围还会扩大吗"));
        assertEquals(1018, SharedPreferencesMgr.getInt("iscommended", -1));
    }

    @Test
    public void replyListedUnderItsParent() {
        NewsContectActivity a = loggedInArticle();
        write(a, R.id.tvWriteCommend, "第一条");
        assertTrue(TestApp.waitFor(() -> a.newCommendsList.getChildCount() == 1 && a.hotCommends.get(0).istrue));
        a.newCommendsList.getChildAt(0).findViewById(R.id.tvFloorFinal).performClick();
        Activity lev2 = next(a);
        assertTrue(lev2 instanceof CommendLev2Activity);
        write(lev2, R.id.tvCommendLev2WriteCommend, "楼中回复");
        ListView replies = lev2.findViewById(R.id.lvCommendLev2NewCommends);
        assertTrue(TestApp.waitFor(() -> replies.getAdapter() != null && replies.getAdapter().getCount() == 1));
        assertTrue(TestApp.text(replies.getAdapter().getView(0, null, replies)).contains("楼中回复"));
    }

    @Test
    public void commentLikeCountsOnce() {
        api(5, "comment", "{\"news_id\":1018,\"user_id\":2,\"parent_id\":0,\"content\":\"等通车了去试试\"}");
        NewsContectActivity a = (NewsContectActivity) NewsContectActivityTest.open(main, server, 1018);
        assertTrue(TestApp.waitFor(() -> a.newCommendsList.getChildCount() == 1));
        View thumb = a.newCommendsList.getChildAt(0).findViewById(R.id.rly4FloorThumb);
        thumb.performClick();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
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
        assertTrue(TestApp.waitFor(() -> api(6, "getUnReadNum", mine).contains("\"count\":0")));
    }

    @Test
    public void quickNotePosted() {
        back(main, loggedInArticle(), R.id.imgNewsBack);
        String mine = "{\"user_id\":" + userId() + ",\"page_number\":1}";
        // 记事由 MainActivity 的拖动按钮打开；启动到达的主界面是 JiJianActivity，这里照按钮的做法打开
        RecordCommendActivity.start(main);
        Activity empty = next(main);
        empty.findViewById(R.id.nullplace).performClick();
        assertTrue(empty.isFinishing());
        RecordCommendActivity.start(main);
        Activity note = next(main);
        ((EditText) note.findViewById(R.id.et_record)).setText("今天读了三篇");
        note.findViewById(R.id.nullplace).performClick();
        assertTrue(TestApp.waitFor(() -> api(18, "getUserCommentsList", mine).contains("今天读了三篇")));
        assertTrue(api(12, "getMyCenterDataCount", mine).contains("\"commentCount\":1"));
        assertEquals("今天读了三篇", RecordItem.queryAll().get(0).getContent());
    }
}
