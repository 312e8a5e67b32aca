/*
 * List adapter that renders the comments in commendList using one of three bindings, chosen by the
 * view type passed to the constructor. Type 0 fills the top-level comment row. Type 1 fills the
 * reply row plus a nested stack of parent comments, and type 5 fills the reply row plus its single
 * child comment. getView builds each position's row once and stores it in viewCache, so later
 * calls for that position return the stored view without binding it again. Quoted floors come from
 * buildFloorLayout, which recurses from a given index down to zero, so each lower floor sits
 * inside the higher one. Like taps and floor clicks go to listener objects that are given this
 * adapter, the row holder and the comment.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.Commends;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommendAdapter extends BaseAdapter {

    private String tag = "CommendsAdapter";
    /**
     * When true, getView logs before and after building a reply's floor stack.
     */
    private boolean debugLog = false;
    /**
     * Zero means the width has not been read yet; getView loads it once from the shared-preference
     * manager and reuses it.
     */
    private int screenWidth = 0;

    /**
     * Held by reference, so getCount and getItem follow later changes made to the caller's list.
     */
    private List<Commends> commendList;
    protected ImageLoader imageLoader;
    Context context;
    Handler handler;
    int style;
    DisplayImageOptions displayOptions;
    CoreAction coreAction;

    /**
     * Built rows indexed by list position, with null in slots not built yet; getView returns a
     * filled slot as is, without binding it again.
     */
    private List<View> viewCache;

    private int layoutId;

    /**
     * Selects the binding branch in getView: 0, 1 or 5. Any other value leaves the row's views
     * unbound and all sections as the layout or earlier use left them.
     */
    private int viewType;

    /**
     * Used as equal pixel padding on all four sides of every nested floor, so each deeper floor is
     * inset by another 2 pixels.
     */
    private int floorPadding;//回复所在的回复评论view的边框

    public CommendAdapter(final Context context, final List<Commends> commendList,
                          final int layoutId, final int style, final int type,Handler handler) {
        this.context = context;
        this.commendList = commendList;
        imageLoader = ImageLoader.getInstance();
        coreAction = IIMNapplication.getInstance().getCoreAction();
        viewCache = new ArrayList<View>();
        floorPadding = 2;
        this.layoutId = layoutId;
        this.style = style;
        this.handler=handler;
        viewType = type;
        // Avatar display options and the core action are looked up once here and shared by every
        // row.
        displayOptions = DisplayOptionsFactory.avatarOptions();
    }

    @Override
    public int getCount() {
        return commendList.size();
    }

    @Override
    public Object getItem(int position) {
        return commendList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable if the list is reordered.
        return position;
    }

    public View getCachedView(int position) {
        // Returns null both when the cache is shorter than position and when that slot is padded
        // with null.
        if (this.viewCache.size() > position) {
            return this.viewCache.get(position);
        }
        return null;
    }

    @Override
    public View getView(final int position, View convertView,
                        final ViewGroup parent) {
        final View cachedView = getCachedView(position);
        // A cached row skips all inflating and binding.
        if (cachedView != null) {
            convertView = cachedView;
        } else {
        	CommentHolder commentHolder;
            // 初始化convertview（已缓存给别的位置的view不复用）
            if (convertView == null || this.viewCache.contains(convertView)) {
                // A recycled view that is already stored for another position must not be bound
                // again, or both positions would share one view and overwrite each other's
                // content.
                convertView = View.inflate(context, layoutId, null);
                // Child views are looked up once and kept in a CommentHolder set as the view's
                // tag, so recycled views skip findViewById.
                commentHolder = new CommentHolder(this);
                commentHolder.nameView = (TextView) convertView
                        .findViewById(R.id.tvCommenderName);
                commentHolder.contentView = (TextView) convertView
                        .findViewById(R.id.tvCommend);
                commentHolder.dateView = (TextView) convertView
                        .findViewById(R.id.tvcommendedTime);
                commentHolder.avatarView = (ImageView) convertView
                        .findViewById(R.id.imgVcommenderAvatar);
                commentHolder.likeIcon = (ImageView) convertView
                        .findViewById(R.id.imgVThumb);
                commentHolder.likeCount = (TextView) convertView
                        .findViewById(R.id.tvThumb);
                commentHolder.replyCountView = (TextView) convertView
                        .findViewById(R.id.tvCommendPap);
                commentHolder.itemLayout = (RelativeLayout) convertView
                        .findViewById(R.id.rlyParentCommendItem);
                commentHolder.replyLayout = (LinearLayout) convertView
                        .findViewById(R.id.llyFloorCommendItem);
                commentHolder.floorNameView = (TextView) convertView
                        .findViewById(R.id.tvFloorCommenderName);
                commentHolder.floorAvatarView = (ImageView) convertView
                        .findViewById(R.id.imgVFloorcommenderAvatar);
                commentHolder.floorTimeView = (TextView) convertView
                        .findViewById(R.id.tvFloorcommendedTime);
                commentHolder.likeIconAlt = (ImageView) convertView
                        .findViewById(R.id.imgVFloorThumb);
                commentHolder.likeCountAlt = (TextView) convertView
                        .findViewById(R.id.tvFloorThumb);
                commentHolder.floorReplyCountView = (TextView) convertView
                        .findViewById(R.id.tvFloorCommendPap);
                commentHolder.footerLayout = (LinearLayout) convertView
                        .findViewById(R.id.llyFloor);
                commentHolder.floorContentView = (TextView) convertView
                        .findViewById(R.id.tvFloorFinal);
                commentHolder.summaryView = (TextView) convertView
                        .findViewById(R.id.tvFloorFinalUp);
                convertView.setTag(commentHolder);
            } else {
                // A recycled view not held in the cache is reused with the holder stored in its
                // tag.
                commentHolder = (CommentHolder) convertView.getTag();
            }

            if(this.screenWidth == 0){
            	this.screenWidth = this.coreAction.getSharedPreferencesFilesMgr().getScreenWidth();
            }
            // Reply text width is the screen width minus 100 pixels; for example, a 1080-pixel
            // screen gives 980.
            commentHolder.floorContentView.setWidth(this.screenWidth-100);
            // 取出一个刚开始显示的item 对应的Layout进行初始化
            final Commends mCommends = commendList.get(position);
            // Scratch list used only by the type 5 branch, to wrap the single child comment for
            // buildFloorLayout.
            ArrayList<Commends> listComments = new ArrayList<Commends>();
            // A null item is only logged; the row is still cached and returned with whatever
            // content the view already held.
            if (mCommends == null) {// 判空处理
                Log.e(tag, "mCommends is null, 列表为空");

            } else {
            	// The footer starts hidden on every bind, and only branches that draw floors show
            	// it again.
            	commentHolder.footerLayout.setVisibility(View.GONE);
                switch (this.viewType) {
                case 0:   //主评论列表
                	commentHolder.replyLayout.setVisibility(View.GONE);
                	commentHolder.itemLayout.setVisibility(View.VISIBLE);
                    String sbName = mCommends.nickname;//姓名合理化设计

                    // Names longer than 15 characters are cut to their first 12 plus "...", so a
                    // 20-character name becomes 15 characters long and a 15-character name is
                    // kept. A null nickname throws here.
                    if (sbName.length() > 15) {
                        sbName = sbName.substring(0, 12) + "...";
                    }
                    // title进行初始化
                    commentHolder.nameView.setText(sbName);
                    commentHolder.contentView.setText(mCommends.content);
                    commentHolder.dateView.setText(DateUtils
                            .timeAgo(mCommends.create_time));
                    
                    // Counts are concatenated with "" so the text is set through the CharSequence
                    // overload rather than the int resource-id overload.
                    commentHolder.likeCount.setText(mCommends.likeCount + "");
                    
                    commentHolder.replyCountView.setText(mCommends.comment_count
                            + "");                    // 图片进行加载
                      
                    imageLoader.displayImage(mCommends.avatar_url,
                            commentHolder.avatarView, this.displayOptions);
                    
                    // A fresh listener is created on each bind and carries this row's holder and
                    // comment, so a tap acts on the right item.
                    commentHolder.likeIcon.setOnClickListener(new CommentLikeListener(this,commentHolder,mCommends));
                    break;
                case 1: //子评论列表
                	commentHolder.replyLayout.setVisibility(View.VISIBLE);
                	commentHolder.itemLayout.setVisibility(View.GONE);
                    String floorName = mCommends.nickname;//姓名合理化设计

                    if (floorName.length() > 15) {
                        floorName = floorName.substring(0, 12) + "...";
                    }
                    commentHolder.floorNameView.setText(floorName);
                    commentHolder.floorContentView.setText(mCommends.content);
                    // Type 1 shows floorContentView and hides summaryView, the reverse of type 5,
                    // because both types share the same reply layout.
                    commentHolder.summaryView.setVisibility(View.GONE);
                    commentHolder.floorContentView.setVisibility(View.VISIBLE);
                    commentHolder.floorTimeView.setText(DateUtils
                            .timeAgo(mCommends.create_time));
                    commentHolder.likeCountAlt.setText(mCommends.likeCount + "");
                    commentHolder.floorReplyCountView.setText(mCommends.comment_count + "");
                    imageLoader.displayImage(mCommends.avatar_url,
                            commentHolder.floorAvatarView, this.displayOptions);
                    // parentsComment must not be null here. With n entries the stack starts at
                    // index n-1, so floors are numbered 1 to n; with 3 entries, floor 3 contains
                    // floor 2, which contains floor 1.
                    if (mCommends.parentsComment.size() != 0) {
                        commentHolder.footerLayout.setVisibility(View.VISIBLE);
                        // Clears floors left in a recycled view from an earlier item before the
                        // new stack is added.
                        commentHolder.footerLayout.removeAllViews();
                        if(this.debugLog){
                        	Log.v(tag, "开始绘制布局");
                        }

                        commentHolder.footerLayout.addView(buildFloorLayout(
                                this.context, mCommends.parentsComment
                                        .size() - 1, this.floorPadding,
                                mCommends.parentsComment));
                        if(this.debugLog){
                        	Log.v(tag, "结束绘制布局");
                        }
                    }
                    // The floor-row like icon gets its own listener type, bound to this row's
                    // holder and comment.
                    commentHolder.likeIconAlt.setOnClickListener(new FloorCommentLikeListener(this,commentHolder,mCommends));
                	break;
                case 5://最底层的评论
                	commentHolder.replyLayout.setVisibility(View.VISIBLE);
                	commentHolder.itemLayout.setVisibility(View.GONE);
                    String sbSummary = mCommends.nickname;//姓名合理化设计

                    if (sbSummary.length() > 15) {
                    	sbSummary = sbSummary.substring(0, 12) + "...";
                    }
                    
                    commentHolder.floorNameView.setText(sbSummary);
                    commentHolder.summaryView.setText(mCommends.content);
                    commentHolder.summaryView.setVisibility(View.VISIBLE);
                    commentHolder.floorContentView.setVisibility(View.GONE);
                    commentHolder.floorTimeView.setText(DateUtils
                            .timeAgo(mCommends.create_time));
                    commentHolder.likeCountAlt.setText(mCommends.likeCount + "");
                    commentHolder.floorReplyCountView.setText(mCommends.comment_count + "");
                    imageLoader.displayImage(mCommends.avatar_url,
                            commentHolder.floorAvatarView, this.displayOptions);
                    // The footer is drawn only when a child comment exists; otherwise it stays
                    // hidden from the reset above.
                    if (mCommends.childComment != null) {
                        commentHolder.footerLayout.setVisibility(View.VISIBLE);
                        commentHolder.footerLayout.removeAllViews();
                        Commends fCommends=new Commends();
                        
                        //拼接评论内容
                        fCommends.avatar_url=mCommends.avatar_url;
                        fCommends.comment_count=mCommends.comment_count;
                        fCommends.comment_id=mCommends.comment_id;
                        fCommends.content=mCommends.content;
                        fCommends.nickname=mCommends.nickname;
                        fCommends.time=mCommends.time;
                        fCommends.user_id=mCommends.user_id;
                        // The single child is wrapped in a one-element list and drawn at index 0,
                        // giving one floor numbered 1.
                        listComments.clear();
                        listComments.add(mCommends.childComment);
                        commentHolder.footerLayout.addView(buildFloorLayout(
                                this.context, 0, this.floorPadding,
                                listComments));
                    }
                    commentHolder.likeIconAlt.setOnClickListener(new FloorCommentLikeListener(this,commentHolder,mCommends));
                	break;
                default:
                	break;
                }
            }
            // Pads the cache with nulls so set() is in range; for example, storing position 3 in
            // an empty cache first adds four slots, 0 to 3.
            while (this.viewCache.size() <= position) {
                this.viewCache.add(null);
            }
            this.viewCache.set(position, convertView);
        }
        return convertView;
    }


    /**
     * Builds floor floorIndex as a padded vertical LinearLayout. It holds the floors below it,
     * built recursively down to index 0, followed by its own inflated row with name, number
     * floorIndex+1, content and relative time. Recursion depth is floorIndex+1.
     */
    private LinearLayout buildFloorLayout(Context context, int floorIndex,
                                          int floorPadding, ArrayList<Commends> childComment) {

        LinearLayout floorLayout ;
        // A null list or a null entry yields an empty LinearLayout and stops the recursion, so
        // floors below a null entry are not drawn. floorIndex must lie within the list's bounds,
        // or get throws.
        if(childComment == null|| childComment.get(floorIndex) == null){
            floorLayout = new LinearLayout(context);//解决空指针异常
        }else {
            // 动态画出多层楼
            LinearLayout floorItem = (LinearLayout) LayoutInflater
                    .from(context).inflate(R.layout.add_floor_commend, null);
            TextView tvName = (TextView) floorItem
                    .findViewById(R.id.addTvName);
            TextView tvFloorNum = (TextView) floorItem
                    .findViewById(R.id.addTvFloorNum);
            TextView tvTime = (TextView) floorItem
                    .findViewById(R.id.addTvTime);
            TextView tvContent = (TextView) floorItem
                    .findViewById(R.id.addTvContent);
            tvName.setText(childComment.get(floorIndex).nickname);
            tvFloorNum.setText(floorIndex + 1 + "");
            tvContent.setText(childComment.get(floorIndex).content);
            tvTime.setText(DateUtils
                    .timeAgo(childComment.get(floorIndex).create_time));
            floorLayout = new LinearLayout(context);
            floorLayout.setOrientation(LinearLayout.VERTICAL);
            floorLayout.setBackgroundColor(Color.WHITE);
            floorLayout.setPadding(floorPadding, floorPadding, floorPadding,
                    floorPadding);
            // The listener receives the whole list and this floor's index, so a click knows which
            // quoted comment was chosen.
            floorLayout
                    .setOnClickListener(new FloorReplyClickListener(this,
                            childComment, floorIndex));
            // Replaces the white color set above with the floor drawable as the background.
            floorLayout.setBackgroundResource(R.drawable.floor_commend);
            // Index 0 is the base case and gets no inner floor.
            if (floorIndex != 0) {
                floorLayout.addView(buildFloorLayout(context, floorIndex - 1,
                        floorPadding, childComment));
            }
            // The row is added after the nested floors, so lower-numbered floors appear above it.
            floorLayout.addView(floorItem);
        }
        return floorLayout;
    }
}
