/*
 * RecyclerView adapter for the news feed. Each row inflates news_list_item, and bindNewsItem
 * chooses which of the holder's alternative layouts to show from the item's image_type, the stored
 * preferences and the network state. The theme, text size, photo mode and last-read records are
 * read from the preferences manager on every bind. A valid radio item (type 5) becomes
 * currentHolder and currentNews, which ButtonStateHandler then updates through messageHandler.
 * roleIndex and viewState are static, so every adapter instance shares them. Clicks become
 * listener objects that post either to messageHandler or to the parentHandler supplied by the
 * screen.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.elrinix.appbase.utils.NetworkUtil;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.MainActivity;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.ImageUrlUtils;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	Context context;
	private List<News> newsList;
	private LayoutInflater inflater = null;
	protected ImageLoader imageLoader;
	Handler parentHandler;
	/**
	 * Index of the radio role on screen. It is static and outlives rebinding, so bindNewsItem
	 * resets it when it is past the current item's list.
	 */
	static int roleIndex = 0;
	/**
	 * Button state written by ButtonStateHandler: -1 before any change, 0 or 1 when next is
	 * offered, 6 when play is offered.
	 */
	static int viewState = -1;
	/**
	 * Taken from the application singleton when the adapter is built; used for every preference
	 * read and for the per-channel read-id lists.
	 */
	CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
	/**
	 * Tested in bindNewsItem: -2 shows the read time instead of the import time, below 2 hides the
	 * last-read bar, and above 1 colors read titles.
	 */
	private short listMode = 2;
	/**
	 * When true, each row shows a choose icon backed by favoriteIds.
	 */
	private boolean favoriteEnabled = false;
	private int sourceType = 0;
	private int pageIndex = 0;
	/**
	 * Ids chosen as favorites; read while binding and changed by FavoriteClickListener.
	 */
	ArrayList<Integer> favoriteIds = new ArrayList<Integer>();
	/**
	 * Effective layout type of the row being bound; it is overwritten on each bind.
	 */
	private String imageType = null;
	/**
	 * Row that holds the last-read marker, where 0 means none found yet. It can only move to an
	 * equal or smaller position, so the marker stays on the topmost matching row.
	 */
	private int highlightPosition = 0;
	/**
	 * When false, image slots get a flat gray background instead of a loaded image.
	 */
	private boolean loadImages = true;

	DisplayImageOptions imageOptions;
	private DisplayImageOptions largeImageOptions;
	private DisplayImageOptions defaultOptions;

	public final int viewTypeTwo = 2;
	public final int viewTypeThree = 3;
	public final int viewTypeFour = 4;

	/**
	 * When non-null, the first occurrence of this word in a title is drawn in red.
	 */
	private String keyword;// 搜索词

	/**
	 * Keeps the caller's list reference itself, so later changes to that list reach the adapter
	 * only after a notify such as setNewsList or replaceNews. The three display option sets are
	 * fetched once here.
	 */
	public NewsAdapter(Context context, List<News> newsList,
			Handler parentHandler, int sourceType, int pageIndex,
			ImageLoader imageLoader) {
		this.context = context;
		this.newsList = newsList;
		this.parentHandler = parentHandler;
		this.pageIndex = pageIndex;
		this.sourceType = sourceType;
		this.imageLoader = imageLoader;

		inflater = LayoutInflater.from(context);
		imageOptions = DisplayOptionsFactory.getImageOptions();
		largeImageOptions = DisplayOptionsFactory.getLargeImageOptions();
		defaultOptions = DisplayOptionsFactory.getDefaultOptions();
	}

	/**
	 * Position of the last radio item bound, or 0 until one is bound.
	 */
	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setLoadImages(boolean loadImages) {
		this.loadImages = loadImages;
	}

	/**
	 * viewType is ignored: every row uses one layout and switches its parts while binding.
	 */
	public NewsFeedViewHolder createItemHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate(
				R.layout.news_list_item, parent, false);
		NewsFeedViewHolder viewHolder = new NewsFeedViewHolder(this, view);
		return viewHolder;
	}
	/**
	 * 当前电台条目的视图和新闻
	 */
	NewsFeedViewHolder currentHolder;
	News currentNews;

	private boolean pending = false;
	private int selectedPosition = 0;

	/**
	 * Holders are recycled, so each visibility, text and color must be set again here for every
	 * item, or values from the previous item would remain. New listeners are created on each bind
	 * and capture this item and its position.
	 */
	public void bindNewsItem(NewsFeedViewHolder holder, int position) {
		News news = newsList.get(position);
		// Only the first row shows the empty spacer.
		if (position == 0) {
			holder.emptyView.setVisibility(View.VISIBLE);
		} else {
			holder.emptyView.setVisibility(View.GONE);
		}
		// These are reset to visible first; the image-type branches below hide the variants they
		// do not use.
		holder.infoLayout.setVisibility(View.VISIBLE);
		holder.infoLayoutSingle.setVisibility(View.VISIBLE);
		holder.labelView.setVisibility(View.VISIBLE);
		holder.labelSingleView.setVisibility(View.VISIBLE);

		coreAction.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			holder.labelView
					.setBackgroundResource(R.drawable.item_text_label_night);
		} else {
			holder.labelView.setBackgroundResource(R.drawable.item_text_label);
		}
		holder.commentPhoto.setVisibility(View.VISIBLE);
		holder.commentPhotoSingle.setVisibility(View.VISIBLE);
		// With no comments the row shows the read count; with comments it shows only the comment
		// count and blanks the read count.
		if (news.comment_count == 0) {
			holder.commentCountView.setText("");
			holder.commentCountSingleView.setText("");
			holder.commentPhoto.setVisibility(View.GONE);
			holder.commentPhotoSingle.setVisibility(View.GONE);
			// Rounded up, so a browse count of 12.3 shows as 13; zero or less leaves the text
			// blank.
			int browse_count = (int) Math.ceil(news.browse_count);
			if (browse_count > 0) {
				holder.readCountView.setText("阅读" + browse_count);
				holder.readCountSingleView.setText("阅读" + browse_count);
				coreAction.getSharedPreferencesSingleFileMgr();
				if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
					holder.readCountView.setTextColor(context.getResources()
							.getColor(R.color.jijian_text_normal_2));// 白天夜间切换
					holder.readCountSingleView.setTextColor(context
							.getResources()
							.getColor(R.color.jijian_text_normal_2));// 白天夜间切换
				} else {
					holder.readCountView.setTextColor(context.getResources()
							.getColor(R.color.c));
					holder.readCountSingleView.setTextColor(context
							.getResources().getColor(R.color.c));
				}
			} else {
				holder.readCountView.setText("");
				holder.readCountSingleView.setText("");
			}
		} else {
			holder.readCountView.setText("");
			holder.readCountSingleView.setText("");
			holder.commentCountView.setText("评论" + news.comment_count);
			holder.commentCountSingleView.setText("评论" + news.comment_count);
			coreAction.getSharedPreferencesSingleFileMgr();
			if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
				holder.commentCountView.setTextColor(context.getResources()
						.getColor(R.color.jijian_text_normal_2));// 白天夜间切换
				holder.commentCountSingleView.setTextColor(context
						.getResources().getColor(R.color.jijian_text_normal_2));// 白天夜间切换
			} else {
				holder.commentCountView.setTextColor(context.getResources()
						.getColor(R.color.c));
				holder.commentCountSingleView.setTextColor(context
						.getResources().getColor(R.color.c));
			}
		}

		// Places the last-read bar on the item whose id matches the stored 'record' id when
		// channelId is 0, or the 'channel'+channelId id otherwise. Row 0 and page 0 are excluded.
		// Example: a match at position 5 sets highlightPosition to 5; a later match at 8 fails 5
		// >= 8 and stays hidden, while one at 3 passes and moves the marker to 3.
		if ((channelId == 0)
				&& (news.news_id == coreAction.getSharedPreferencesSingleFileMgr()
						.getInt("record", 0) && position != 0 && pageIndex != 0)
				&& (highlightPosition == 0 ? true : highlightPosition >= position)) {
			// 只取屏幕上第一个高亮显示，第一条不显示高亮效果
			highlightPosition = position;
			// At position 1 the marker position is recorded but the bar stays hidden.
			if (position == 1) {
				holder.recordInfoLayout.setVisibility(View.GONE);
			} else {
				holder.recordInfoLayout.setVisibility(View.VISIBLE);
			}
		} else if ((channelId != 0)
				&& (news.news_id == coreAction
						.getSharedPreferencesSingleFileMgr().getInt(
								"channel" + channelId, 0) && position != 0 && pageIndex != 0)
				&& (highlightPosition == 0 ? true : highlightPosition >= position)) {
			// 只取屏幕上第一个高亮显示，第一条不显示高亮效果
			highlightPosition = position;
			holder.recordInfoLayout.setVisibility(View.VISIBLE);
		} else {
			holder.recordInfoLayout.setVisibility(View.GONE);
		}

		// Overrides both branches above.
		if (listMode < 2)
			holder.recordInfoLayout.setVisibility(View.GONE);

		coreAction.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			holder.dividerView
					.setBackgroundResource(R.drawable.dotted_line_list_night);
		} else {
			holder.dividerView.setBackgroundResource(R.drawable.dotted_line_list);
		}

		// A label shows only when level_name is set; level 1 hides it on every row except the
		// first.
		if (!TextUtils.isEmpty(news.level_name)) {
			holder.labelView.setText(news.level_name);
			holder.labelSingleView.setText(news.level_name);
			if (news.level == 1 && position != 0) {
				holder.labelView.setVisibility(View.GONE);
				holder.labelSingleView.setVisibility(View.GONE);
			}
		} else {
			holder.labelView.setVisibility(View.GONE);
			holder.labelSingleView.setVisibility(View.GONE);
		}
		holder.titleView.setText(news.title);
		// media_name must be non-null; an empty value is replaced by a fixed source label.
		holder.sourceView
				.setText(news.media_name.equals("") ? "示例资讯" : news.media_name);
		holder.sourceSingleView
				.setText(news.media_name.equals("") ? "示例资讯" : news.media_name);
		if (listMode == -2) {
			holder.publishTimeView.setText(DateUtils.shortTimeAgo(news
					.user_readTime));
			holder.publishTimeSingleView.setText(DateUtils.shortTimeAgo(news
					.user_readTime));
		} else {
			holder.publishTimeView.setText(DateUtils.shortTimeAgo(news
					.import_time));
			holder.publishTimeSingleView.setText(DateUtils.shortTimeAgo(news
					.import_time));
		}
		// news_id
		holder.newsIdView.setText("new_Id:" + news.news_id);
		holder.newsIdSingleView.setText("new_Id:" + news.news_id);

		coreAction.getSharedPreferencesSingleFileMgr();
		if (SharedPreferencesMgr.getInt("theme", 0) == 1) {
			holder.sourceView.setTextColor(context.getResources().getColor(
					R.color.jijian_text_normal_2));// 白天夜间切换
			holder.sourceSingleView.setTextColor(context.getResources()
					.getColor(R.color.jijian_text_normal_2));// 白天夜间切换
			holder.publishTimeView.setTextColor(context.getResources().getColor(
					R.color.jijian_text_normal_2));
			holder.publishTimeSingleView.setTextColor(context.getResources()
					.getColor(R.color.jijian_text_normal_2));
			holder.newsIdView.setTextColor(context.getResources().getColor(
					R.color.jijian_text_normal_2));
			holder.newsIdSingleView.setTextColor(context.getResources()
					.getColor(R.color.jijian_text_normal_2));
		} else {
			holder.sourceView.setTextColor(context.getResources().getColor(
					R.color.c));
			holder.sourceSingleView.setTextColor(context.getResources()
					.getColor(R.color.c));
			holder.publishTimeView.setTextColor(context.getResources().getColor(
					R.color.c));
			holder.publishTimeSingleView.setTextColor(context.getResources()
					.getColor(R.color.c));
			holder.newsIdView.setTextColor(context.getResources().getColor(
					R.color.c));
			holder.newsIdSingleView.setTextColor(context.getResources()
					.getColor(R.color.c));
		}

		// 收藏
		if (favoriteEnabled) {
			holder.chooseNewsIcon.setVisibility(View.VISIBLE);
			Integer newsId = news.news_id;
			if (favoriteIds.contains(newsId)) {
				holder.chooseNewsIcon.setImageResource(R.mipmap.cycle_red);
			} else {
				holder.chooseNewsIcon.setImageResource(R.mipmap.cycle_gray);
			}
			holder.chooseNewsIcon.setOnClickListener(new FavoriteClickListener(
					this, news, holder));
		} else {
			holder.chooseNewsIcon.setVisibility(View.GONE);
		}

		coreAction.getSharedPreferencesSingleFileMgr();
		// Only the large-text setting changes the title size and line limit.
		if (SharedPreferencesMgr.getInt("textsize", 0) == 1) {
			holder.titleView.setTextSize(26);
			holder.titleView.setMaxLines(3);
		}
		//设置关键字的颜色

		if (keyword != null) {
			// Built from the title set above, so an index found in news.title matches the text;
			// only the first occurrence is colored.
			SpannableStringBuilder builder = new SpannableStringBuilder(
					holder.titleView.getText().toString());
			int index = news.title.indexOf(keyword);
			if (index >= 0) {
				ForegroundColorSpan redSpan = new ForegroundColorSpan(
						Color.RED);
				builder.setSpan(redSpan, index, index + keyword.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.titleView.setText(builder);

			}

		}

		AnimationSet anim = new AnimationSet(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		alphaAnimation.setDuration(500);
		anim.addAnimation(alphaAnimation);

		coreAction.getSharedPreferencesSingleFileMgr();
		// A photo setting of 1 forces every row into the text-only type "0"; otherwise the item's
		// own image_type decides.
		if (SharedPreferencesMgr.getInt("photo", 0) == 1) {
			imageType = "0";
		} else {
			imageType = news.image_type;
		}
		// Type 1 shows a single image on the right: the full image on Wi-Fi and small_image
		// otherwise. The tag records which URL was requested.
		if ("1".equals(imageType)) {
			holder.threeImagesLayout.setVisibility(View.GONE);
			holder.largeImage.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.VISIBLE);
			holder.leftImage.setVisibility(View.GONE);
			if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
				holder.rightImage.setTag(news.image);
				if (loadImages) {
					imageLoader.displayImage(news.image, holder.rightImage,
							imageOptions);
				} else {
					holder.rightImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			} else {
				holder.rightImage.setTag(news.small_image);
				if (loadImages) {
					imageLoader.displayImage(news.small_image,
							holder.rightImage, imageOptions);
				} else {
					holder.rightImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			}
		} else if ("4".equals(imageType)) {
			// Type 4 shows one large image: on Wi-Fi the image URL has "&mode=1" appended,
			// otherwise small_image is used.
			holder.threeImagesLayout.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.GONE);
			holder.leftImage.setVisibility(View.GONE);
			holder.infoLayoutSingle.setVisibility(View.GONE);
			holder.largeImage.setVisibility(View.VISIBLE);
			if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
				if (loadImages) {
					imageLoader.displayImage(news.image
							+ "&mode=1", holder.largeImage, imageOptions);
				} else {
					holder.largeImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			} else {
				if (loadImages) {
					imageLoader.displayImage(news.small_image,
							holder.largeImage, imageOptions);
				} else {
					holder.largeImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			}
		} else if ("3".equals(imageType)) {
			holder.largeImage.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.GONE);
			holder.infoLayoutSingle.setVisibility(View.GONE);
			holder.threeImagesLayout.setVisibility(View.VISIBLE);
			// When images load, the split result must have at least two entries, because indexes 0
			// and 1 are read. The first of the three slots shows news.image.
			String[] IMAGE_PATHS = ImageUrlUtils.splitImageUrls(news.images_path);
			if (loadImages) {
				imageLoader.displayImage(news.image, holder.image0, imageOptions);

				imageLoader.displayImage(IMAGE_PATHS[0], holder.image1,
						imageOptions);
				imageLoader.displayImage(IMAGE_PATHS[1], holder.image2,
						imageOptions);
			} else {
				holder.image0.setBackgroundColor(Color.parseColor("#C9C9C9"));
				holder.image1.setBackgroundColor(Color.parseColor("#C9C9C9"));
				holder.image2.setBackgroundColor(Color.parseColor("#C9C9C9"));
			}
		} else if ("100".equals(imageType)) {
			// Type 100 shows a single image on the left, loaded with largeImageOptions, with the
			// same Wi-Fi rule as type 1.
			holder.threeImagesLayout.setVisibility(View.GONE);
			holder.largeImage.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.GONE);
			holder.leftImage.setVisibility(View.VISIBLE);
			if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
				holder.leftImage.setTag(news.image);
				if (loadImages) {
					imageLoader.displayImage(news.image, holder.leftImage,
							largeImageOptions);
				} else {
					holder.leftImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			} else {
				holder.leftImage.setTag(news.small_image);
				if (loadImages) {
					imageLoader.displayImage(news.small_image, holder.leftImage,
							largeImageOptions);
				} else {
					holder.leftImage.setBackgroundColor(Color
							.parseColor("#C9C9C9"));
				}
			}
		} else if ("0".equals(imageType)) {
			// Type 0 is text only: every image view is hidden.
			holder.largeImage.setVisibility(View.GONE);
			holder.rightImage.setVisibility(View.GONE);
			holder.leftImage.setVisibility(View.GONE);
			holder.threeImagesLayout.setVisibility(View.GONE);
			holder.infoLayoutSingle.setVisibility(View.GONE);
			holder.infoLayout.setVisibility(View.VISIBLE);
		}

		//GIF效果
		if ("6".equals(imageType)) {
			// Type 6 replaces the news and radio layouts with an auto-playing animated image
			// loaded through Fresco; its aspect ratio is parsed from image_rate.
			holder.newsLayout.setVisibility(View.GONE);
			holder.radioLayout.setVisibility(View.GONE);
			holder.gifLayout.setVisibility(View.VISIBLE);
			Uri uri = Uri.parse(news.image);
			AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
					.setUri(uri).setAutoPlayAnimations(true).build();
			holder.gifView.setController(controller);
			holder.gifView.setAspectRatio(ImageUrlUtils.parseLeadingFloat(news.image_rate));
		}
		//数字电台
		else if ("5".equals(imageType)
				&& !(news.share_urls == null || news.target_urls == null
						|| news.avatar_urls == null || news.nicknames == null
						|| news.roles == null || news.nicknames.size() == 0
						|| news.nicknames.size() != news.roles.size()
						|| news.nicknames.size() != news.avatar_urls.size()
						|| news.target_urls.size() != news.share_urls.size() || news.nicknames
						.size() != news.target_urls.size())) {
			// Type 5 becomes a radio card only when all five lists are present, nicknames is
			// non-empty and all five lists have the same size; otherwise the row falls back to the
			// normal news layout below.
			holder.newsLayout.setVisibility(View.GONE);
			holder.gifLayout.setVisibility(View.GONE);
			holder.radioLayout.setVisibility(View.VISIBLE);

			// ButtonStateHandler and getSelectedPosition read these fields; binding a later radio
			// item replaces them.
			currentHolder = holder;
			currentNews = news;
			selectedPosition = position;
			// roleIndex is static and may come from an item with more roles, so it is reset to 0
			// when it is past this item's list.
			if (roleIndex >= news.nicknames.size()) roleIndex = 0;
			holder.recommendRole.setText(news.roles.get(roleIndex));
			holder.recommendName.setText(news.nicknames.get(roleIndex));
			holder.recommendTitle.setText(news.title);
			imageLoader.displayImage(news.avatar_urls.get(roleIndex),
					holder.avatar, imageOptions);

			if (context instanceof MainActivity) {// 电台只在主界面播放
			((MainActivity) context).setMusicLists(news.nicknames, news.roles,
					news.avatar_urls, news.target_urls);
			((MainActivity) context).bindViews(holder.recommendRole,
					holder.recommendName, holder.avatar, messageHandler);
			// Queued after MainActivity has received the views and this handler, so code 10 later
			// redraws play and next from the shared viewState.
			messageHandler.sendEmptyMessage(10);
			((MainActivity) context).hideRedioControl();
			((MainActivity) context).startMusicService();
			}

		} else {
			holder.newsLayout.setVisibility(View.VISIBLE);
			holder.radioLayout.setVisibility(View.GONE);
			holder.gifLayout.setVisibility(View.GONE);
		}

		// Read ids are stored separately for each channel_id.
		List<Integer> readeds = new ArrayList<Integer>();
		readeds = coreAction.getSharedPreferencesFilesMgr().getReadeds(
				news.channel_id);

		coreAction.getSharedPreferencesSingleFileMgr();
		// Unread titles get the theme's normal color: normal_2 for theme 1 and e for theme 0. Read
		// titles, or unread titles under any other theme value, get n when listMode is above 1.
		if (((SharedPreferencesMgr.getInt("theme", 0)) == 1)
				&& (!readeds.contains(news.news_id))) {
			holder.titleView.setTextColor(this.context.getResources().getColor(
					R.color.jijian_text_normal_2));// 白天夜间切换
		} else {
			coreAction.getSharedPreferencesSingleFileMgr();
			if ((SharedPreferencesMgr.getInt("theme", 0)) == 0
					&& (!readeds.contains(news.news_id))) {
				holder.titleView.setTextColor(this.context.getResources().getColor(
						R.color.e));
			} else if ((this.listMode > 1)) {
				holder.titleView.setTextColor(this.context.getResources().getColor(
						R.color.n));
			}
		}
		if ((readeds.contains(news.news_id)) && (this.listMode > 1)) {
			holder.titleView.setTextColor(this.context.getResources().getColor(
					R.color.n));
		}

		// shareIcon gets a no-op listener, closeIcon posts code 5 and stopIcon posts code 6 to
		// messageHandler.
		holder.articleLayout.setOnClickListener(new NewsClickListener(this,
				news, holder, position));
		holder.gifLayout.setOnClickListener(new NewsItemClickListener(this,
				news, position));
		holder.recordInfoLayout.setOnClickListener(new LastReadRefreshClickListener(
				this));
		holder.playIcon.setOnClickListener(new RadioPlayClickListener(this));
		holder.nextIcon.setOnClickListener(new RadioNextClickListener(this));
		holder.weixinIcon.setOnClickListener(new WeixinIconClickListener(this));
		holder.weiboIcon.setOnClickListener(new WeiboIconClickListener(this));
		holder.shareIcon.setOnClickListener(new EmptyClickListener(this));
		holder.closeIcon.setOnClickListener(new SwitchClickListener(this));
		holder.stopIcon.setOnClickListener(new CloseClickListener(this));
	}

	/**
	 * Created during field initialization, before the constructor body runs.
	 */
	Handler messageHandler = new ButtonStateHandler(this);

	/**
	 * Stays -1 until setChannelId is called; 0 selects the 'record' last-read key, and any other
	 * value, including -1, selects the 'channel'+id key.
	 */
	private int channelId = -1;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty.
		return newsList != null ? newsList.size() : 0;
	}

	Uri placeholderUri = Uri
			.parse("http://img.huofar.com/data/jiankangrenwu/shizi.gif");

	/**
	 * An index past the end is ignored; otherwise only that row is rebound.
	 */
	public void replaceNews(News news, int index) {
		if (newsList != null && newsList.size() > index) {
			newsList.set(index, news);
			notifyItemChanged(index);
		}

	}

	//加载更多：列表从start起为新追加的新闻
	public void setNewsList(List<News> newsList, int start) {
		// The new list must keep the old items below start. For example, with 20 old items and a
		// 30-item list passed with start 20, rows 20 to 29 are announced as inserted.
		this.newsList = newsList;
		notifyItemRangeInserted(start, newsList.size() - start);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// onCreateViewHolder only returns holders from createItemHolder, so this cast holds.
		bindNewsItem((NewsFeedViewHolder) viewHolder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemHolder(parent, viewType);
	}

}
