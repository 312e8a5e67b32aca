/*
 * List adapter for replies to the user's comments. Each row shows the replier's avatar, nickname
 * and relative time, and a line quoting the parent comment. The text colour comes from the stored
 * theme, but colour c replaces it when hasRead is 1. Rows reuse a CommendHolder kept in the view
 * tag, and each bind attaches a CommendItemClickListener, which greys the row and posts the reply
 * to the Handler given at construction.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 我的评论的Adapter
 * 
 * 
 */
public class UnreadCommendsAdapter extends BaseAdapter {

	private List<Commends> commends;
	// 布局文件Id
	private int layoutId;

	/**
	 * context and handler are package-visible because CommendItemClickListener reads them to pick
	 * the colour and post its message.
	 */
	Context context;
	Handler handler;
	/**
	 * 图片加载类
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	private CoreAction coreAction;

	private DisplayImageOptions displayOptions;

	public UnreadCommendsAdapter(Context context, List<Commends> commends, int layoutId, Handler handler) {
		this.context = context;
		this.commends = commends;
		this.layoutId = layoutId;
		this.handler = handler;
		this.coreAction = IIMNapplication.getInstance().getCoreAction();

		// Built once and reused for every avatar request this adapter makes.
		displayOptions = DisplayOptionsFactory.createOptions();
	}

	@Override
	public int getCount() {
		return this.commends != null ? this.commends.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return this.commends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CommendHolder holder;
		// Only new rows are inflated. Recycled rows get their holder back from the tag, so each
		// view must be set on every bind or it keeps the previous reply's data.
		if (convertView == null) {
			convertView = View.inflate(context, layoutId, null);
			holder = new CommendHolder(this);

			holder.avatarView = (ImageView) convertView.findViewById(R.id.imgVunreadcommenderAvatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.tvUnreadCommenderName);
			holder.timeView = (TextView) convertView.findViewById(R.id.tvUnreadcommendedTime);
			holder.contentView = (TextView) convertView.findViewById(R.id.tvUnreadCommend);
			holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.rlyUnreadCommendItem);

			convertView.setTag(holder);
		} else {
			holder = (CommendHolder) convertView.getTag();
		}

		Commends commend = commends.get(position);

		imageLoader.displayImage(commend.avatar_url + "?t=1", holder.avatarView, displayOptions);
		holder.nameView.setText(commend.nickname);
		holder.timeView.setText(DateUtils.timeAgo(commend.create_time));

		// Requires parent_comment to be non-null for every reply in the list.
		holder.contentView.setText("回复了您的评论【" + commend.parent_comment.content + "】");
		
		SharedPreferencesMgr sharedPreferencesMgr = coreAction.getSharedPreferencesSingleFileMgr();
		int theme = sharedPreferencesMgr.getInt("theme", 0);
		// The theme colour is set first and the read check comes after, so a read row ends up in
		// colour c whatever the theme. For example, theme 1 with hasRead 1 gives c, not a.
		if (theme == 1) {
			holder.contentView.setTextColor(context.getResources().getColor(
					R.color.a));
		} else {
			holder.contentView.setTextColor(context.getResources().getColor(
					R.color.e));
		}
		if (commend.hasRead == 1) {
			holder.contentView.setTextColor(context.getResources().getColor(
					R.color.c));
		}
		// A new listener on each bind replaces the one set for the row's previous reply.
		holder.itemLayout.setOnClickListener(new CommendItemClickListener(this, holder, commend));

		return convertView;
	}

}
