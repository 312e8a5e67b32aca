/*
 * Profile screen for a logged-in user. It shows the nickname and avatar, picks day or night
 * backgrounds from the stored theme value, and hands taps on the nickname, avatar, back arrow and
 * sign-out text to their listeners. Results for the avatar (request 3) and the nickname editor
 * (request 4) are written straight into the stored phone-login profile. updateUserInfo later sends
 * that stored profile to the server as a modifyInfo request.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.NetRequest.ReqPhoneMessage;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.net.BitmapCache;
import com.solrovia.news.upload.UserIdentity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 上传头像页面
 */
public class UploadAvatarActivity extends BaseActivity {
    
   private String tag = "UploadAvatarActivity";
   private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
   private Context context=this;
   /**
    * Core action object taken from the application when the activity is built. Every profile read
    * and write in this screen goes through its shared-preferences manager.
    */
   CoreAction coreAction20=IIMNapplication.getInstance().getCoreAction();
   
    public static Intent newIntent(Context context) {
        return new Intent(context, UploadAvatarActivity.class);
    }

    public static void start(Context context) {
        final Intent intent = newIntent(context);
        context.startActivity(intent);
    }
    
    private RequestQueue requestQueue;
    private BitmapCache imageCache;
    private ImageLoader imageLoader;
    private ImageView backView;//返回 
    private TextView signOutView;//登出
    private TextView nicknameView;//昵称
    private NetworkImageView avatarView;//头像
    private RelativeLayout messageLayout;//用户信息编辑界面所在LAYOUT
    private String avatarLocalPath= null;
    private String avatarUrl = "";
    String savedAvatarUrl = "";
    String savedNickname = "";
    boolean profileChanged = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_avatar);

        // A Volley queue plus the shared BitmapCache back the ImageLoader that NetworkImageView
        // uses to fetch the avatar.
        requestQueue = Volley.newRequestQueue(this);
        imageCache = BitmapCache.getInstance();
        imageLoader = new ImageLoader(requestQueue, imageCache);
        
        messageLayout = (RelativeLayout)findViewById(R.id.rlyUploadMsg);
        
        // Records the phone-login avatar and nickname as they were when the screen opened.
        PhoneUserMessage phone4UserMessage = coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
        savedAvatarUrl = phone4UserMessage.avatar_url;
        savedNickname = phone4UserMessage.nickname;
        
        coreAction20.getSharedPreferencesSingleFileMgr();
		
        // A theme value of 1 selects the night backgrounds. Any other value, including the default
        // 0 when nothing is stored, uses the day ones.
        if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
        	messageLayout.setBackgroundResource(R.mipmap.load_message_night_n);
        } else {
        	messageLayout.setBackgroundResource(R.mipmap.load_message_day);
        }
        	
        nicknameView = (TextView)findViewById(R.id.tvNickname);
        // The main login takes priority over the phone login. With neither, the label shows a
        // not-logged-in text.
        if(coreAction20.getSharedPreferencesFilesMgr().getUserOnland()) 
            nicknameView.setText(coreAction20.getSharedPreferencesFilesMgr().getUserMini().nickname);
        else if(coreAction20.getSharedPreferencesFilesMgr().getUserOnland4Phone())
            nicknameView.setText(coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().nickname);
        else nicknameView.setText("未登录");
        nicknameView.setOnClickListener(new NicknameClickListener(UploadAvatarActivity.this));
        avatarView = (NetworkImageView)findViewById(R.id.imgVAvatar);
        if(coreAction20.getSharedPreferencesFilesMgr().getUserOnland()) 
           avatarUrl=coreAction20.getSharedPreferencesFilesMgr().getUserMini().avatarUrl;
        else if(coreAction20.getSharedPreferencesFilesMgr().getUserOnland4Phone())
           avatarUrl=coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().avatar_url;
        avatarView.setOnClickListener(new AvatarPickListener(UploadAvatarActivity.this));
        if(!avatarUrl.equals(""))
            avatarView.setImageUrl(avatarUrl, imageLoader);

        backView = (ImageView)findViewById(R.id.imgLoadMessageBack);
        // The back arrow gets AvatarSaveListener and the sign-out text gets AvatarConfirmListener,
        // each bound to this activity.
        backView.setOnClickListener(new AvatarSaveListener(UploadAvatarActivity.this));
        
        signOutView = (TextView)findViewById(R.id.tvSignOut);
        signOutView.setOnClickListener(new AvatarConfirmListener(UploadAvatarActivity.this));
        
        coreAction20.getSharedPreferencesSingleFileMgr();
		
        if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
        	backView.setImageResource(R.drawable.gray_back_selector_n);
        	signOutView.setBackgroundResource(R.drawable.tv_login_by_phone_n);
        } else {
        	backView.setImageResource(R.drawable.gray_back_selector);
        	signOutView.setBackgroundResource(R.drawable.tv_login_by_phone);
        }
    }

   
    // 更新用户信息
  	final void updateUserInfo() {
  		// Shows a waiting dialog, then sends the nickname and avatar stored in preferences, not
  		// the text on screen. The ReqPhoneMessage is turned into JSON and nested as a string in
  		// params of a modifyInfo request. AvatarUploadCallback receives the reply.
  		showMessageDialog("正在更新用户信息...");

  		final ReqPhoneMessage reqUserInfo = new ReqPhoneMessage();
  		// All three values are read fresh from preferences, so any change saved in
  		// onActivityResult is included.
  		reqUserInfo.nickname = coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().nickname;
  		reqUserInfo.avatar_url = coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().avatar_url;
  		reqUserInfo.user_id = coreAction20.getSharedPreferencesFilesMgr().getUserId();
  		final Gson gson = new Gson();
  		final String reqUserInfoJson = gson.toJson(reqUserInfo);

  		final ReqSeriesOfTwo reqSeriesOfTwo = new ReqSeriesOfTwo();
  		reqSeriesOfTwo.action = "modifyInfo";
  		reqSeriesOfTwo.params = reqUserInfoJson;
  		reqSeriesOfTwo.uuid = UserIdentity.getUserKey();
  		reqSeriesOfTwo.t_login = UserIdentity.getLoginType();
  		reqSeriesOfTwo.equip_type = 0;
  		reqSeriesOfTwo.uid = coreAction20.getSharedPreferencesFilesMgr().getUserId();

  		final AvatarUploadCallback uploadCallback = new AvatarUploadCallback(UploadAvatarActivity.this);

  		coreAction20.getPhoneCode(reqSeriesOfTwo, uploadCallback);
  	}
  	
  	
  	
  	
  	/*获取头像更改后的回调数据*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	// Branches on request code only; resultCode is never checked. A cancelled child therefore
    	// still reaches these cases, usually with data null.
    	super.onActivityResult(requestCode, resultCode, data);
    	
        switch (requestCode) {
        // Avatar result: iconUrl and iconPath are copied into the phone-login record, which is
        // saved, and profileChanged is raised.
        case 3://上传头像
            if (data != null) {
                Bundle bundle = null;
                bundle = data.getExtras();
                avatarUrl = bundle.getString("iconUrl");
                avatarLocalPath = bundle.getString("iconPath");
                // The image view only changes when iconUrl is present, but the stored record takes
                // whatever value came back, null included.
                if(avatarUrl != null)
                 avatarView.setImageUrl(avatarUrl, imageLoader);
                PhoneUserMessage phoneUserMessage4view = coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
                phoneUserMessage4view.avatarLocalUrl = avatarLocalPath;
                phoneUserMessage4view.avatar_url = avatarUrl;
                coreAction20.getSharedPreferencesFilesMgr().saveUserMini4PhoneMessage(phoneUserMessage4view);
                profileChanged = true;
                
            }
            
            break;
        // Nickname result: if the result or its mNickname extra is missing, the stored nickname is
        // kept, so closing the editor without confirming saves the same value again.
        case 4://编辑昵称
            String mNickname = null;
            if(data!=null&&data.getStringExtra("mNickname")!=null){
            mNickname = data.getStringExtra("mNickname");
            }else mNickname=coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().nickname;
            nicknameView.setText(mNickname);
            
            PhoneUserMessage phoneUserMessage = coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
            phoneUserMessage.nickname = mNickname;
            if(!mNickname.equals(coreAction20.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage().nickname)) profileChanged = true;
            coreAction20.getSharedPreferencesFilesMgr().saveUserMini4PhoneMessage(phoneUserMessage);
           
            break;
        default:
            break;
        }

    }
    
    @Override
    public void finish() {
        super.finish();
    }
    
    /**
     * 弹出Toast消息
     * @param msg
     */
    void showToast(String msg, int length){
        // length goes straight to Toast.makeText, so it takes Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        Toast.makeText(this, msg, length).show();
    }
}
