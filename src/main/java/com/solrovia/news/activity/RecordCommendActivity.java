/*
 * Works as a quick note-style comment editor. On open it shows the signed-in nickname and loads
 * stored RecordItems, pre-filling the editor with the first item's content. It hides the editor
 * behind a hint when neither a regular nor a phone login is active. finish() saves non-blank,
 * changed text locally and posts it through sendComment as a top-level comment on newsId, with
 * RecordUploadCallback handling the reply. onCommendClicked and onCommendReplyClicked send a
 * tapped comment to login, the sub-comment page or the comment dialog started for result 6, whose
 * "fresh" flag ends up in freshResult.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.entity.RecordItem;
import com.solrovia.news.upload.UserIdentity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordCommendActivity extends SwipeBackBaseActivity {

	private static int pageSize=5;//页尺寸
	String className="RecordCommendActivity";
	/**
	 * Used as the Context for every intent built in this class.
	 */
	private Context context = this;
	private EditText contentEdit;
	private TextView userNameView;
	private TextView hintView;
	private List<RecordItem> recordItems;
	private String lastContent;

	/** 新闻编号 */
	private int newsId = 1;
	private int pageNumber = 1;
	private int pageIndex = 0;
	private boolean enabled = true;
	private boolean refreshed=false;//是否主动刷新
	/**
	 * Set from the "fresh" extra returned by the comment dialog.
	 */
	private boolean freshResult=false;//评论提交后，是否要刷新
	private int position=0;//评论的位置
    /**
     * Supplies the login state, user data and comment request used throughout this class.
     */
    private CoreAction coreAction14 = IIMNapplication.getInstance().getCoreAction();
	private PerformanceData performanceData = new PerformanceData();
	/**
	 * The handler is given this activity.
	 */
	private Handler handler = new RecordCommendHandler(this);


	public static void start(Context context) {
		Intent intent = RecordCommendActivity.createIntent(context);
		context.startActivity(intent);
	}

	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, RecordCommendActivity.class);
		return intent;
	}

	/** 重载方法 -- onCreate */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record_commend);
		// The same slide animations are used again in finish().
		this.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_left);

		userNameView  = (TextView)this.findViewById(R.id.user_name);
		// Regular login is checked before phone login; with neither active the name shows " -- ？".
		if(coreAction14.getSharedPreferencesFilesMgr().getUserOnland()){
			User userMini = coreAction14.getSharedPreferencesFilesMgr().getUserMini();
			userNameView.setText(" -- "+userMini.nickname);
		}else if(coreAction14.getSharedPreferencesFilesMgr().getUserOnland4Phone()){
			PhoneUserMessage userMini4phone = coreAction14.getSharedPreferencesFilesMgr().getUserMini4PhoneMessage();
			userNameView.setText(" -- "+userMini4phone.nickname);
		}else{
			userNameView.setText(" -- ？");
		}

		contentEdit=(EditText)this.findViewById(R.id.et_record);

		hintView=(TextView)this.findViewById(R.id.tv_record);

		this.findViewById(R.id.nullplace).setOnClickListener(new RecordFinishClickListener(this));
		// Only the first stored item is used; its text is kept in lastContent so finish can tell
		// whether it was edited.
		recordItems=RecordItem.queryAll();
		if(recordItems.size()>0){
			lastContent=recordItems.get(0).getContent();
			contentEdit.setText(lastContent);
			// Puts the cursor after the restored text.
			contentEdit.setSelection(lastContent.length());
		}
		// The editor is shown only to signed-in users; everyone else sees the hint instead.
		if(coreAction14.getSharedPreferencesFilesMgr().getUserOnland()||coreAction14.getSharedPreferencesFilesMgr().getUserOnland4Phone()){
			contentEdit.setVisibility(View.VISIBLE);
			hintView.setVisibility(View.GONE);

		}else{
			contentEdit.setVisibility(View.GONE);
			hintView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * 是否刷新回复数据activity的回调处理
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 6 is the comment dialog started from onCommendClicked or
		// onCommendReplyClicked.
		if (requestCode == 6 && data != null) {
			freshResult = data.getBooleanExtra("fresh", false);
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void finish() {
		// The saving below still runs after super.finish(), because the views stay readable until
		// the activity is destroyed.
		super.finish();
		// The check uses trimmed text, so input of only spaces is neither saved nor sent.
		boolean hasText = contentEdit.getText().toString().trim().length() > 0;//空记事不保存、不提交
		// With a stored note "hi", editing it to "hi there" updates the item and sends it, while
		// leaving "hi" sends nothing. With no stored note, any non-blank text is saved as a new
		// item and sent. The comparison uses the untrimmed text.
		if(hasText&&recordItems.size()>0&&!lastContent.equals(contentEdit.getText().toString())) {
			recordItems.get(0).update(contentEdit.getText().toString(),System.currentTimeMillis());
			sendComment(contentEdit.getText().toString());
		}else if(hasText&&recordItems.size()<=0){
			RecordItem.save(new RecordItem(contentEdit.getText().toString(),System.currentTimeMillis()));
			sendComment(contentEdit.getText().toString());
		}
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
	}

	/**
	 * Users with neither login are sent to LoginActivity. A comment whose user_id equals the
	 * current user id opens CommendLev2Activity. Any other comment opens CommendDialogActivity for
	 * result 6 with the comment id as parentId.
	 */
	void onCommendClicked(Commends commends) {
		if(!coreAction14.getSharedPreferencesFilesMgr().getUserOnland()&&!coreAction14.getSharedPreferencesFilesMgr().getUserOnland4Phone()){
			//登录
			Intent intentLogin = new Intent(context, LoginActivity.class);
			startActivity(intentLogin);
		}else{
			//跳转到子评论页面
			if(commends.user_id==coreAction14.getSharedPreferencesFilesMgr().getUserId()){
				Intent intentlev2 = new Intent(context, CommendLev2Activity.class);
				intentlev2.putExtra("newsId",newsId);
				intentlev2.putExtra("parentId",commends.comment_id);
				intentlev2.putExtra("commender",commends.nickname);
				startActivity(intentlev2);
			}else{
				//跳转到评论对话框
				Intent intentDialog = new Intent(context, CommendDialogActivity.class);
				intentDialog.putExtra("newsId",newsId);
				intentDialog.putExtra("parentId",commends.comment_id);
				intentDialog.putExtra("commender",commends.nickname);
				intentDialog.putExtra("option","NewsContectActivity");
				startActivityForResult(intentDialog, 6);
			}

		}
	}
	/**
	 * Follows exactly the same routing as onCommendClicked.
	 */
	void onCommendReplyClicked(Commends commends) {
		if(!coreAction14.getSharedPreferencesFilesMgr().getUserOnland()&&!coreAction14.getSharedPreferencesFilesMgr().getUserOnland4Phone()){
			//登录
			Intent intentLogin = new Intent(context, LoginActivity.class);
			startActivity(intentLogin);
		}else{
			//跳转到子评论页面
			if(commends.user_id==coreAction14.getSharedPreferencesFilesMgr().getUserId()){
				Intent intentlev2 = new Intent(context, CommendLev2Activity.class);
				intentlev2.putExtra("newsId",newsId);
				intentlev2.putExtra("parentId",commends.comment_id);
				intentlev2.putExtra("commender",commends.nickname);
				startActivity(intentlev2);
			}else{
				//跳转到评论对话框
				Intent intentDialog = new Intent(context, CommendDialogActivity.class);
				intentDialog.putExtra("newsId",newsId);
				intentDialog.putExtra("parentId",commends.comment_id);
				intentDialog.putExtra("commender",commends.nickname);
				intentDialog.putExtra("option","NewsContectActivity");
				startActivityForResult(intentDialog, 6);
			}

		}
	}


	/**
	 * Posts a top-level comment: parent_id is 0 and the time is the device's current local time
	 * formatted as yyyy-MM-dd HH:mm:ss.
	 */
	private void sendComment(String commentExt) {
		ReqCommend params = new ReqCommend();
		params.content = commentExt;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		params.time = sdf.format(new Date());
		params.news_id = newsId;
		params.parent_id =0L;
		params.user_id=coreAction14.getSharedPreferencesFilesMgr().getUserId();

		Gson saveinfo = new Gson();
		String save = saveinfo.toJson(params);

		// The JSON-encoded ReqCommend goes into the "comment" envelope with the same identity
		// fields as other requests.
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = "comment";
		request.params = save;
		request.uuid=UserIdentity.getUserKey();
		request.t_login=UserIdentity.getLoginType();
		request.equip_type=0;
		request.uid = coreAction14.getSharedPreferencesFilesMgr().getUserId();
		RecordUploadCallback callback = new RecordUploadCallback(RecordCommendActivity.this);
		// RecordUploadCallback receives this activity and handles the reply.
		coreAction14.getComment(request, callback);

	}
}
