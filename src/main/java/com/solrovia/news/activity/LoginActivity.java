/*
 * Logs the user in by phone and password or through a platform account, then loads the channel
 * list. loginWithPhone hashes the password and sends a phoneLogin request; LoginPhoneUserCallback
 * saves the reply and then calls requestChannel. loginWithUser saves the platform user and sends a
 * login request answered by UserIdCallback. Registration and password reset go to
 * ResignActivity_lev2, and a result with request code 13 after a phone login also leads to
 * requestChannel.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.elrinix.appbase.analysis.PerformanceData;
import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.PhoneUser;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.NetRequest.ReqGetChannel;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneLogin;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.Entity.business.NetRequest.ReqUerId;
import com.solrovia.model.utils.EncryptUtil;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 登录页面：手机号+密码登录、微信登录，可转到注册和找回密码
 */
public class LoginActivity extends BaseActivity {

	String TAG = "LoginActivity";
	/**
	 * When true, requestChannel logs the user id it is about to send.
	 */
	boolean debugLog = false;
	Context context = this;
	/**
	 * Taken from the application object; the callbacks read and save user data through this field.
	 */
	CoreAction coreAction9 = IIMNapplication.getInstance().getCoreAction();
	PerformanceData performanceData = new PerformanceData();
	UserActionData userActionData = new UserActionData();
	final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	Handler handler = new LoginHandler(this);
	ScrollView loginScroll;
	private EditText phoneEdit;
	private EditText passwordEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		loginScroll = (ScrollView) findViewById(R.id.svLogin);
		phoneEdit = (EditText) findViewById(R.id.etLogin4Phone);
		passwordEdit = (EditText) findViewById(R.id.etLogin4Pwd);
		findViewById(R.id.imgLoginClose).setOnClickListener(new CloseLoginClickListener(this));
		findViewById(R.id.tvLoginWeixin).setOnClickListener(new WeixinLoginClickListener(this));
		// 点输入框时等软键盘弹出后滚到底部
		phoneEdit.setOnClickListener(new DelayedMessageClickListener(this));
		passwordEdit.setOnClickListener(new RetryMessageClickListener(this));
	}

	/**
	 * Handles the login, register and forgot-password views by id; any other id does nothing.
	 */
	public void doClick(View v) {
		switch (v.getId()) {
			case R.id.tvLogin:
				// The phone is trimmed, but the password is hashed as typed, with spaces included.
				loginWithPhone(phoneEdit.getText().toString().trim(), passwordEdit.getText().toString());
				break;
			case R.id.tvLoginResign:
				ResignActivity_lev2.start(this);
				userActionData.setUserAction(context, 34);
				break;
			case R.id.tvLoginForgetPwd:
				// Password reset reuses the registration page, which is told by the pageStyle
				// extra pwd.
				Intent intent = ResignActivity_lev2.createIntent(this);
				intent.putExtra("pageStyle", "pwd");
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	//手机号登录，密码与注册时一样以MD5保存和发送
	private void loginWithPhone(String phone, String pwd) {
		// Checked after trimming, so a phone of only spaces is refused before any request.
		if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
			Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// This PhoneUser, holding the hash, goes to the callback, which saves it only on success.
		PhoneUser user = new PhoneUser();
		user.phone = phone;
		user.password = EncryptUtil.makeMD5(pwd);
		ReqPhoneLogin reqPhoneLogin = new ReqPhoneLogin();
		reqPhoneLogin.phone = user.phone;
		reqPhoneLogin.password = user.password;
		reqPhoneLogin.client_id = PushManager.getInstance().getClientid(getApplicationContext());
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "phoneLogin";
		request.params = new Gson().toJson(reqPhoneLogin);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		// uid is the id stored before this login, so the request still carries the earlier
		// identity.
		request.uid = coreAction9.getSharedPreferencesFilesMgr().getUserId();
		coreAction9.getPhoneUserMessage(request, new LoginPhoneUserCallback(this, user));
		userActionData.setUserAction(context, 29);
	}

	//第三方平台授权后，以平台账号登录
	final void loginWithUser(User info) {
		// The platform user is saved as logged in before the server answers, so user_id below is
		// read after that save.
		coreAction9.getSharedPreferencesFilesMgr().saveUserMini(info, true);
		ReqUerId id = new ReqUerId();
		id.user_id = coreAction9.getSharedPreferencesFilesMgr().getUserId();
		id.avatar_url = info.avatarUrl;
		id.bind_name = info.platformname;
		id.bind_value = info.platformUid;
		id.nickname = info.nickname;
		id.client_id = PushManager.getInstance().getClientid(getApplicationContext());
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "login";
		request.params = new Gson().toJson(id);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction9.getSharedPreferencesFilesMgr().getUserId();
		// Device id from the single-file preferences, or an empty string if none was stored.
		request.imei = coreAction9.getSharedPreferencesSingleFileMgr().getString("device", "");
		coreAction9.getUserId(request, new UserIdCallback(this, info));
	}

	final void requestChannel() {
		if (debugLog) Log.d(TAG, "*** getChannel, uid=" + coreAction9.getSharedPreferencesFilesMgr().getUserId());
		ReqGetChannel reqNewsChannel = new ReqGetChannel();
		// The channel request uses the user id stored at call time, so callers save a new id
		// before calling.
		reqNewsChannel.uid = coreAction9.getSharedPreferencesFilesMgr().getUserId();
		reqNewsChannel.timestamp = DateUtils.now();
		reqNewsChannel.equip_type = 0;
		reqNewsChannel.news_type = 0;
		reqNewsChannel.market_channel = "xiaomi";
		// A failure to read the app version is printed, and the request goes out without it.
		try {
			reqNewsChannel.version = AppVersionUtils.getVersion(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		reqNewsChannel.device_info = Build.MODEL;
		coreAction9.getChannel(reqNewsChannel, new LoginChannelListCallback(this));
		// Timing of the channel list starts once the request is queued.
		performanceData.startToWatch(PerformanceData.NEWS_CHANNEL_LIST);
	}

	//注册成功后即为登录状态
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 13 with the phone login flag set reloads channels; other results are
		// ignored.
		if (requestCode == 13 && coreAction9.getSharedPreferencesFilesMgr().getUserOnland4Phone())
			requestChannel();
	}
}
