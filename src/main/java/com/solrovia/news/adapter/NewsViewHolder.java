/*
 * Holds the widgets of one news_list_item row, looked up once when the holder is created so
 * NewsListAdapter can rebind them for each item without searching again. The row has two parallel
 * info bars, a normal one and a single-image one, each with its own label, source, time, comment,
 * read-count and id views. The adapter fills both bars and hides the one the item's image type
 * does not use. Every cast assumes the layout declares that id with that view type.
 */
package com.solrovia.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.news.R;

public class NewsViewHolder extends RecyclerView.ViewHolder {

    //这里定义当前Item 中的 UI控件
    public TextView titleView;//文章标题
    public TextView abstractView;//文章摘要
    public TextView sourceView;//文章来源
    public TextView publishTimeView;//文章时间
    public TextView commentCountView;//评论数目
    public TextView labelView;//标签

    public LinearLayout itemLayout;//item=layout
    public ImageView commentPhoto;//评论图片

    public LinearLayout articleLayout;//文章的集合布局
    public LinearLayout infoLayout;//信息栏
    /**
     * Shows "new_Id:" followed by the news id.
     */
    public TextView newsIdView;

    //单图布局
    public ImageView aloneRightImage;//单图模式(image_type=1)
    public ImageView largeImage;//大图模式(image_type=4)
    public LinearLayout infoLayoutSingle;//单图模式信息栏
    public TextView newsIdSingleView;//新闻ID
    public TextView labelSingleView;//标签
    public TextView commentCountSingleView;//评论数目
    public TextView publishTimeSingleView;//文章时间
    public TextView sourceSingleView;//文章来源
    public ImageView commentPhotoSingle;//评论图片

    //三图布局
    public LinearLayout threeImagesLayout;//多个图布局模式
    /**
     * Gets news.image in the three-image layout; imageView1 and imageView2 take the first two URLs
     * split from images_path.
     */
    public ImageView imageView0;
    public ImageView imageView1;
    public ImageView imageView2;


    /**
     * Shown only when the adapter's showLike is set; it is red when the id is in likedNewsIds and
     * gray otherwise.
     */
    public ImageView chooseIcon;//选择icon

    /**
     * Filled only when the item has no comments.
     */
    public TextView readCountView;//阅读数目
    public TextView readCountSingleView;//阅读数目

    /**
     * Tapping it posts a reload message through NewsReloadClickListener.
     */
    public RelativeLayout recordInfoLayout;//上次阅读到这里(已读)

    private final NewsListAdapter adapter;
    /**
     * Redeclares the superclass's public itemView field; both refer to the same row view, because
     * it is assigned the view passed to super.
     */
    public final View itemView;

    public NewsViewHolder(NewsListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // findViewById returns null for an id missing from the layout, and a view of another type
        // fails its cast here, when the holder is created.
        itemLayout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        labelView = (TextView) itemView.findViewById(R.id.item_label);
        sourceView = (TextView) itemView.findViewById(R.id.item_source);
        commentCountView = (TextView) itemView.findViewById(R.id.comment_count);
        publishTimeView = (TextView) itemView.findViewById(R.id.publish_time);
        abstractView = (TextView) itemView.findViewById(R.id.item_abstract);
        commentPhoto = (ImageView) itemView.findViewById(R.id.comment_photo);
        aloneRightImage = (ImageView) itemView.findViewById(R.id.alone_right_image);
        threeImagesLayout = (LinearLayout) itemView.findViewById(R.id.item_three_images_layout);
        imageView0 = (ImageView) itemView.findViewById(R.id.item_image_0);
        imageView1 = (ImageView) itemView.findViewById(R.id.item_image_1);
        imageView2 = (ImageView) itemView.findViewById(R.id.item_image_2);
        largeImage = (ImageView) itemView.findViewById(R.id.large_image);
        chooseIcon = (ImageView) itemView.findViewById(R.id.imgVChooseNews);
        newsIdView = (TextView) itemView.findViewById(R.id.test4NewsId);

        articleLayout = (LinearLayout) itemView.findViewById(R.id.article_layout);
        infoLayout = (LinearLayout) itemView.findViewById(R.id.info_layout);

        labelSingleView = (TextView) itemView.findViewById(R.id.item_label_single);
        sourceSingleView = (TextView) itemView.findViewById(R.id.item_source_single);
        commentCountSingleView = (TextView) itemView.findViewById(R.id.comment_count_single);
        publishTimeSingleView = (TextView) itemView.findViewById(R.id.publish_time_single);
        commentPhotoSingle = (ImageView) itemView.findViewById(R.id.comment_photo_single);
        newsIdSingleView = (TextView) itemView.findViewById(R.id.test4NewsId_single);

        infoLayoutSingle = (LinearLayout) itemView.findViewById(R.id.info_layout_single);
        readCountView = (TextView) itemView.findViewById(R.id.read_count);
        readCountSingleView = (TextView) itemView.findViewById(R.id.read_count_single);
        recordInfoLayout = (RelativeLayout) itemView.findViewById(R.id.llyRecordInfo);

        this.itemView = itemView;
    }
}
