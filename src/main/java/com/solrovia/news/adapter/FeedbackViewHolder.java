/*
 * Caches the views of one feedback row by id, so FeedbackAdapter.bindHolder can set the customer
 * and service text, the times, the avatars, the date header and the pending spinner directly. The
 * fields are public for that access.
 */
package com.solrovia.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrovia.news.R;

public class FeedbackViewHolder extends RecyclerView.ViewHolder {
    final FeedbackAdapter adapter;
    public final View rootView;
    /**
     * Text of the date header inside dateLayout; bindHolder writes it only when it makes that
     * layout visible.
     */
    public TextView dateText;
    public TextView serviceTime;
    public TextView serviceReply;
    public TextView customerContent;
    public TextView customerTime;
    public ImageView serviceAvatar;
    public ImageView customerAvatar;
    /**
     * dateLayout, serviceLayout and customerLayout are set to VISIBLE or GONE on every bind,
     * because a recycled holder keeps the previous entry's state.
     */
    public RelativeLayout dateLayout;
    public RelativeLayout serviceLayout;
    public RelativeLayout customerLayout;
    public ProgressBar progressBar;

    public FeedbackViewHolder(FeedbackAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        dateText = (TextView) v.findViewById(R.id.tvData);
        serviceTime = (TextView) v.findViewById(R.id.tvStime);
        serviceReply = (TextView) v.findViewById(R.id.tvScommend);
        customerContent = (TextView) v.findViewById(R.id.tvCcommend);
        customerTime = (TextView) v.findViewById(R.id.tvCtime);
        serviceAvatar = (ImageView) v.findViewById(R.id.imgVServiceAvatar);
        customerAvatar = (ImageView) v.findViewById(R.id.imgVCustomerAvatar);
        dateLayout = (RelativeLayout) v.findViewById(R.id.rlyData);
        serviceLayout = (RelativeLayout) v.findViewById(R.id.rlyService);
        customerLayout = (RelativeLayout) v.findViewById(R.id.rlyCustomer);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbarfback);
        rootView = v;
    }
}
