/*
 * A single RecyclerView holder used for every news feed row. The constructor looks up each child
 * view by id once, and the adapter then fills those views and shows or hides them for each item.
 * findViewById returns null when an id is missing from the inflated layout, so only the fields
 * present in that row's layout are non-null. Any code that uses a field must know which layout the
 * row came from. Click listeners in this package, such as NewsItemClickListener and the radio icon
 * listeners, reach their handlers through the adapter rather than through this holder.
 */
package com.solrovia.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solrovia.news.R;

public class NewsFeedViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Adapter that created this holder, fixed at construction.
	 */
	final NewsAdapter adapter;
	/**
	 * Outer containers looked up as llyNews and llygif; either is null in a layout that lacks it.
	 */
	public LinearLayout newsLayout;
	public LinearLayout gifLayout;

	public LinearLayout itemLayout; // 新闻条目整体部分
	public TextView titleView; // 标题view
	public TextView labelView; // 标签view
	public TextView sourceView; // 来源view
	public TextView commentCountView; // 讨论数View
	public TextView readCountView; // 阅读数View
	public TextView publishTimeView; // 发表时间View
	public TextView abstractView; // 摘要View
	public TextView emptyView;
	public ImageView commentPhoto;
	public ImageView rightImage;
	public ImageView leftImage;
	/**
	 * The three ImageViews below are looked up separately by their own ids, not through this
	 * layout.
	 */
	public LinearLayout threeImagesLayout; // 三张图片部分
	public ImageView image0;
	public ImageView image1;
	public ImageView image2;
	public ImageView largeImage; // 大图
	public ImageView chooseNewsIcon; // 是否精选新闻的图标
	public ImageView avatar; // 头像
	public ImageView weixinIcon; // 微信图标
	public ImageView nextIcon; // 下一条图标
	public ImageView playIcon; // 播放图标
	public ImageView weiboIcon; // 微博图标
	public ImageView shareIcon; // 分享图标
	public ImageView closeIcon; // 关闭图标
	public ImageView stopIcon; // 暂停图标

	public TextView recommendTitle; // 推荐 标题
	public TextView recommendRole; // 推荐 地位
	public TextView recommendName; // 推荐 姓名
	public SeekBar voiceSeekBar; // 进度条
	public TextView newsIdView; // 新闻Id View
	public LinearLayout articleLayout; // 文章overview布局
	public LinearLayout infoLayout; // 文章其他信息布局
	/**
	 * These fields mirror the info views above under the _single ids, so the adapter can fill
	 * whichever set the inflated layout contains.
	 */
	public TextView labelSingleView; // 文章标签View,单条目
	public TextView sourceSingleView; // 文章来源View,单条目
	public TextView commentCountSingleView; // 文章讨论数View,单条目
	public TextView readCountSingleView; // 文章阅读数View,单条目
	public TextView publishTimeSingleView; // 文章发表时间View,单条目
	public ImageView commentPhotoSingle;
	public TextView newsIdSingleView; // 新闻Id View,单条目
	public LinearLayout infoLayoutSingle; // 文章其他信息布局,单条目
	public RelativeLayout radioLayout; // 语音条目整体部分
	public RelativeLayout recordInfoLayout;
	public TextView dividerView; // 分割线view
	/**
	 * A Fresco SimpleDraweeView, which loads and shows the image from a URI or controller set on
	 * it, not through an ImageView bitmap call.
	 */
	public SimpleDraweeView gifView; //播放gif动画图片

	/**
	 * Hides the base class's itemView field. Both point to the same view, because the constructor
	 * passes the argument to super and also assigns it here.
	 */
	public final View itemView;

	/**
	 * 构造函数 - 根据View的ID获取各子View并赋值
	 */
	public NewsFeedViewHolder(NewsAdapter adapter, View itemView) {

		// Must be the first statement; the base holder keeps itemView, which RecyclerView uses to
		// recycle and position the row.
		super(itemView);
		this.adapter = adapter;
		// Each lookup casts to a concrete view type, so a view with this id but a different type
		// in the layout throws ClassCastException at construction.
		newsLayout=(LinearLayout)itemView.findViewById(R.id.llyNews);
		gifLayout=(LinearLayout)itemView.findViewById(R.id.llygif);

		itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
		titleView = (TextView) itemView.findViewById(R.id.item_title);
		labelView = (TextView) itemView.findViewById(R.id.item_label);
		sourceView = (TextView) itemView.findViewById(R.id.item_source);
		commentCountView = (TextView) itemView.findViewById(R.id.comment_count);
		readCountView = (TextView) itemView.findViewById(R.id.read_count);
		publishTimeView = (TextView) itemView.findViewById(R.id.publish_time);
		abstractView = (TextView) itemView.findViewById(R.id.item_abstract);
		emptyView = (TextView) itemView.findViewById(R.id.tvEmpty);

		commentPhoto = (ImageView) itemView.findViewById(R.id.comment_photo);
		rightImage = (ImageView) itemView.findViewById(R.id.alone_right_image);
		leftImage = (ImageView) itemView.findViewById(R.id.alone_left_image);
		threeImagesLayout = (LinearLayout) itemView.findViewById(R.id.item_three_images_layout);
		image0 = (ImageView) itemView.findViewById(R.id.item_image_0);
		image1 = (ImageView) itemView.findViewById(R.id.item_image_1);
		image2 = (ImageView) itemView.findViewById(R.id.item_image_2);
		largeImage = (ImageView) itemView.findViewById(R.id.large_image);
		chooseNewsIcon = (ImageView) itemView.findViewById(R.id.imgVChooseNews);
		avatar = (ImageView) itemView.findViewById(R.id.avatar);
		weixinIcon = (ImageView) itemView.findViewById(R.id.imgVwexin);
		nextIcon = (ImageView) itemView.findViewById(R.id.imgVnext);
		playIcon = (ImageView) itemView.findViewById(R.id.imgVplay);
		weiboIcon = (ImageView) itemView.findViewById(R.id.imgVweibo);
		shareIcon = (ImageView) itemView.findViewById(R.id.imgVshare);
		closeIcon = (ImageView) itemView.findViewById(R.id.imgVclose);
		stopIcon = (ImageView) itemView.findViewById(R.id.imgVstop);

		recommendTitle = (TextView) itemView.findViewById(R.id.tvRtitle);
		recommendRole = (TextView) itemView.findViewById(R.id.tvRrole);
		recommendName = (TextView) itemView.findViewById(R.id.tvRname);
		voiceSeekBar = (SeekBar) itemView.findViewById(R.id.voice_seekbar);
		// newsIdView and newsIdSingleView are looked up under the test4NewsId ids.
		newsIdView = (TextView) itemView.findViewById(R.id.test4NewsId);
		articleLayout = (LinearLayout) itemView.findViewById(R.id.article_layout);
		infoLayout = (LinearLayout) itemView.findViewById(R.id.info_layout);
		labelSingleView = (TextView) itemView.findViewById(R.id.item_label_single);
		sourceSingleView = (TextView) itemView.findViewById(R.id.item_source_single);
		commentCountSingleView = (TextView) itemView.findViewById(R.id.comment_count_single);
		readCountSingleView = (TextView) itemView.findViewById(R.id.read_count_single);
		publishTimeSingleView = (TextView) itemView.findViewById(R.id.publish_time_single);
		commentPhotoSingle = (ImageView) itemView.findViewById(R.id.comment_photo_single);
		newsIdSingleView = (TextView) itemView.findViewById(R.id.test4NewsId_single);
		infoLayoutSingle = (LinearLayout) itemView.findViewById(R.id.info_layout_single);

		// These two containers are RelativeLayouts, unlike the LinearLayout containers above, so
		// the casts must match the layout's actual types.
		radioLayout = (RelativeLayout) itemView.findViewById(R.id.rlyRedio);
		recordInfoLayout = (RelativeLayout) itemView.findViewById(R.id.llyRecordInfo);

		dividerView = (TextView) itemView.findViewById(R.id.item_divider);

		gifView=(SimpleDraweeView)itemView.findViewById(R.id.my_gif);

		// Assigned last; the lookups above read the constructor argument, not this field.
		this.itemView = itemView;

	}

}
