/*
 * Binds news entities into news_list_item rows, setting counts, the last-read marker, labels, the
 * selection icon, title text and color, source, time and one of four image layouts for each item.
 * Each bind reads several preference values through coreAction: text size, no-image mode, theme
 * and the channel's list of read news ids. Click listeners created in each bind share this
 * adapter's context, coreAction, handler and likedNewsIds, so reading an article or tapping the
 * marker reaches the caller through the handler. Because holders are recycled, the bind first
 * makes views visible and then hides what each item does not use.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.graphics.Color;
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

import com.elrinix.appbase.utils.NetworkUtil;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.News;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.upload.ImageUrlUtils;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter {
    Context context;
    private List<News> newsList;

    private LayoutInflater inflater = null;
    Handler handler;
    private DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
    /**
     * Values below 2 hide the last-read marker; only values above 1 turn the titles of read news
     * to color c.
     */
    private short listType = 2;
    /**
     * When true, each row shows the selection icon, whose state comes from likedNewsIds.
     */
    boolean showLike = false;
    private int counter = 0;
    /**
     * Shared with NewsLikeClickListener, which adds and removes ids; rebinding reads it to restore
     * each icon.
     */
    ArrayList<Integer> likedNewsIds = new ArrayList<Integer>(); //存新闻ID，判断新闻是否被选中
    /**
     * Overwritten on every bind: it holds "0" in no-image mode and the item's image_type
     * otherwise.
     */
    private String currentImageType = null;//用于加载图片
    /**
     * Position at which the last-read marker was first shown; 0 means it has not been shown yet.
     */
    private int firstPosition = 0;
    //搜刮关键词
    String searchKey;
    /**
     * When false, image views get a flat placeholder colour instead of a download.
     */
    private boolean loadImages = true;

    public NewsListAdapter(Context context
            , List<News> newsList
            , Handler handler
            , short listType) {
        this.context = context;
        this.newsList = newsList;
        this.handler = handler;

        this.listType = listType;
        this.inflater = LayoutInflater.from(context);
        this.displayOptions = DisplayOptionsFactory.create();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNewsHolder(parent, viewType);
    }

    public NewsViewHolder createNewsHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the row
        // still takes the parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.news_list_item, parent, false);
        return new NewsViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((NewsViewHolder) holder, position);
    }

    public void bindViewHolder(final NewsViewHolder holder, final int position) {

        final News news = newsList.get(position);

        // A recycled holder may carry views hidden by an earlier item, so every optional view is
        // made visible first and hidden again below as needed.
        holder.infoLayout.setVisibility(View.VISIBLE);
        holder.infoLayoutSingle.setVisibility(View.VISIBLE);
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.labelView.setVisibility(View.VISIBLE);
        holder.labelSingleView.setVisibility(View.VISIBLE);

        holder.commentPhoto.setVisibility(View.VISIBLE);
        holder.commentPhotoSingle.setVisibility(View.VISIBLE);

        SharedPreferencesMgr sharedPreferencesSingleFileMgr;
        // With no comments the row shows the read count; with any comments it shows the comment
        // count and blanks the read count.
        if (news.comment_count == 0) {
            holder.commentCountView.setText("");
            holder.commentCountSingleView.setText("");
            holder.commentPhoto.setVisibility(View.GONE);
            holder.commentPhotoSingle.setVisibility(View.GONE);

            // Math.ceil rounds up, so a browse count of 12.3 shows as 13, while 0 or less leaves
            // the text empty.
            int browseCountNum = (int) Math.ceil(news.browse_count);
            if (browseCountNum > 0) {
                holder.readCountView.setText("阅读" + browseCountNum);
                holder.readCountSingleView.setText("阅读" + browseCountNum);
            } else {
                holder.readCountView.setText("");
                holder.readCountSingleView.setText("");
            }
        } else {
            holder.readCountView.setText("");
            holder.readCountSingleView.setText("");

            holder.commentCountView.setText("评论" + news.comment_count);
            holder.commentCountSingleView.setText("评论" + news.comment_count);
        }

        //是否显示"查看上次读到这儿"
        //sp文件只存放上次的新闻id
        sharedPreferencesSingleFileMgr = coreAction.getSharedPreferencesSingleFileMgr();
        // The marker applies when this item is the last-read news saved for its channel or the
        // globally recorded one; missing keys read as 0.
        if (news.news_id == SharedPreferencesMgr.getInt("channel" + news.channel_id, 0) || news.news_id == coreAction.getSharedPreferencesSingleFileMgr().getInt("record", 0)) {

            // The marker never shows on the top row, and once it has shown at some position,
            // matches further down stay hidden. For example, showing at 5 sets firstPosition to 5;
            // a match bound at 8 is then hidden, while one at 3 is shown and becomes the new
            // first.
            if (position == 0 || (firstPosition != 0 && firstPosition < position)) {
                holder.recordInfoLayout.setVisibility(View.GONE);
            } else {
                firstPosition = position;//存起来，下次比较
                //频道id为0且位置为1时,不显示"查看上次读到这里"
                if (news.channel_id == 0 && position == 1) {
                    holder.recordInfoLayout.setVisibility(View.GONE);
                } else {
                    holder.recordInfoLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.recordInfoLayout.setVisibility(View.GONE);
        }
        // Runs after the checks above, so lists with listType below 2 never show the marker.
        if (listType < 2) {
            holder.recordInfoLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(news.level_name)) {
            holder.labelView.setText(news.level_name);
            holder.labelSingleView.setText(news.level_name);

            // Level 1 labels appear only on the first row.
            if (news.level == 1 && position != 0) {
                holder.labelView.setVisibility(View.GONE);
                holder.labelSingleView.setVisibility(View.GONE);
            }

        } else {
            holder.labelView.setVisibility(View.GONE);
            holder.labelSingleView.setVisibility(View.GONE);
        }

        if (showLike == true) {
            holder.chooseIcon.setVisibility(View.VISIBLE);
            final Integer news_id = news.news_id;
            if (likedNewsIds.contains(news_id)) {
                holder.chooseIcon.setImageResource(R.mipmap.cycle_red);
            } else {
                holder.chooseIcon.setImageResource(R.mipmap.cycle_gray);
            }

            holder.chooseIcon.setOnClickListener(new NewsLikeClickListener(this, news, holder));
        } else {
            holder.chooseIcon.setVisibility(View.GONE);
        }

        sharedPreferencesSingleFileMgr = coreAction.getSharedPreferencesSingleFileMgr();
        // A value of 1 enlarges the title to 26 and allows three lines; other values leave the
        // size as it was.
        int isBig = sharedPreferencesSingleFileMgr.getInt("textsize", 0);
        if (isBig == 1) {
            holder.titleView.setTextSize(26);
            holder.titleView.setMaxLines(3);
        }

        holder.titleView.setText(news.title);
        //判断是否是搜索页面，高亮显示搜索文字
        if (searchKey != null) {
            // Only the first occurrence is highlighted in red: for title "Hello world" and key
            // "world", indexOf gives 6 and the span covers characters 6 to 11.
            SpannableStringBuilder style = new SpannableStringBuilder(holder.titleView.getText().toString());
            int index = news.title.indexOf(searchKey);
            if (index >= 0) {
                style.setSpan(new ForegroundColorSpan(0xffff0000), index, index + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.titleView.setText(style);
            }
        }
        // An empty media name falls back to a fixed default source text.
        holder.sourceView.setText(news.media_name.equals("") ? "示例资讯" : news.media_name);
        holder.sourceSingleView.setText(news.media_name.equals("") ? "示例资讯" : news.media_name);

        holder.publishTimeView.setText(DateUtils.shortTimeAgo(news.import_time));
        holder.publishTimeSingleView.setText(DateUtils.shortTimeAgo(news.import_time));

        holder.newsIdView.setText("new_Id:" + news.news_id);
        holder.newsIdSingleView.setText("new_Id:" + news.news_id);

        // 初始化动画集
        AnimationSet animationSet = new AnimationSet(true);
        // 透明度动画效果
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        animationSet.addAnimation(alphaAnimation);

        //判断是否是无图模式
        sharedPreferencesSingleFileMgr = coreAction.getSharedPreferencesSingleFileMgr();
        int photoType = sharedPreferencesSingleFileMgr.getInt("photo", 0);
        // No-image mode forces type "0", which matches none of the image branches and ends in the
        // text-only layout.
        if (photoType == 1) {
            currentImageType = "0";//无图模式
        } else {
            currentImageType = news.image_type;
        }

        // Type 1 shows a single thumbnail on the right and uses the single-image info bar, hiding
        // the normal one.
        if ("1".equals(currentImageType)) {
            holder.threeImagesLayout.setVisibility(View.GONE);
            holder.largeImage.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.GONE);
            holder.aloneRightImage.setVisibility(View.VISIBLE);
            // On Wi-Fi the full image is loaded; on other connections the smaller one is used.
            if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
                holder.aloneRightImage.setTag(news.image);
                if (loadImages) {
                    imageLoader.displayImage(news.image, holder.aloneRightImage, displayOptions);
                } else {
                    holder.aloneRightImage.setBackgroundColor(Color.parseColor("#C9C9C9"));
                }
            } else {
                holder.aloneRightImage.setTag(news.small_image);
                if (loadImages) {
                    imageLoader.displayImage(news.small_image, holder.aloneRightImage, displayOptions);
                } else {
                    holder.aloneRightImage.setBackgroundColor(Color.parseColor("#C9C9C9"));
                }
            }
        } else if ("4".equals(currentImageType)) {
            holder.threeImagesLayout.setVisibility(View.GONE);
            holder.aloneRightImage.setVisibility(View.GONE);
            holder.infoLayoutSingle.setVisibility(View.GONE);
            holder.largeImage.setVisibility(View.VISIBLE);
            if (NetworkUtil.isWifiConnected(IIMNapplication.getInstance())) {
                if (loadImages) {
                    // On Wi-Fi "&mode=1" is appended to the image URL; otherwise small_image is
                    // used unchanged.
                    imageLoader.displayImage(news.image + "&mode=1", holder.largeImage, displayOptions);
                } else {
                    holder.largeImage.setBackgroundColor(Color.parseColor("#C9C9C9"));
                }
            } else {
                if (loadImages) {
                    imageLoader.displayImage(news.small_image, holder.largeImage, displayOptions);
                } else {
                    holder.largeImage.setBackgroundColor(Color.parseColor("#C9C9C9"));
                }
            }
        } else if ("3".equals(currentImageType)) {
            holder.largeImage.setVisibility(View.GONE);
            holder.aloneRightImage.setVisibility(View.GONE);
            holder.infoLayoutSingle.setVisibility(View.GONE);
            holder.threeImagesLayout.setVisibility(View.VISIBLE);

            String[] imageUrls = ImageUrlUtils.splitImageUrls(news.images_path);
            if (loadImages) {
                imageLoader.displayImage(news.image, holder.imageView0, displayOptions);
                imageLoader.displayImage(imageUrls[0], holder.imageView1, displayOptions);
                imageLoader.displayImage(imageUrls[1], holder.imageView2, displayOptions);
            } else {
                holder.imageView0.setBackgroundColor(Color.parseColor("#C9C9C9"));
                holder.imageView1.setBackgroundColor(Color.parseColor("#C9C9C9"));
                holder.imageView2.setBackgroundColor(Color.parseColor("#C9C9C9"));
            }
        } else {
            holder.largeImage.setVisibility(View.GONE);
            holder.aloneRightImage.setVisibility(View.GONE);
            holder.threeImagesLayout.setVisibility(View.GONE);
            holder.infoLayoutSingle.setVisibility(View.GONE);
            holder.infoLayout.setVisibility(View.VISIBLE);
        }

        //阅读过的新闻ID
        ArrayList<Integer> readeds = new ArrayList<Integer>();
        // Read ids for this channel, the same list that NewsReadClickListener saves to.
        readeds = coreAction.getSharedPreferencesFilesMgr().getReadeds(news.channel_id);
        //判断主题颜色
        sharedPreferencesSingleFileMgr = coreAction.getSharedPreferencesSingleFileMgr();
        // Unread titles take color a under theme 1 and color e under theme 0. When listType is
        // above 1, every other case falls to color c, and the check below then gives every read
        // title color c.
        if (sharedPreferencesSingleFileMgr.getInt("theme", 0) == 1 && !readeds.contains(news.news_id)) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.a));
        } else if (coreAction.getSharedPreferencesSingleFileMgr().getInt("theme", 0) == 0 && !readeds.contains(news.news_id)) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.e));
        } else if (listType > 1) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.c));
        }
        if (readeds.contains(news.news_id) && listType > 1) {
            holder.titleView.setTextColor(context.getResources().getColor(R.color.c));
        }

        // New listeners on each bind, so a recycled row reports the news it now shows.
        holder.articleLayout.setOnClickListener(new NewsReadClickListener(this, holder, news));
        holder.recordInfoLayout.setOnClickListener(new NewsReloadClickListener(this));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return newsList != null ? newsList.size() : 0;
    }

    //用于刷新
    public void setNewsList(List<News> newsList, int start) {
        // Swaps in the new list and announces the items from start to its end as inserted; start
        // 20 with a new list of 30 announces 10 new rows at position 20.
        this.newsList = newsList;
        notifyItemRangeInserted(start, this.newsList.size() - start);
    }
}
