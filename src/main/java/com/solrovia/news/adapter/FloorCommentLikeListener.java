/*
 * Handles a tap on the like button of a reply inside a comment row. It sends the same likeComment
 * request as CommentLikeListener but updates the second pair, likeIconAlt and likeCountAlt, before
 * the request goes out. A FloorCommentLikeCallback puts that count back if the request fails.
 */
package com.solrovia.news.adapter;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.model.Entity.business.NetRequest.ReqHighPraiseOtherCommend;
import com.solrovia.model.Entity.business.NetRequest.ReqSeriesOfTwo;
import com.solrovia.news.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 点赞按钮点击事件监听器
 */
class FloorCommentLikeListener implements View.OnClickListener {

	final CommendAdapter owner;
	final CommentHolder holder;
	final Commends commends;

	FloorCommentLikeListener(CommendAdapter owner, CommentHolder holder, Commends commends) {
		this.owner = owner;
		this.holder = holder;
		this.commends = commends;
	}

	@Override
	public void onClick(View v) {

		// 更新点赞图标和点赞数
		holder.likeIconAlt.setImageResource(R.mipmap.thumb_press);
		// The stored likeCount stays unchanged, so a count of 2 shows as 3 and the callback can
		// restore 2.
		holder.likeCountAlt.setText((commends.likeCount + 1) + "");

		Toast toast = Toast.makeText(owner.context, "点赞成功", Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();

		// 发送点赞请求
		ReqSeriesOfTwo reqSeriesOfTwo = new ReqSeriesOfTwo();
		reqSeriesOfTwo.action = "likeComment";

		ReqHighPraiseOtherCommend reqHighPraiseOtherCommend = new ReqHighPraiseOtherCommend();
		reqHighPraiseOtherCommend.comment_id = commends.comment_id;
		reqHighPraiseOtherCommend.user_id = owner.coreAction.getSharedPreferencesFilesMgr().getUserId();
		// Local time of the tap, as text in the fixed yyyy-MM-dd HH:mm:ss form.
		reqHighPraiseOtherCommend.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		// The adapter's style value is what is sent as news_id.
		reqHighPraiseOtherCommend.news_id = owner.style;
		// The inner request travels as a JSON string in the params of the outer request.
		reqSeriesOfTwo.params = new Gson().toJson(reqHighPraiseOtherCommend);

		FloorCommentLikeCallback commentLikeCallback = new FloorCommentLikeCallback(this);
		owner.coreAction.getHighPraiseOtherCommend(reqSeriesOfTwo, commentLikeCallback);

	}
}
