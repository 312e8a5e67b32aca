/*
 * Drives the account screens and the "mine" screens end to end under Robolectric against the
 * NewsServer that TestApp supplies. Each test starts the app, reaches the main page, and then
 * clicks through pages as a user would. Small helpers build on each other: tap clicks a view and
 * returns the activity it started, mine and loginPage are built on tap, and register, login,
 * weixinLogin and logout combine these into account states. Tests check those states through
 * window text, toasts, stored preferences and server data. setUp must run first because it rebinds
 * UserIdentity's static core field and obtains main, and most checks poll with TestApp.waitFor
 * because the app answers asynchronously.
 */
package com.solrovia.news.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesTools;
import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.TestApp;
import com.solrovia.news.service.DownloadService;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.concurrent.locks.LockSupport;

/** 账号与“我的”各页：从启动进入主页，再像用户一样点按 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Per-test fake server: tests read issued verification codes, news and stored images from it,
     * and push feedback answers into it.
     */
    private NewsServer server;
    /**
     * Main page reached through TestApp.start and then jiJian; mine() and openNews both begin
     * here.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        // 每个测试是一次新进程：UserIdentity 在类加载时取下的 CoreAction 换成本次应用的
        Field core = UserIdentity.class.getDeclaredField("core");
        // setAccessible lets the reflective write below succeed whatever the field's access
        // modifier is, and the null target works only because core is static.
        core.setAccessible(true);
        core.set(null, IIMNapplication.getInstance().getCoreAction());
        // main must be obtained after core is rebound, so that anything the main page triggers
        // through UserIdentity already uses this run's CoreAction.
        main = TestApp.jiJian(TestApp.start());
    }

    @After
    public void tearDown() {
        // Only the uid property is cleared. thirdPartyLoginThenLogout expects the
        // authorization-cancelled toast when it clicks the third-party button before any uid is
        // set.
        System.clearProperty("umeng.oauth.uid");
        TestApp.finish(server);
    }

    /**
     * Casts without checking, so an id that is not an EditText fails with ClassCastException.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gathers text from the whole decor view, so checks match anything shown anywhere in the
     * window, not just one field.
     */
    static String text(Activity a) {
        return TestApp.text(a.getWindow().getDecorView());
    }

    /** 做这一步，等它显示的提示：这一步之后显示过的都算，因背后的主页刷新时会再显示它自己的提示 */
    static boolean toast(Runnable step, String text) {
        // Resetting first means showedToast only sees toasts shown from this step onward. The
        // boolean from waitFor is returned, so callers wrap the call in assertTrue.
        ShadowToast.reset();
        step.run();
        return TestApp.waitFor(() -> ShadowToast.showedToast(text));
    }

    /**
     * Looked up again on each call rather than cached, so it goes through the CoreAction of the
     * current application instance.
     */
    static SharedPreferencesTools prefs() {
        return IIMNapplication.getInstance().getCoreAction().getSharedPreferencesFilesMgr();
    }

    /**
     * TestApp.next can throw ClassNotFoundException, which is why this and its callers declare
     * throws Exception.
     */
    static Activity tap(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return TestApp.next(a);
    }

    /** 等到 a 启动下一个页面 */
    static Activity follow(Activity a) {
        // A one-element array holds the polled activity because the lambda may only capture
        // effectively final locals.
        Activity[] next = {null};
        assertTrue(TestApp.waitFor(() -> {
            try {
                return (next[0] = TestApp.next(a)) != null;
            } catch (ClassNotFoundException e) {
                // The polling lambda cannot throw a checked exception, so the exception is wrapped
                // unchecked and ends the wait as a failure.
                throw new IllegalStateException(e);
            }
        }));
        return next[0];
    }

    Activity mine() throws Exception {
        // Each call clicks the third bottom button again and returns a new mine page, so tests
        // call it again to see refreshed state.
        return tap(main, R.id.button_three);
    }

    /** 我的 → 头像：未登录时为登录页 */
    Activity loginPage() throws Exception {
        return tap(mine(), R.id.imgVuserHead_buttom_lev2);
    }

    /** 注册或找回密码页：取验证码，填入服务器发出的 (或错的) 验证码与密码后提交；提交前清空已显示的提示 */
    void submitWithCode(Activity page, String phone, boolean wrongCode, String pwd) {
        // The previous code is remembered so the wait below only accepts a newly issued one.
        // registerWithIssuedCodeThenLogin requests a code twice for the same phone, and the second
        // submit must not reuse the first code.
        String old = server.lastCode(phone);
        type(page, R.id.etResign4Phone, phone);
        page.findViewById(R.id.tvCode).performClick();
        assertTrue(TestApp.waitFor(() -> server.lastCode(phone) != null && !server.lastCode(phone).equals(old)));
        // Appending "0" makes the entered code one digit longer than the issued one, so it cannot
        // match.
        type(page, R.id.etResign4Code, server.lastCode(phone) + (wrongCode ? "0" : ""));
        type(page, R.id.etPwdS1, pwd);
        // Cleared so callers' toast checks see only toasts caused by this submit.
        ShadowToast.reset();
        page.findViewById(R.id.tvForResign).performClick();
    }

    /**
     * Goes from a new login page to the register page, submits the correct code, and waits for the
     * register page to close. Robolectric does not deliver activity results by itself, so a
     * cancelled result is handed to the login page by hand before waiting for it to close too.
     */
    void register(String phone, String pwd) throws Exception {
        Activity login = loginPage();
        Activity resign = tap(login, R.id.tvLoginResign);
        submitWithCode(resign, phone, false, pwd);
        assertTrue(TestApp.waitFor(resign::isFinishing));
        shadowOf(login).receiveResult(resign.getIntent(), Activity.RESULT_CANCELED, null);
        assertTrue(TestApp.waitFor(login::isFinishing));
    }

    /**
     * Toast shown after a failed login; login() treats it as the failure signal.
     */
    static final String WRONG_LOGIN = "确定账号和密码都对了吗";

    /** 手机号登录，答复登录页是否已关闭 */
    boolean login(String phone, String pwd) throws Exception {
        Activity login = loginPage();
        type(login, R.id.etLogin4Phone, phone);
        type(login, R.id.etLogin4Pwd, pwd);
        ShadowToast.reset();
        login.findViewById(R.id.tvLogin).performClick();
        // Waits for either outcome and ignores the wait's own result. The answer is read from
        // isFinishing, so a wrong password returns false instead of failing an assertion.
        TestApp.waitFor(() -> login.isFinishing() || ShadowToast.showedToast(WRONG_LOGIN));
        return login.isFinishing();
    }

    void weixinLogin(String uid, String nickname) throws Exception {
        // The uid and nickname go into system properties before the third-party button is pressed;
        // the nickname later appears on the mine page, as reloginAtNextStart checks.
        System.setProperty("umeng.oauth.uid", uid);
        System.setProperty("umeng.oauth.nickname", nickname);
        Activity login = loginPage();
        login.findViewById(R.id.tvLoginWeixin).performClick();
        assertTrue(TestApp.waitFor(login::isFinishing));
    }

    void logout() throws Exception {
        Activity mine = mine();
        tap(mine, R.id.rlyMineExit_lev2);
        // The prompt to tap the avatar to log in is the on-screen sign that the mine page has
        // returned to the logged-out state.
        assertTrue(TestApp.waitFor(() -> text(mine).contains("点击头像登录")));
    }

    /** 主页列表里点开新闻 */
    NewsContectActivity openNews(int id) {
        // The row is found by the title the server holds for that news id, so the test does not
        // depend on where the row sits in the feed.
        String title = server.news(id).get("title").getAsString();
        View[] row = {null};
        // Polled because the feed fills in asynchronously; a row that is not yet laid out is not
        // found.
        assertTrue(TestApp.waitFor(() -> (row[0] = find(main.getWindow().getDecorView(), title)) != null));
        row[0].findViewById(R.id.article_layout).performClick();
        return (NewsContectActivity) follow(main);
    }

    /**
     * Depth-first search for the row showing a title. Inside a RecyclerView each direct child row
     * is matched on its whole text, so the row itself is returned rather than the TextView inside
     * it. If the title is in the third visible row, that row view comes back and openNews clicks
     * its article_layout. Only children that are currently attached are searched, so rows scrolled
     * off screen are not found.
     */
    static View find(View v, String title) {
        if (v instanceof RecyclerView) {
            for (int i = 0; i < ((RecyclerView) v).getChildCount(); i++) {
                if (TestApp.text(((RecyclerView) v).getChildAt(i)).contains(title)) return ((RecyclerView) v).getChildAt(i);
            }
        }
        // A RecyclerView is also a ViewGroup, so when no row matched, its children are searched
        // recursively here as well.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View r = find(((ViewGroup) v).getChildAt(i), title);
            if (r != null) return r;
        }
        return null;
    }

    void favourite(int id) {
        NewsContectActivity news = openNews(id);
        news.findViewById(R.id.imgVaddCollection).performClick();
        news.findViewById(R.id.imgNewsBack).performClick();
        // The wait's result is not asserted; callers check the collection themselves, for example
        // through the mine page count.
        TestApp.waitFor(() -> prefs().getUserCollectionInfo(id) == 1);
    }

    static ListView list(Activity a) {
        // mzListView is the list on MyMsgActivity pages such as collections and my comments.
        return a.findViewById(R.id.mzListView);
    }

    // ---- 账号 ----

    @Test
    public void registerWithIssuedCodeThenLogin() throws Exception {
        // First a wrong code must keep the register page open with the wrong-code toast. Then
        // register() goes through a new login page, and the login type is 1 after a phone login.
        Activity resign = tap(loginPage(), R.id.tvLoginResign);
        submitWithCode(resign, "13800001111", true, "secret1");
        assertTrue(TestApp.waitFor(() -> ShadowToast.showedToast("验证码不对喔")));
        assertFalse(resign.isFinishing());
        register("13800001111", "secret1");
        // The mine page shows the phone number masked to its first three and last four digits.
        assertTrue(text(mine()).contains("138****1111"));
        logout();
        assertFalse(login("13800001111", "wrong"));
        assertTrue(ShadowToast.showedToast(WRONG_LOGIN));
        assertTrue(login("13800001111", "secret1"));
        assertTrue(text(mine()).contains("138****1111"));
        assertEquals(1, UserIdentity.getLoginType());
    }

    @Test
    public void resetThenLoginWithNewPassword() throws Exception {
        // submitWithCode works on the forgot-password page because that page uses the same field
        // ids as the register page.
        register("13800002222", "old");
        logout();
        Activity reset = tap(loginPage(), R.id.tvLoginForgetPwd);
        assertTrue(text(reset).contains("找回密码"));
        submitWithCode(reset, "13800002222", false, "new");
        assertTrue(TestApp.waitFor(reset::isFinishing));
        assertTrue(ShadowToast.showedToast("您已重置密码"));
        assertFalse(login("13800002222", "old"));
        assertTrue(login("13800002222", "new"));
    }

    @Test
    public void reloginAtNextStart() throws Exception {
        // 启动页只在存下的用户 id 为 0 (如服务器曾答复 0) 时，以存下的账号重新登录
        register("13800004444", "pw");
        // Zeroing the stored user id is what makes the next start log in again. Waiting for the
        // old id to come back shows that the relogin happened, first for the phone account and
        // then for the third-party account.
        int phoneId = prefs().getUserId();
        prefs().saveUserId(0);
        TestApp.start();
        assertTrue(TestApp.waitFor(() -> prefs().getUserId() == phoneId));
        logout();
        weixinLogin("wx-5", "微信五");
        int weixinId = prefs().getUserId();
        prefs().saveUserId(0);
        TestApp.start();
        assertTrue(TestApp.waitFor(() -> prefs().getUserId() == weixinId));
        assertTrue(text(mine()).contains("微信五"));
    }

    @Test
    public void thirdPartyLoginThenLogout() throws Exception {
        Activity login = loginPage();
        // No uid property is set yet, so the third-party click gives the cancel toast and the
        // login page stays open.
        assertTrue(toast(() -> login.findViewById(R.id.tvLoginWeixin).performClick(), "授权取消"));
        assertFalse(login.isFinishing());
        weixinLogin("wx-42", "微信小明");
        Activity mine = mine();
        assertTrue(text(mine).contains("微信小明"));
        // Login type is 2 after a third-party login and drops to 0 after logout.
        assertEquals(2, UserIdentity.getLoginType());
        Activity edit = tap(mine, R.id.imgVuserHead_buttom_lev2);
        // On the edit page, tapping the avatar only shows a toast for third-party accounts instead
        // of opening the avatar picker.
        assertTrue(toast(() -> edit.findViewById(R.id.imgVAvatar).performClick(), "第三方平台登录时，用户信息为默认"));
        logout();
        assertEquals(0, UserIdentity.getLoginType());
        // After logout the exit row stays in the layout but becomes invisible.
        assertEquals(View.INVISIBLE, mine().findViewById(R.id.rlyMineExit_lev2).getVisibility());
    }

    @Test
    public void countsShownAfterFavourite() throws Exception {
        favourite(1018);
        Activity mine = mine();
        // The collected count is polled because the mine page fills it in asynchronously.
        assertTrue(TestApp.waitFor(() -> "1".equals(((TextView) mine.findViewById(R.id.tvCollectedNum_lev2)).getText().toString())));
    }

    @Test
    public void settingsSwitchesStored() throws Exception {
        Activity mine = mine();
        mine.findViewById(R.id.widget_frame).performClick();
        mine.findViewById(R.id.widget_framePhoto).performClick();
        // The settle gives the switch handlers time to store the values and send the night-mode
        // refresh broadcast.
        TestApp.settle(1000);
        assertEquals(1, SharedPreferencesMgr.getInt("theme", 0));
        assertEquals(1, SharedPreferencesMgr.getInt("photo", 0));
        assertTrue(shadowOf(TestApp.application()).getBroadcastIntents().stream()
                .anyMatch(i -> "com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT".equals(i.getAction())));
        Activity again = mine();
        // A newly opened mine page reads the stored values back, so both switches start checked.
        assertTrue(((CompoundButton) again.findViewById(R.id.widget_frame)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.widget_framePhoto)).isChecked());
    }

    @Test
    public void settingsChangedOnArticlePageKeptByOpenMine() throws Exception {
        // 我的 → 收藏 → 新闻页里改大字号、无图：仍开着的“我的”跟着改，存下的设置不被它改回
        favourite(1018);
        Activity mine = mine();
        // The news is reached through the collection list rather than the main feed, so the
        // earlier mine page stays open underneath.
        MyMsgActivity page = (MyMsgActivity) tap(mine, R.id.rlyCollected_lev2);
        assertTrue(TestApp.waitFor(() -> text(page).contains(server.news(1018).get("title").getAsString())));
        list(page).getChildAt(0).findViewById(R.id.article_layout).performClick();
        Activity news = follow(page);
        news.findViewById(R.id.tvNewsSetting).performClick();
        // Choosing large text opens a new page, which tap returns as again; the later no-photo
        // change is made there.
        Activity again = tap(news, R.id.tvTextSize);
        CompoundButton textSize = mine.findViewById(R.id.widget_frameTextSize);
        // The mine page opened earlier, still alive, must update its own switch without being
        // reopened.
        assertTrue(TestApp.waitFor(textSize::isChecked));
        assertEquals(1, SharedPreferencesMgr.getInt("textsize", 0));
        again.findViewById(R.id.tvNewsSetting).performClick();
        again.findViewById(R.id.tvNoPhoto).performClick();
        CompoundButton photo = mine.findViewById(R.id.widget_framePhoto);
        assertTrue(TestApp.waitFor(photo::isChecked));
        assertEquals(1, SharedPreferencesMgr.getInt("photo", 0));
        assertEquals(1, SharedPreferencesMgr.getInt("textsize", 0));
    }

    // ---- 我的收藏、阅读、评论，头像昵称，反馈 ----

    @Test
    public void favouriteListedThenDeleted() throws Exception {
        favourite(1018);
        MyMsgActivity page = (MyMsgActivity) tap(mine(), R.id.rlyCollected_lev2);
        String title = server.news(1018).get("title").getAsString();
        assertTrue(TestApp.waitFor(() -> text(page).contains(title)));
        // Calling onScrollStateChanged with state 0, the idle state, stands in for a user stopping
        // at the end of the list.
        assertTrue(toast(() -> page.onScrollStateChanged(list(page), 0), "暂没有更多收藏")); // 滑到底：没有下一页
        // Reset so the next check proves that entering edit mode shows neither the no-more toast
        // nor the select-first prompt.
        ShadowToast.reset();
        page.findViewById(R.id.tvEditCollect).performClick();
        assertTrue(TestApp.waitFor(() -> list(page).getChildAt(0).findViewById(R.id.imgVChooseNews).isShown()));
        assertFalse(ShadowToast.showedToast("暂没有更多收藏") || ShadowToast.showedToast("请选择要删除的对象"));
        list(page).getChildAt(0).findViewById(R.id.imgVChooseNews).performClick();
        page.findViewById(R.id.tvDelect).performClick();
        // Deletion is complete once the title is gone and the edit button shows its edit label
        // again.
        assertTrue(TestApp.waitFor(() -> !text(page).contains(title) && page.editButton.getText().equals("编辑")));
        assertFalse(prefs().getUserCollectionInfo(1018) == 1);
    }

    @Test
    public void historyListsReadItem() throws Exception {
        NewsContectActivity news = openNews(1018);
        // 网页由宿主的 WebView 载入
        try (InputStream in = new URL(shadowOf(news.webView).getLastLoadedUrl()).openStream()) {
            while (in.read() >= 0) { }
        }
        news.findViewById(R.id.imgNewsBack).performClick();
        Activity page = tap(mine(), R.id.rlyReaded_lev2);
        assertTrue(TestApp.waitFor(() -> text(page).contains(server.news(1018).get("title").getAsString())));
    }

    @Test
    public void myCommentsListPostedComment() throws Exception {
        weixinLogin("wx-7", "评论者");
        NewsContectActivity news = openNews(1018);
        Activity dialog = tap(news, R.id.tvWriteCommend);
        type(dialog, R.id.etCommendContent, "写得真好");
        LockSupport.parkNanos(600_000_000L); // a user's taps are apart: ClickGuard drops a tap within 0.5 s
        dialog.findViewById(R.id.tvSubmit).performClick();
        assertTrue(TestApp.waitFor(dialog::isFinishing));
        // The dialog's result is handed to the news page by hand, in the same way register() does
        // for the login page.
        shadowOf(news).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertTrue(TestApp.waitFor(() -> server.news(1018).get("comment_count").getAsInt() == 1));
        news.findViewById(R.id.imgNewsBack).performClick();
        Activity page = tap(mine(), R.id.rlyCommended_lev2);
        assertTrue(TestApp.waitFor(() -> text(page).contains("写得真好")));
        // 点所评新闻的标题：打开该新闻，停在这条评论
        list(page).getChildAt(0).findViewById(R.id.tvCommendLev2ForNewsTitle).performClick();
        Activity opened = follow(page);
        // The opened news page must receive the comment_id of the first listed comment as its
        // commendId extra.
        assertEquals(((CommendLev1ForList) list(page).getItemAtPosition(0)).comment_id, opened.getIntent().getLongExtra("commendId", 0));
        assertTrue(TestApp.waitFor(() -> text(opened).contains("写得真好")));
    }

    @Test
    public void newVersionNoticeDownloads() throws Exception {
        Activity page = tap(mine(), R.id.rlyMineNotify_lev2);
        assertTrue(page.findViewById(R.id.rlNewVersionNoti).isShown() && text(page).contains("2016-08-01"));
        page.findViewById(R.id.rlNewVersionNoti).performClick();
        // Clicking the notice asks for a permission first; the download service start is checked
        // only after that request.
        assertTrue(TestApp.waitFor(() -> shadowOf(page).getLastRequestedPermission() != null));
        TestApp.next(page);
        // The download must start DownloadService with the APK_URL extra set to the server's
        // package address.
        assertTrue(shadowOf(TestApp.application()).getAllStartedServices().stream().anyMatch(i -> "http://api.news.example/5/sdkupload/solrovia_news_2.1.0.apk"
                .equals(i.getStringExtra("APK_URL")) && i.getComponent().getClassName().equals(DownloadService.class.getName())));
    }

    @Test
    public void avatarAndNicknameSaved() throws Exception {
        register("13800003333", "pw");
        Activity edit = tap(mine(), R.id.imgVuserHead_buttom_lev2);
        Activity head = tap(edit, R.id.imgVAvatar);
        // 相册与裁剪是宿主的应用：以测试做的图片答复
        head.findViewById(R.id.tvUserheadGallery).performClick();
        // First answer is the gallery pick, a content Uri; the second is the crop step returning a
        // 150×150 bitmap in the data extra.
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Bitmap picture = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        shadowOf(head).receiveResult(shadowOf(head).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", picture));
        assertTrue(TestApp.waitFor(head::isFinishing));
        String url = shadowOf(head).getResultIntent().getStringExtra("iconUrl");
        // The image name is the last path segment of iconUrl, for example a URL ending in /abc.jpg
        // gives abc.jpg; the server must hold non-empty bytes under that name.
        assertTrue(server.image(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        shadowOf(edit).receiveResult(head.getIntent(), shadowOf(head).getResultCode(), shadowOf(head).getResultIntent());

        Activity nick = tap(edit, R.id.tvNickname);
        assertTrue(toast(() -> nick.findViewById(R.id.tvPositive).performClick(), "输入昵称不能为空"));
        // Sixteen characters are rejected as too long, while the three-character name below is
        // accepted.
        type(nick, R.id.edUserNickname, "一二三四五六七八九十一二三四五六");
        assertTrue(toast(() -> nick.findViewById(R.id.tvPositive).performClick(), "您输入的昵称过长，请重新输入"));
        type(nick, R.id.edUserNickname, "新名字");
        nick.findViewById(R.id.tvPositive).performClick();
        shadowOf(edit).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        edit.findViewById(R.id.tvSignOut).performClick();
        assertTrue(TestApp.waitFor(edit::isFinishing));
        // 重新登录时由服务器答复保存的资料
        logout();
        assertTrue(login("13800003333", "pw"));
        assertTrue(text(mine()).contains("新名字"));
        // After logging in again, the stored avatar URL must equal the one uploaded earlier.
        assertEquals(url, prefs().getUserMini4PhoneMessage().avatar_url);
    }

    @Test
    public void feedbackSubmittedAndInHistory() throws Exception {
        Activity page = tap(mine(), R.id.rlyMineFeedBack_lev2);
        assertTrue(toast(() -> page.findViewById(R.id.imgVPlane).performClick(), "您的反馈为空"));
        type(page, R.id.edUserFeedback, "希望增加夜间模式");
        assertTrue(toast(() -> page.findViewById(R.id.imgVPlane).performClick(), "反馈提交成功"));
        assertTrue(TestApp.waitFor(() -> text(page).contains("希望增加夜间模式")));
        type(page, R.id.edUserFeedback, "第二条");
        page.findViewById(R.id.imgVPlane).performClick();
        // A cleared input field is the sign that the second submit succeeded.
        assertTrue(TestApp.waitFor(() -> ((EditText) page.findViewById(R.id.edUserFeedback)).length() == 0)); // 提交成功
        // Splitting with limit -1 keeps trailing empty parts, so parts minus one counts
        // occurrences even at the end: "a第二条" splits into two parts, giving 1.
        assertEquals(1, text(page).split("第二条", -1).length - 1);
        Activity mine = mine();
        View dot = mine.findViewById(R.id.imgVmineNotifyFeedback);
        // With no answer from the server, the feedback dot on the mine page is hidden.
        assertTrue(TestApp.waitFor(() -> !dot.isShown()));
        server.answerFeedback(prefs().getUserId(), "已经有了");
        Activity again = mine();
        // Once the server has answered, a newly opened mine page shows the dot.
        assertTrue(TestApp.waitFor(() -> again.findViewById(R.id.imgVmineNotifyFeedback).isShown()));
        Activity history = tap(again, R.id.rlyMineFeedBack_lev2);
        assertTrue(TestApp.waitFor(() -> text(history).contains("已经有了")));
        assertEquals(1, text(history).split("希望增加夜间模式", -1).length - 1);
        assertTrue(text(history).indexOf("希望增加夜间模式") < text(history).indexOf("第二条")); // 由旧到新
    }
}
