/*
 * Binds a list of comment entities into commend_list_item rows for a RecyclerView. It uses one of
 * three layouts, picked by listType at construction: a flat comment (0), a floor comment with its
 * chain of quoted ancestors (1), or a child comment with one quoted reply (5). Each bind attaches
 * fresh click listeners that hold the adapter and the comment, and these reach the caller through
 * the shared handler field. Quoted chains are built as nested LinearLayouts by the recursive
 * buildFloorView. The list is replaced or edited through four methods, each paired with the
 * matching RecyclerView notify call.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class CommendsAdapter extends RecyclerView.Adapter {

    private String tag = "RecycleCommendsAdapter";
    /**
     * When true, verbose log lines bracket the building of the quoted floor chain in layout 1.
     */
    private boolean debug = false;

    /**
     * Stored by reference, so prependCommend and replaceTopCommend change the caller's list object
     * as well.
     */
    private List<Commends> commendsList;
    Context context;//当前环境（Activity）
    int sizeHint;
    /**
     * CommendReplyClickListener posts its messages through this handler, which is why the field is
     * package-visible.
     */
    Handler handler;
    private int listType;
    private int viewMode;
    /**
     * A value of 0 means not read yet; it is filled on the first bind from the shared preferences
     * screen width.
     */
    private int screenWidth = 0;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    DisplayImageOptions displayOptions;
    CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
    /**
     * Indexed by adapter position and holding the holder most recently bound there; positions
     * never bound stay null.
     */
    private List<CommendViewHolder> holders = new ArrayList<>();
    /**
     * Pixels of padding on every side of each quoted layer, so each deeper layer sits further
     * inset.
     */
    private int floorPadding = 2;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommendHolder(parent, viewType);
    }

    public CommendsAdapter(Context context
            , List<Commends> commendsList
            , int viewMode
            , int sizeHint
            , int listType
            , Handler handler) {
        this.context = context;
        this.commendsList = commendsList;

        this.viewMode = viewMode;
        this.sizeHint = sizeHint;
        this.handler = handler;
        displayOptions = DisplayOptionsFactory.create();
        this.listType = listType;
    }

    public void setCommends(List<Commends> cList) {
        this.commendsList = cList;
        notifyDataSetChanged();
    }

    /**
     * Inflates against the parent with attachToRoot false, so the row gets the parent's layout
     * params while RecyclerView stays in charge of attaching it.
     */
    public CommendViewHolder createCommendHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.commend_list_item, parent, false);
        return new CommendViewHolder(this, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CommendViewHolder) holder, position);
    }

    public void bindViewHolder(final CommendViewHolder holder, final int position) {
        // Caching the width avoids a preference lookup on every bind; the floor text width is then
        // the screen width minus 100.
        if (screenWidth == 0) {
            screenWidth = coreAction.getSharedPreferencesFilesMgr().getScreenWidth();
        }
        holder.floorFinal.setWidth(screenWidth - 100);

        final Commends commends = commendsList.get(position);
        // The progress bar stays visible while istrue is false and is hidden once it is true.
        if (commends.istrue) {
            holder.progressBar.setVisibility(View.INVISIBLE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        ArrayList<Commends> rCommends = new ArrayList<Commends>();
        if (commends == null) {
            Log.e(tag, "mCommends is null, 列表为空");
        } else {
            // Hidden first because holders are recycled: a row that showed quotes for an earlier
            // item must not keep them unless this comment has its own.
            holder.floorContainer.setVisibility(View.GONE);

            // Any listType other than 0, 1 or 5 binds no text and leaves only the progress bar and
            // the hidden container set above.
            switch (listType) {
                case 0: //单层评论布局
                    String sNameHO = commends.nickname;
                    // Names longer than 15 characters are cut to 12 plus an ellipsis, so a
                    // 20-character name shows as 15 characters, and a name of exactly 15 stays
                    // whole.
                    if (sNameHO.length() > 15) {
                        sNameHO = sNameHO.substring(0, 12) + "...";
                    }
                    holder.floorLayout.setVisibility(View.GONE);
                    holder.parentLayout.setVisibility(View.VISIBLE);
                    holder.commenterName.setText(sNameHO);
                    holder.commendText.setText(commends.content);
                    holder.commendTime.setText(DateUtils.timeAgo(commends.create_time));
                    // Appending an empty string turns the count into text, so setText does not
                    // treat a bare number as a resource id.
                    holder.thumbCount.setText(commends.likeCount + "");
                    holder.papCount.setText(commends.comment_count + "");
                    //加载头像
                    imageLoader.displayImage(commends.avatar_url, holder.commenterAvatar, displayOptions);

                    // Each bind creates new listeners for this comment, replacing the ones a
                    // recycled holder kept from its previous item.
                    holder.commendText.setOnClickListener(new CommendReplyClickListener(this, commends));
                    holder.thumbLayout.setOnClickListener(new ParentThumbListener(this, holder, commends));

                    break;

                case 1: //楼层评论布局
                    holder.floorLayout.setVisibility(View.VISIBLE);
                    holder.parentLayout.setVisibility(View.GONE);
                    //昵称超过15
                    String sNameCa = commends.nickname;
                    if (sNameCa.length() > 15) {
                        sNameCa = sNameCa.substring(0, 12) + "...";
                    }
                    holder.floorCommenterName.setText(sNameCa);
                    holder.floorFinal.setText(commends.content);
                    // Floor comments put their text in floorFinal and the child layout uses
                    // floorFinalUp, so each case hides the other view.
                    holder.floorFinalUp.setVisibility(View.GONE);
                    holder.floorFinal.setVisibility(View.VISIBLE);
                    holder.floorTime.setText(DateUtils.timeAgo(commends.create_time));
                    holder.floorThumbCount.setText(commends.likeCount + "");
                    holder.floorPapCount.setText(commends.comment_count + "");
                    //加载头像
                    imageLoader.displayImage(commends.avatar_url, holder.floorAvatar, displayOptions);

                    // parentsComment must be non-null here. Passing its last index makes
                    // buildFloorView start at the newest entry and recurse down to index 0, so the
                    // whole chain appears with the oldest innermost.
                    if (commends.parentsComment.size() != 0) {
                        holder.floorContainer.setVisibility(View.VISIBLE);
                        holder.floorContainer.removeAllViews();//清除所有 View
                        if (debug) {
                            Log.v(tag, "开始绘制布局");
                        }
                        holder.floorContainer.addView(buildFloorView(context, (commends.parentsComment.size() - 1), floorPadding, commends.parentsComment));
                        if (debug) {
                            Log.v(tag, "结束绘制布局");
                        }
                    }
                    holder.floorFinal.setOnClickListener(new CommendMessageListener(this, commends));
                    holder.floorThumbLayout.setOnClickListener(new FloorThumbListener(this, holder, commends));
                    break;
                case 5: //子评论布局
                    holder.floorLayout.setVisibility(View.VISIBLE);
                    holder.parentLayout.setVisibility(View.GONE);
                    //昵称超过15
                    String sNameMore = commends.nickname;
                    if (sNameMore.length() > 15) {
                        sNameMore = sNameMore.substring(0, 12) + "...";
                    }
                    holder.floorCommenterName.setText(sNameMore);
                    holder.floorFinalUp.setText(commends.content);
                    holder.floorFinalUp.setVisibility(View.VISIBLE);
                    holder.floorFinal.setVisibility(View.GONE);
                    holder.floorTime.setText(DateUtils.timeAgo(commends.create_time));
                    holder.floorThumbCount.setText(commends.likeCount + "");
                    holder.floorPapCount.setText(commends.comment_count + "");
                    //加载头像
                    imageLoader.displayImage(commends.avatar_url, holder.floorAvatar, displayOptions);

                    // Only one quoted reply is shown: childComment is wrapped in rCommends and
                    // built at index 0, so it is labelled 1 and has no nesting.
                    if (commends.childComment != null) {
                        holder.floorContainer.setVisibility(View.VISIBLE);
                        holder.floorContainer.removeAllViews();//清除所有 View
                        Commends comment = new Commends();
                        comment.avatar_url = commends.avatar_url;
                        comment.comment_count = commends.comment_count;
                        comment.comment_id = commends.comment_id;
                        comment.content = commends.content;
                        comment.nickname = commends.nickname;
                        comment.time = commends.time;
                        comment.user_id = commends.user_id;
                        rCommends.clear();
                        rCommends.add(commends.childComment);
                        holder.floorContainer.addView(buildFloorView(context, 0, floorPadding, rCommends));
                    }
                    holder.floorFinalUp.setOnClickListener(new FloorCommendMessageListener(this, commends));
                    holder.floorThumbLayout.setOnClickListener(new FloorThumbListener(this, holder, commends));
                    break;
            }
        }
        // Pads with nulls until the position exists, because ArrayList.set throws for an index
        // past the end; binding position 3 into a list of size 1 first adds three nulls.
        while (holders.size() <= position) {
            holders.add(null);
        }
        holders.set(position, holder);
    }

    //刷新评论
    public void replaceCommends(List<Commends> commends, int start) {
        // Swaps in the new list and reports everything from start to its end as inserted, treating
        // the first start items as unchanged; for start 10 and a new list of 25, items 10 to 24
        // are announced.
        this.commendsList = commends;
        notifyItemRangeInserted(start, this.commendsList.size() - start);
    }

    public void prependCommend(Commends commend) {
        // Inserts into the caller's list, so that list must be mutable; the new comment takes
        // position 0 and the other rows shift down by one.
        commendsList.add(0, commend);
        notifyItemInserted(0);
    }

    public void replaceTopCommend(Commends commend) {
        // Requires a non-empty list; it overwrites the first comment and rebinds only that row.
        commendsList.set(0, commend);
        notifyItemChanged(0);
    }

    /**
     * Builds the quoted chain for indexes 0 to position as nested layouts, where each layer holds
     * the layer for position - 1 above its own content. For position 2 the result is layer 2
     * containing layer 1 containing layer 0, with floor numbers 3, 2 and 1, and the recursion is
     * position + 1 calls deep.
     */
    private LinearLayout buildFloorView(Context context, int position, int padding, ArrayList<Commends> rCommends) {
        LinearLayout rl = null;
        // A null list or a null entry yields an empty layout, and nothing below that index is
        // built.
        if (rCommends == null || rCommends.get(position) == null) {
            rl = new LinearLayout(context);
        } else {
            // Inflated without a parent because it is added to rl by hand below.
            LinearLayout floorView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.add_floor_commend, null);
            TextView textViewName = (TextView) floorView.findViewById(R.id.addTvName);
            TextView textViewCount = (TextView) floorView.findViewById(R.id.addTvFloorNum);
            TextView textViewTime = (TextView) floorView.findViewById(R.id.addTvTime);
            TextView textViewContent = (TextView) floorView.findViewById(R.id.addTvContent);
            textViewName.setText(rCommends.get(position).nickname);
            textViewCount.setText((position + 1) + "");
            textViewContent.setText(rCommends.get(position).content);
            textViewTime.setText(DateUtils.timeAgo(rCommends.get(position).create_time));

            rl = new LinearLayout(context);
            rl.setOrientation(LinearLayout.VERTICAL);
            rl.setBackgroundColor(Color.WHITE);
            rl.setPadding(padding, padding, padding, padding);
            // Each layer gets its own listener, which holds the whole list and this layer's index.
            rl.setOnClickListener(new ReplyItemClickListener(this, rCommends, position));
            rl.setBackgroundResource(R.drawable.floor_commend);

            // Index 0 is the base case; the deeper layer is added before this layer's content, so
            // older quotes appear above newer ones.
            if (position != 0) {
                rl.addView(buildFloorView(context, position - 1, padding, rCommends));
            }
            rl.addView(floorView);
        }
        return rl;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty and does not fail.
        return (commendsList != null ? commendsList.size() : 0);
    }
}
