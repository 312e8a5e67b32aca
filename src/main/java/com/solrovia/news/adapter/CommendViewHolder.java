/*
 * Holds the views of one comment row. Each view is looked up once by id from the inflated item
 * view, so the thumb listeners and their callbacks can set text, icons and visibility without
 * searching again. The fields come in two sets: the main comment's name, text, time, avatar, thumb
 * icon and counts, and a matching floor-prefixed set together with the floor containers.
 */
package com.solrovia.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.news.R;

public class CommendViewHolder extends RecyclerView.ViewHolder {
    final CommendsAdapter adapter;
    public final View rootView;
    TextView commenterName;
    TextView commendText;
    TextView commendTime;
    TextView papCount;
    /**
     * ParentThumbListener writes likeCount + 1 here on click, and ParentThumbCallback writes
     * likeCount back here on failure.
     */
    TextView thumbCount;
    ImageView thumbIcon;
    ImageView commenterAvatar;
    View thumbLayout;
    View floorThumbLayout;
    RelativeLayout parentLayout;
    ProgressBar progressBar;
    LinearLayout floorLayout;
    TextView floorCommenterName;
    TextView floorTime;
    TextView floorFinal;
    TextView floorFinalUp;
    ImageView floorAvatar;
    ImageView floorThumbIcon;
    /**
     * FloorThumbListener applies the same optimistic +1 here, and FloorThumbCallback rolls it back
     * on failure.
     */
    TextView floorThumbCount;
    TextView floorPapCount;
    LinearLayout floorContainer;

    public CommendViewHolder(CommendsAdapter adapter, View v) {
        // super(v) makes the row view RecyclerView's itemView for this holder.
        super(v);
        this.adapter = adapter;
        // Every lookup searches only within v, so the inflated layout must contain all these ids.
        // A missing id leaves its field null, and a later setText or setImageResource on that
        // field throws.
        commenterName = (TextView) v.findViewById(R.id.tvCommenderName);
        commendText = (TextView) v.findViewById(R.id.tvCommend);
        commendTime = (TextView) v.findViewById(R.id.tvcommendedTime);
        commenterAvatar = (ImageView) v.findViewById(R.id.imgVcommenderAvatar);
        thumbIcon = (ImageView) v.findViewById(R.id.imgVThumb);
        thumbCount = (TextView) v.findViewById(R.id.tvThumb);
        papCount = (TextView) v.findViewById(R.id.tvCommendPap);
        thumbLayout = v.findViewById(R.id.rly4Thumb);
        floorThumbLayout = v.findViewById(R.id.rly4FloorThumb);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbarCback);
        parentLayout = (RelativeLayout) v.findViewById(R.id.rlyParentCommendItem);
        floorLayout = (LinearLayout) v.findViewById(R.id.llyFloorCommendItem);
        floorCommenterName = (TextView) v.findViewById(R.id.tvFloorCommenderName);
        floorAvatar = (ImageView) v.findViewById(R.id.imgVFloorcommenderAvatar);
        floorTime = (TextView) v.findViewById(R.id.tvFloorcommendedTime);
        floorThumbIcon = (ImageView) v.findViewById(R.id.imgVFloorThumb);
        floorThumbCount = (TextView) v.findViewById(R.id.tvFloorThumb);
        floorPapCount = (TextView) v.findViewById(R.id.tvFloorCommendPap);
        floorContainer = (LinearLayout) v.findViewById(R.id.llyFloor);
        floorFinal = (TextView) v.findViewById(R.id.tvFloorFinal);
        floorFinalUp = (TextView) v.findViewById(R.id.tvFloorFinalUp);
        rootView = v;
    }
}
