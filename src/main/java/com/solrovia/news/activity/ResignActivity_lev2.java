/*
 * Runs phone registration, and doubles as password reset when the "pageStyle" extra is "pwd".
 * start() launches it for result 13, and createIntent sets the default style "resign". initViews
 * binds views, retitles the screen and hides the agreement row for reset, and initListeners
 * attaches click listeners that each hold this activity. sendPhoneCode, submitRegistration and
 * submitPasswordReset each wrap a JSON body in a ReqSeriesOfTwo envelope, send it through
 * CoreAction with a callback, and record a numbered user action. In registration that body is
 * AES-encrypted.
 */
package com.solrovia.news.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.elrinix.appbase.analysis.UserActionData;
import com.elrinix.appbase.crypto.AesKeyHelper;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneCode;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneResign;
import com.solrovia.model.Entity.business.NetRequest.ReqResetPwd;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.model.utils.EncryptUtil;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.AppVersionUtils;
import com.solrovia.news.upload.UserIdentity;

import java.util.Timer;
import java.util.TimerTask;

/*** 从注册页到注册二级页 ***/
public class ResignActivity_lev2 extends BaseActivity {

	private Context context = this;
	ImageView	agreeButton;
	EditText phoneEdit;
	EditText codeEdit;
	Button	codeButton;
	EditText passwordEdit;
	private TextView titleView;
	private ImageView backView;
	private RelativeLayout backgroundLayout;
	private RelativeLayout agreeLayout;
	String pageStyle;//样式
	private TextView concordView;
	private TextView submitView;
    private boolean enabled = true;
    /**
     * These fields hold text and pending form values for the request flow.
     */
    String pendingText;
	String resendText;
	String pendingPhone;
	String pendingPassword;
	String pendingCode;
	String pendingNickname;
	/**
	 * The resend countdown starts from 59.
	 */
	int countdownSeconds=59;
	TimerTask countdownTask;
	/**
	 * A single Timer belongs to each activity instance.
	 */
	final Timer timer = new Timer();
	private boolean running=true;
	Handler handler=new ResignCountdownHandler(this);
	/**
	 * The agreement starts out accepted.
	 */
	boolean accepted=true;
	CoreAction coreAction15 = IIMNapplication.getInstance().getCoreAction();
	private UserActionData userActionData = new UserActionData();
	/**
	 * 启动Activity
	 *
	 * @param context
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, ResignActivity_lev2.class);
		// Only the value "pwd" changes behavior in this class; any other value keeps the
		// registration layout.
		intent.putExtra("pageStyle","resign");//默认样式是注册
		return intent;
	}

	/**
	 * 启动注册进程，finish的时候回调结果
	 * @param activity
	 */
	public static void start(Activity activity) {
		Intent intent = ResignActivity_lev2.createIntent(activity);
		// Request code 13 lets the caller receive a result when this screen finishes.
		activity.startActivityForResult(intent, 13);
	}
	/**
	 * 重载方法 -- onCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resign_activity_lev3);
        initViews();
		initListeners();
	}

	private void initViews(){
		resendText="重新获取";
		pageStyle=getIntent().getStringExtra("pageStyle");
		backView = (ImageView) findViewById(R.id.imgResignLev2Back);
		phoneEdit = (EditText)findViewById(R.id.etResign4Phone);
		codeEdit = (EditText)findViewById(R.id.etResign4Code);
		codeButton = (Button)findViewById(R.id.tvCode);
		passwordEdit = (EditText)findViewById(R.id.etPwdS1);
		agreeButton=(ImageView)this.findViewById(R.id.imgVyes4Resign);
		submitView = (TextView)findViewById(R.id.tvForResign);
		titleView=(TextView)findViewById(R.id.resignTitle);
		backgroundLayout=(RelativeLayout)this.findViewById(R.id.imgVresignBBg);
		agreeLayout=(RelativeLayout)this.findViewById(R.id.rlyAgreeItem);
		concordView = (TextView)this.findViewById(R.id.tvConcord);
		// Reset mode hides the agreement row and swaps the submit text and the title.
		if("pwd".equals(pageStyle)){
			agreeLayout.setVisibility(View.GONE);
			submitView.setText(R.string.reset_pwd);
			titleView.setText(R.string.get_pwd);
		}
		concordView.setOnClickListener(new ConcordClickListener(this));
		phoneEdit.setOnClickListener(new PhoneEditClickListener(this));
		passwordEdit.setOnClickListener(new PasswordEditClickListener(this));
	}

	private void initListeners(){
		backView.setOnClickListener(new ResignBackClickListener(this));
		codeButton.setOnClickListener(new CodeButtonClickListener(this));
		agreeButton.setOnClickListener(new AgreeClickListener(this));
		submitView.setOnClickListener(new SubmitClickListener(this));
	}

	//提交验证码请求
	final void sendPhoneCode(String phoneNumber){
		ReqPhoneCode params = new ReqPhoneCode();
		params.phone = phoneNumber;
		// The purpose is 2 for a password reset and 1 for registration.
		if("pwd".equals(pageStyle))
			params.purpose=2;
		else
			params.purpose=1;
		String save = new Gson().toJson(params);
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "sendCode";
		request.params = save;
		request.uuid=UserIdentity.getUserKey();
		request.t_login=UserIdentity.getLoginType();
		request.equip_type=0;
		request.uid = coreAction15.getSharedPreferencesFilesMgr().getUserId();
		// The callback is given the phone number.
		PhoneCodeCallback callback = new PhoneCodeCallback(ResignActivity_lev2.this,phoneNumber);
		Log.v("ResignActivity","开始发送短信");
		coreAction15.getPhoneCode(request,callback);
		// Recorded as user action 33.
		userActionData.setUserAction(context, 33);
	}


	final void submitRegistration(String code,String pwd,String phoneNumber,String phone){
		// 验证码至少为4位
		if (code.length()<4) {
			Toast.makeText(this, "您输入的验证码不正确", Toast.LENGTH_SHORT).show();
		}else {
			ReqPhoneResign params = new ReqPhoneResign();
			params.code=code;
			// Masks the middle digits, so "13812345678" becomes "138****5678". A phone shorter
			// than 7 characters makes substring throw.
			params.nickname=phone.substring(0, 3) + "****" + phone.substring(7);
			Log.d("** nickname", "***"+params.nickname);
			params.user_id=coreAction15.getSharedPreferencesFilesMgr().getUserId();
			// Only the MD5 hash of the password is sent, and the same hash is handed to
			// ResignPhoneCallback.
			params.password = EncryptUtil.makeMD5(pwd);
			params.phone=phone;
			pendingPhone=phone;
			// Sends the push client id of this device with the registration.
			params.client_id=PushManager.getInstance().getClientid(getApplicationContext());
			String save = new Gson().toJson(params);
			///////////验证秘钥
			String device="";
			// The device string is read from the single-file preferences and is empty when unset.
			device=coreAction15.getSharedPreferencesSingleFileMgr().getString("device", "");
			long timeStamp=System.currentTimeMillis();
			String timeStampStr=String.valueOf(timeStamp);
			AesKeyHelper aesKeyHelper=new AesKeyHelper();
			// The AES key is set up statically from the timestamp string, the entered code and the
			// device. The same timeStamp and device also go into request.timestamp and
			// request.imei.
			AesKeyHelper.initKey(timeStampStr,code,device);
			String enSaveStr= AesKeyHelper.encrypt(save);//加密后的字符串
			ReqSeriesOfTwo request = new ReqSeriesOfTwo();
			request.action = "phoneRegister";
			request.params = enSaveStr;
			request.uuid=UserIdentity.getUserKey();
			request.t_login=UserIdentity.getLoginType();
			request.equip_type=0;
			request.uid = coreAction15.getSharedPreferencesFilesMgr().getUserId();
			request.imei=device;
			request.timestamp=timeStamp;
			// A failed version lookup is only logged, and the request is sent without a version.
			try {
				request.version = AppVersionUtils.getVersionName(context);
			}catch(Exception e){
				e.printStackTrace();
			}
			// Reports the phone model and a fixed market channel string.
			request.device_info=Build.MODEL;
			request.market_channel="xiaomi";
			ResignPhoneCallback callback = new ResignPhoneCallback(ResignActivity_lev2.this,params.password);
			Log.v("ResignActivity","开始注册");
			coreAction15.getPhoneUserMessage(request ,callback);
			// Recorded as user action 27.
			userActionData.setUserAction(context, 27);
		}
	}
	
	//请求重置密码
	final void submitPasswordReset(String code, String Pwd, String phoneNumber) {
		ReqResetPwd params = new ReqResetPwd();
		params.code =code;
		params.password=EncryptUtil.makeMD5(Pwd);
		params.phone=phoneNumber;
		String save = new Gson().toJson(params);
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "modifyPsd";
		request.params = save;
		request.uuid=UserIdentity.getUserKey();
		request.t_login=UserIdentity.getLoginType();
		request.equip_type=0;
		request.uid = coreAction15.getSharedPreferencesFilesMgr().getUserId();
		// Sends the stored device string, which is empty when unset, as imei.
		request.imei=coreAction15.getSharedPreferencesSingleFileMgr().getString("device", "");
		ResetPasswordCallback callback=new ResetPasswordCallback(ResignActivity_lev2.this);
		Log.v("ResignActivity","开始重置密码");
		coreAction15.getNewPwd(request,callback);
		// Recorded as user action 28.
		userActionData.setUserAction(context, 28);
	}

}
