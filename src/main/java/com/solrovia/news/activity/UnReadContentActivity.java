package com.solrovia.news.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqDelUnRead;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.UserIdentity;
import com.solrovia.news.view.image.DisplayOptionsFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 未读回复详情：标为已读，可直接回复
 */
public class UnReadContentActivity extends SwipeBackBaseActivity {

	String tag = "UnReadContentActivity";
	private Commends commend;
	EditText replyInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unread_content);
		commend = (Commends) getIntent().getSerializableExtra("commend");

		ImageLoader.getInstance().displayImage(commend.avatar_url, (ImageView) findViewById(R.id.imgVUnreadAvatar),
				DisplayOptionsFactory.createOptions());
		((TextView) findViewById(R.id.tvUnreadName)).setText(commend.nickname);
		((TextView) findViewById(R.id.tvUnreadTime)).setText(DateUtils.timeAgo(commend.create_time));
		((TextView) findViewById(R.id.tvUnreadContent)).setText(commend.content);
		((TextView) findViewById(R.id.tvUnreadParent)).setText("我的评论：" + commend.parent_comment.content);
		((TextView) findViewById(R.id.tvUnreadNewsTitle)).setText(commend.news.title);
		replyInput = (EditText) findViewById(R.id.etUnreadReply);
		replyInput.setHint("回复：" + commend.nickname);
		findViewById(R.id.imgUnreadContentBack).setOnClickListener(new UnReadContentCloseListener(this));
		findViewById(R.id.tvUnreadReplySubmit).setOnClickListener(new UnReadContentSubmitListener(this));

		//标为已读
		ReqDelUnRead params = new ReqDelUnRead();
		params.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
		params.comment_id = commend.comment_id;
		coreAction.reqInter4DelUnRead(newRequest("delUnRead", params), new DeleteUnreadCommentCallback(this));
	}

	private ReqSeriesOfTwo newRequest(String action, Object params) {
		ReqSeriesOfTwo request = new ReqSeriesOfTwo();
		request.action = action;
		request.params = new Gson().toJson(params);
		request.uuid = UserIdentity.getUserKey();
		request.t_login = UserIdentity.getLoginType();
		request.equip_type = 0;
		request.uid = coreAction.getSharedPreferencesFilesMgr().getUserId();
		return request;
	}

	/**
	 * 回复这条评论
	 */
	void submitReply() {
		ReqCommend params = new ReqCommend();
		params.content = replyInput.getText().toString();
		params.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		params.news_id = commend.news.news_id;
		params.parent_id = commend.comment_id;
		params.user_id = coreAction.getSharedPreferencesFilesMgr().getUserId();
		coreAction.getComment(newRequest("comment", params), new UnReadCommentCallback(this));
	}
}
