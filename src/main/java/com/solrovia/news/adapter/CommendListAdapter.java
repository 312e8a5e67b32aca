/*
 * List adapter for the user's own comments, where each row shows the comment text, the title of
 * its news item and a relative time. A row's holder is created once, when the row is inflated, and
 * is kept in the view tag for reuse. On each bind the title view gets a new click listener that
 * carries this adapter, and through it the Handler passed to the constructor, along with the
 * comment at that position.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrovia.model.Entity.business.DataMD.CommendLev1ForList;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;

import java.util.List;

/**
 * 我的评论的Adapter
 *
 */
public class CommendListAdapter extends BaseAdapter {

    private List<CommendLev1ForList> commends;
    // 布局文件Id
    private int layoutId;

    private Context context;
    Handler handler;

    public CommendListAdapter(Context context, List<CommendLev1ForList> commends, int layoutId, Handler handler) {
        this.context = context;
        this.commends = commends;
        this.layoutId = layoutId;
        this.handler = handler;

    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return this.commends != null ? this.commends.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.commends.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same comment while the list is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommendLev1Holder holder;
        // Only a new row is inflated and given a holder; a recycled row reads its holder back from
        // the tag set below.
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new CommendLev1Holder(this);

            holder.contentView = (TextView) convertView.findViewById(R.id.tvCommendsContent);
            holder.newsTitleView = (TextView) convertView.findViewById(R.id.tvCommendLev2ForNewsTitle);
            holder.timeView = (TextView) convertView.findViewById(R.id.tvCommendLev2ForTime);

            convertView.setTag(holder);
        } else {
            holder = (CommendLev1Holder) convertView.getTag();
        }

        CommendLev1ForList commend = commends.get(position);
        if (commend != null) {

            holder.contentView.setText(commend.content);
            // A comment with no news clears the title, so a recycled row never keeps the previous
            // comment's title.
            if (commend.news != null)
                holder.newsTitleView.setText(commend.news.title);
            else
                holder.newsTitleView.setText("");
            holder.timeView.setText(DateUtils.timeAgo(commend.create_time));
        }
        // Set on every bind, replacing the listener that belonged to the row's previous comment.
        holder.newsTitleView.setOnClickListener(new CommendLev1ClickListener(this, commend));

        return convertView;
    }

}
