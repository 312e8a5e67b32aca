/*
 * Collects the text of a comment or reply on a news item and hands it back to the caller. The
 * intent supplies parentId, an optional commender name for the reply hint and an option string. A
 * result is set only when option is "NewsContectActivity". submitComment packs the text and the
 * logged-in user's profile into a Commends and finishes. Any other finish returns a Commends with
 * null content, and the submitted flag tells the two paths apart.
 */
package com.solrovia.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.elrinix.appbase.analysis.UserActionData;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.DataMD.PhoneUserMessage;
import com.solrovia.model.Entity.business.DataMD.User;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;

import java.util.ArrayList;

public class CommendDialogActivity extends BaseDialogActivity {
	private final static String TAG = CommendDialogActivity.class.getSimpleName();
	Context context = this;

	private CoreAction action = IIMNapplication.getInstance().getCoreAction();
	private TextView chooseButton;
	EditText contentEdit;
	TextView submitButton;
	private long parentId;
	private String commender;
	private String option;
	private int newsId;
	boolean freshNeeded = false;
	boolean submitted = false;
	UserActionData analytics = new UserActionData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_commend_dialog);
		initViews();
	}

	/**
	 * 初始化布局
	 */
	private void initViews() {
		chooseButton = (TextView) findViewById(R.id.tvChooseCommend);
		contentEdit = (EditText) findViewById(R.id.etCommendContent);
		submitButton = (TextView) findViewById(R.id.tvSubmit);
		// newsId defaults to 1 and parentId to 0 when the caller omits them.
		newsId = getIntent().getIntExtra("newsId", 1);
		parentId = getIntent().getLongExtra("parentId", 0);
		commender = getIntent().getStringExtra("commender");
		option = getIntent().getStringExtra("option");
		Log.v(TAG, "option ----->" + option);

		// The reply hint is shown only when commender is present and is not the literal string
		// "null".
		if (commender != null && !commender.equals("null")) {
			contentEdit.setHint("回复：" + commender);
		}

		chooseButton.setOnClickListener(new CommendDialogCancelListener(this));

		submitButton.setOnClickListener(new CommendDialogSubmitListener(this));

		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
	}

	final void submitComment() {
		freshNeeded = false;
		Commends comment = new Commends();
		comment.parent_id = parentId;
		comment.content = contentEdit.getText().toString();
		comment.create_time = System.currentTimeMillis();
		// A third-party login takes precedence over a phone login. With neither, avatar_url and
		// nickname keep their Commends defaults.
		if (action.getSharedPreferencesFilesMgr().getUserOnland()) {
			User user = action.getSharedPreferencesFilesMgr().getUserMini();
			comment.avatar_url = user.avatarUrl;
			comment.nickname = user.nickname;
		} else if (action.getSharedPreferencesFilesMgr().getUserOnland4Phone()) {
			PhoneUserMessage user = action.getSharedPreferencesFilesMgr()
					.getUserMini4PhoneMessage();
			comment.avatar_url = user.avatar_url;
			comment.nickname = user.nickname;
		}
		comment.user_id = action.getSharedPreferencesFilesMgr().getUserId();
		comment.istrue = false;
		// comment_id is fixed at -1 and istrue at false, and parentsComment is an empty list, so
		// it is never null in the returned object.
		comment.comment_id = -1;
		comment.parentsComment = new ArrayList<Commends>();

		// Must be set before returnResult, because returnResult calls finish(), whose override
		// would otherwise replace this result with an empty comment.
		submitted = true;
		returnResult(comment);
	}

	private void returnResult(Commends comment) {
		Intent argsIntent = null;
		if (option != null && option.equals("NewsContectActivity")) {
			argsIntent = new Intent();
			argsIntent.putExtra("fresh", freshNeeded);
			argsIntent.putExtra("mcommend", comment);
			// The caller matches result code 6 and finds the comment under "mcommend" and the flag
			// under "fresh".
			setResult(6, argsIntent);
		}
		finish();
	}

	@Override
	public void finish() {
		// On the cancel path the caller still gets code 6, with a Commends that carries only
		// parentId and has null content.
		if (!submitted && option != null) {
			if (option.equals("NewsContectActivity")) {
				Intent argsIntent = new Intent();
				argsIntent.putExtra("fresh", freshNeeded);
				Commends comment = new Commends();
				comment.parent_id = parentId;
				comment.content = null;
				argsIntent.putExtra("mcommend", comment);
				setResult(6, argsIntent);
			}
		}
		super.finish();
	}
}
