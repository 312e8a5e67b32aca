/*
 * Runs the app's CoreAction request methods end to end against a fresh NewsServer for each test,
 * waiting on the main looper until the listener is called. Most requests are wrapped by request(),
 * which fills the envelope the way the app's pages do and copies the saved user id into uid. Tests
 * that need a user therefore call device() first, which registers the fixed IMEI and saves the id
 * it gets back. call() passes a Capture listener to a send lambda and returns the first callback
 * result. ok() also asserts that this result came from onSuccess, because onFailure results are
 * recorded as a "code msg" string.
 */
package com.solrovia.model.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elrinix.appbase.crypto.AesKeyHelper;
import com.google.gson.Gson;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.CommendLev1;
import com.solrovia.model.Entity.business.DataMD.CommendLev1List;
import com.solrovia.model.Entity.business.DataMD.CommendLev2;
import com.solrovia.model.Entity.business.DataMD.CommentId;
import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessageLev1;
import com.solrovia.model.Entity.business.DataMD.UserId;
import com.solrovia.model.Entity.business.NetRequest.ReqCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendLev1ForList;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendLev2;
import com.solrovia.model.Entity.business.NetRequest.ReqCommendList;
import com.solrovia.model.Entity.business.NetRequest.ReqDelCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedback;
import com.solrovia.model.Entity.business.NetRequest.ReqFeedbackHistory;
import com.solrovia.model.Entity.business.NetRequest.ReqGetCollections;
import com.solrovia.model.Entity.business.NetRequest.ReqIMEIId;
import com.solrovia.model.Entity.business.NetRequest.ReqNewsList;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneCode;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneLogin;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneResign;
import com.solrovia.model.Entity.business.NetRequest.ReqSearch;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.utils.EncryptUtil;
import com.solrovia.model.utils.ListenerFiles.MemoUICallbackListener;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.TestApp;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The request families through CoreActionImpl → DataEngine → Volley → the server replacement, built as the app's callers build them. */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"unchecked", "rawtypes"})
public class CoreActionServerTest {

    // Saved under the "device" preference and sent with init. register() also puts it in
    // request.imei and uses it as one of the three inputs to the AES key.
    private static final String IMEI = "860000000000001";
    // A new server for each test; tests also query it directly for the issued phone code and to
    // answer feedback.
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        // This must run before any request, because it points the app's HTTP at the server and
        // resets the static fields that hold the current CoreAction.
        server = TestApp.server();
    }

    @After
    public void tearDown() {
        // Lets requests still under way finish, destroys the screens that were launched and stops
        // the server, so nothing posts into the next test.
        TestApp.finish(server);
    }

    @Test
    public void newsListNextPageFollowsFirstPage() {
        ReqNewsList first = new ReqNewsList();
        NewsList top = ok(l -> action().getNewsList(first, l));
        ReqNewsList next = new ReqNewsList();
        // updown 1 asks for older items, anchored at the first page's newest import_time.
        next.updown = 1;
        next.start = 10;
        next.timestamp = top.result.get(0).import_time;
        NewsList all = ok(l -> action().getNewsList(next, l));
        // resultDownNumber counts 10 added items while the result holds 20, so the first page
        // stays in the returned list rather than being replaced.
        assertEquals(10, all.resultDownNumber);
        assertEquals(20, all.result.size());
        // Strictly decreasing import_time over all 20 items keeps the list newest-first, with no
        // repeated timestamp where the two pages meet.
        for (int i = 1; i < 20; i++) {
            assertTrue(all.result.get(i).import_time < all.result.get(i - 1).import_time);
        }
    }

    @Test
    public void commentPostedIsListedAndReplyShowsUnderIt() {
        int uid = device();
        // parent_id 0 posts a top-level comment on news 1003.
        CommentId id = ok(l -> action().getComment(request("comment", comment(uid, 1003, 0, "好消息")), l));
        ReqCommendList list = new ReqCommendList();
        list.news_id = 1003;
        list.page_number = 1;
        CommendLev1 page = ok(l -> action().getCommendsList(request("getNewsComments", list), l));
        // The new comment is expected first in new_comment, and its text in my_comment.
        assertEquals(id.comment_id, page.new_comment.get(0).comment_id);
        assertEquals("好消息", page.my_comment.get(0).content);

        // A non-zero parent_id makes this a reply to the comment just posted.
        CommentId reply = ok(l -> action().getComment(request("comment", comment(uid, 1003, id.comment_id, "补充一句")), l));
        ReqCommendLev2 thread = new ReqCommendLev2();
        thread.comment_id = id.comment_id;
        thread.page_number = 1;
        // getChildComments returns the parent's own content together with its replies in
        // new_comment.
        CommendLev2 under = ok(l -> action().getCommendsLev2(request("getChildComments", thread), l));
        assertEquals("好消息", under.content);
        assertEquals(reply.comment_id, under.new_comment.get(0).comment_id);
        assertEquals("补充一句", under.new_comment.get(0).content);
    }

    @Test
    public void favouriteAddedListedAndRemoved() {
        int uid = device();
        ReqCollections add = new ReqCollections();
        add.user_id = uid;
        add.news_id = 1005;
        // ok() checks only that onSuccess was called; the assertion that follows reads the list
        // back.
        ok(l -> action().getCollectStatus(request("collecte", add), l));
        assertEquals(1005, favourites(uid).result.get(0).news_id);

        ReqDelCollections del = new ReqDelCollections();
        del.user_id = uid;
        // news_ids is a string, here naming a single id.
        del.news_ids = "1005";
        ok(l -> action().getDelCollectStatus(request("removeCollecte", del), l));
        // favourites() asks with option 1, the non-append mode, so the emptied list comes back as
        // it is.
        assertTrue(favourites(uid).result.isEmpty());
    }

    /** A page asked for in append mode (option not 1) while no list of its kind is held: the page becomes the list. */
    @Test
    public void nextPageWithNoListHeldIsKept() {
        // The user first gets one favourite and one comment, so that two of the four lists below
        // have something to return.
        int uid = device();
        ReqCollections add = new ReqCollections();
        add.user_id = uid;
        add.news_id = 1005;
        ok(l -> action().getCollectStatus(request("collecte", add), l));
        CommentId comment = ok(l -> action().getComment(request("comment", comment(uid, 1003, 0, "好消息")), l));
        ReqGetCollections page = new ReqGetCollections();
        page.user_id = uid;
        page.page_number = 1;

        ReqSeriesOfTwo favourites = request("getCollections", page);
        // option 2 is append mode, and no favourites list is held yet in this test.
        favourites.option = 2;
        NewsList kept = ok(l -> action().getCollectionList(favourites, l));
        assertEquals(1005, kept.result.get(0).news_id);
        // The kept page is also expected in the memo under key 100.
        assertEquals(1005, action().getMemo().get(NewsList.class, 100).result.get(0).news_id);

        ReqSeriesOfTwo read = request("getUserBowersList", page);
        read.option = 2;
        // A fresh user has no read history, yet append mode must still reach onSuccess with an
        // empty list.
        assertTrue(((NewsList) ok(l -> action().getReadList(read, l))).result.isEmpty());

        // Search is sent as its own request type, not wrapped by request().
        ReqSearch search = new ReqSearch();
        search.keyword = "新能源";
        search.page_number = 1;
        search.option = 2;
        NewsList found = ok(l -> action().getSearch(search, l));
        assertTrue(found.result.get(0).title.contains("新能源"));

        ReqCommendLev1ForList mine = new ReqCommendLev1ForList();
        mine.user_id = uid;
        mine.page_number = 1;
        ReqSeriesOfTwo comments = request("getUserCommentsList", mine);
        comments.option = 2;
        // The user's comment list in append mode should hold the comment posted above.
        CommendLev1List listed = ok(l -> action().getCommendsLev1ForList(comments, l));
        assertEquals(comment.comment_id, listed.result.get(0).comment_id);
    }

    @Test
    public void phoneCodeRegisterThenLoginAndWrongCodeRefused() {
        device();
        ReqPhoneCode send = new ReqPhoneCode();
        send.phone = "13800138000";
        send.purpose = 1;
        // purpose 1 asks for a code for registration on this phone.
        ok(l -> action().getPhoneCode(request("sendCode", send), l));
        // Reads the code the server issued for this phone.
        String code = server.lastCode("13800138000");
        // Keeps the first five characters and sets the sixth to '9', or to '0' if it was already
        // '9', so the wrong code always differs; for example 123456 becomes 123459 and 123459
        // becomes 123450.
        String wrong = code.substring(0, 5) + (code.charAt(5) == '9' ? '0' : '9');

        // The failure reaches onFailure, and Capture joins the code and message into one string.
        assertEquals("8 验证码错误", call(l -> action().getPhoneUserMessage(register(wrong), l)));
        // Each register() call builds a new key from a new timestamp, so the retry with the right
        // code is encrypted afresh.
        PhoneUserMessageLev1 registered = ok(l -> action().getPhoneUserMessage(register(code), l));
        assertEquals("138****8000", registered.user.nickname);

        ReqPhoneLogin login = new ReqPhoneLogin();
        login.phone = "13800138000";
        // Login sends the same MD5 of the same password used at registration, so the same user id
        // is expected back.
        login.password = EncryptUtil.makeMD5("secret1");
        PhoneUserMessageLev1 in = ok(l -> action().getPhoneUserMessage(request("phoneLogin", login), l));
        assertEquals(registered.user.user_id, in.user.user_id);
    }

    @Test
    public void feedbackSubmittedIsInHistoryWithAnswer() {
        int uid = device();
        ReqFeedback feedback = new ReqFeedback();
        feedback.user_id = uid;
        feedback.content = "夜间模式太暗";
        ok(l -> action().submitFeedBack(request("feedback", feedback), l));
        // The server records an answer to the feedback just submitted; the history read next must
        // carry it.
        assertTrue(server.answerFeedback(uid, "已调亮"));

        ReqFeedbackHistory history = new ReqFeedbackHistory();
        history.user_id = uid;
        history.page_number = 1;
        history.app_id = 7;
        List<FeedBackHistory> got = ok(l -> action().getFeedBackHistory(request("getFeedback", history), l));
        assertEquals(1, got.size());
        assertEquals("夜间模式太暗", got.get(0).content);
        assertEquals("已调亮", got.get(0).answerContent);
    }

    @Test
    public void nonZeroCodeReachesFailure() {
        int uid = device();
        // A parent id that matches no comment on the server makes it reply with a non-zero code,
        // which arrives through onFailure.
        assertEquals("6 评论不存在", call(l -> action().getComment(request("comment", comment(uid, 1001, 9999, "回复")), l)));
    }

    // Fetched on each call, because every test runs with a new application instance.
    private static CoreAction action() {
        return IIMNapplication.getInstance().getCoreAction();
    }

    /** As InitialActivity.registerImei and its callback: the device's user. */
    private static int device() {
        // The IMEI is saved as a preference before init, and the user id returned is saved
        // afterwards.
        SharedPreferencesMgr.setString("device", IMEI);
        ReqIMEIId id = new ReqIMEIId();
        id.imei = IMEI;
        UserId user = ok(l -> action().getUserId(request("init", id), l));
        // Must come before any later request() call, which reads this id back into uid.
        action().getSharedPreferencesFilesMgr().saveUserId(user.user_id);
        return user.user_id;
    }

    /** As the app's pages build it: action, JSON params, login state and the saved user id. */
    private static ReqSeriesOfTwo request(String action, Object params) {
        ReqSeriesOfTwo request = new ReqSeriesOfTwo();
        request.action = action;
        // Gson turns a null params object into the string "null"; register() overwrites that
        // field.
        request.params = new Gson().toJson(params);
        request.uuid = UserIdentity.getUserKey();
        request.t_login = UserIdentity.getLoginType();
        request.equip_type = 0;
        request.uid = action().getSharedPreferencesFilesMgr().getUserId();
        return request;
    }

    private static ReqCommend comment(int uid, int newsId, long parentId, String content) {
        ReqCommend comment = new ReqCommend();
        comment.news_id = newsId;
        comment.user_id = uid;
        comment.parent_id = parentId;
        comment.content = content;
        // A fixed time string keeps every posted comment identical apart from its ids and content.
        comment.time = "2024-01-01 08:00:00";
        return comment;
    }

    /** As MyMsgActivity.loadCollections, first page. */
    private static NewsList favourites(int uid) {
        ReqGetCollections get = new ReqGetCollections();
        get.user_id = uid;
        get.page_number = 1;
        ReqSeriesOfTwo request = request("getCollections", get);
        // option 1 is the non-append mode, so the reply replaces any list held.
        request.option = 1;
        return ok(l -> action().getCollectionList(request, l));
    }

    /** As ResignActivity_lev2.submitRegistration: params encrypted with a key from timestamp, the typed code and the device. */
    private static ReqSeriesOfTwo register(String code) {
        ReqPhoneResign params = new ReqPhoneResign();
        params.phone = "13800138000";
        params.code = code;
        params.nickname = "138****8000";
        params.password = EncryptUtil.makeMD5("secret1");
        params.user_id = action().getSharedPreferencesFilesMgr().getUserId();
        // The timestamp used for the key is the same one sent in request.timestamp, and the IMEI
        // goes in request.imei, so the request carries the key inputs apart from the code.
        long timestamp = System.currentTimeMillis();
        // The key is set up from these three values before encrypt is applied to the params JSON.
        AesKeyHelper.initKey(String.valueOf(timestamp), code, IMEI);
        // request() runs here only to fill the envelope; params is then replaced by the encrypted
        // JSON.
        ReqSeriesOfTwo request = request("phoneRegister", null);
        request.params = AesKeyHelper.encrypt(new Gson().toJson(params));
        request.imei = IMEI;
        request.timestamp = timestamp;
        return request;
    }

    // The cast is unchecked: T is inferred from the caller's variable, as in NewsList top =
    // ok(...), so a wrong type fails only at that assignment, with ClassCastException.
    private static <T> T ok(Consumer<Capture> send) {
        Object result = call(send);
        // Capture records a failure as a String, so a String result fails the test and its text
        // becomes the assertion message.
        assertFalse(String.valueOf(result), result instanceof String);
        return (T) result;
    }

    /** Sends and waits for the callback: what onSuccess got, or "code msg" from onFailure. */
    private static Object call(Consumer<Capture> send) {
        Capture capture = new Capture();
        send.accept(capture);
        // waitFor idles the main looper for at most 20 seconds; only the first callback is used.
        assertTrue(TestApp.waitFor(() -> !capture.got.isEmpty()));
        return capture.got.get(0);
    }

    /** Raw, so that one capture serves every listener type. */
    private static class Capture implements UICallbackListener, MemoUICallbackListener {
        /**
         * Filled on the main looper by whichever callback runs.
         */
        final List<Object> got = new ArrayList<>();

        public void onSuccess(Object results) {
            got.add(results);
        }

        public void onFailure(int httpCode, String msg) {
            // For example, code 6 with message m becomes "6 m".
            got.add(httpCode + " " + msg);
        }

        /**
         * Memo saves are not observed by these tests.
         */
        public void onMemoSaveSuccess() {
        }
    }
}
