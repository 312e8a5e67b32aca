/*
 * Binds feedback entries to feedback_list_item rows. Each row has a customer bubble, a service
 * bubble, a date header and a pending spinner, and bindHolder decides their visibility per entry.
 * The caller's list is kept by reference, and addHistory and replaceLastHistory change it and
 * notify RecyclerView of the single affected index. onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder.
 */
package com.solrovia.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrovia.model.Core.CoreAction;
import com.solrovia.model.Entity.business.DataMD.FeedBackHistory;
import com.solrovia.news.IIMNapplication;
import com.solrovia.news.R;
import com.solrovia.news.upload.DateUtils;
import com.solrovia.news.view.image.DisplayOptionsFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackViewHolder> {
    private Context context;
    private List<FeedBackHistory> histories;
    private LayoutInflater inflater = null;

    protected ImageLoader imageLoader = ImageLoader.getInstance();
    private DisplayImageOptions userAvatarOptions;
    private DisplayImageOptions managerAvatarOptions;

    private CoreAction coreAction = IIMNapplication.getInstance().getCoreAction();
    @Override
    public FeedbackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FeedbackViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return histories != null ? histories.size() : 0;
    }

    public FeedbackAdapter(Context context, List<FeedBackHistory> histories) {
        this.context = context;
        this.histories = histories;
        this.inflater = LayoutInflater.from(context);
        userAvatarOptions = DisplayOptionsFactory.createUserAvatarOptions();
        managerAvatarOptions = DisplayOptionsFactory.createManagerAvatarOptions();
    }

    public FeedbackViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.feedback_list_item, parent, false);
        FeedbackViewHolder viewHolder = new FeedbackViewHolder(this, v);
        return viewHolder;
    }

    public void bindHolder(FeedbackViewHolder holder, int position) {
        FeedBackHistory feedback = histories.get(position);
        // The spinner is shown while issubmit is false and hidden once it is true.
        if(feedback.issubmit){
            holder.progressBar.setVisibility(View.GONE);
        }else{
            holder.progressBar.setVisibility(View.VISIBLE);
        }
        holder.customerContent.setText(feedback.content);
        holder.serviceReply.setText(feedback.answerContent);
        // Both time labels come from the same feedback.time value.
        holder.customerTime.setText(DateUtils.formatHourMinute(feedback.time));
        holder.serviceTime.setText(DateUtils.formatHourMinute(feedback.time));
        // date header when the next entry falls on another day
        if (position != histories.size() - 1 && position + 1 < histories.size() && (DateUtils.dayOfMonthOf(feedback.time) != DateUtils.dayOfMonthOf(histories.get(position + 1).time) || DateUtils.monthOf(feedback.time) != DateUtils.monthOf(histories.get(position + 1).time))) {
            holder.dateLayout.setVisibility(View.VISIBLE);
            // The header carries the next entry's date: if monthOf and dayOfMonthOf give 5 and 3
            // for this entry and 5 and 4 for the next, the text is 5月4日. Only month and day are
            // compared, so two dates a year apart with the same month and day show no header.
            holder.dateText.setText(
                    DateUtils.monthOf(histories.get(position + 1).time)
                            + "月"
                            + DateUtils.dayOfMonthOf(histories.get(position + 1).time)
                            + "日");
        } else {
            // The last row always lands here, since position + 1 is then out of range.
            holder.dateLayout.setVisibility(View.GONE);
        }
        imageLoader.displayImage(feedback.userAvatarUrl, holder.customerAvatar, userAvatarOptions);
        imageLoader.displayImage(feedback.managerAvatarUrl, holder.serviceAvatar, managerAvatarOptions);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the customer bubble.
        if(TextUtils.isEmpty(feedback.content)){
            holder.customerLayout.setVisibility(View.GONE);
        }else{
            holder.customerLayout.setVisibility(View.VISIBLE);
        }
        // the service reply is shown only for entries that carry no customer text
        if(TextUtils.isEmpty(feedback.answerContent) || (!TextUtils.isEmpty(feedback.answerContent) && !TextUtils.isEmpty(feedback.content))){
            // Content "hi" with answer "ok" shows only the customer bubble, while empty content
            // with answer "ok" shows only the service bubble.
            holder.serviceLayout.setVisibility(View.GONE);
        }else{
            holder.serviceLayout.setVisibility(View.VISIBLE);
        }
    }

    public void addHistory(FeedBackHistory history){
        histories.add(history);
        // This notification makes RecyclerView bind only the new last row.
        notifyItemInserted(histories.size() - 1);
    }
    public void replaceLastHistory(FeedBackHistory history){
        // On an empty list nothing is replaced and nothing is notified.
        if(histories.size() > 0){
            histories.set(histories.size()-1,history);
            notifyItemChanged(histories.size() - 1);
        }
    }
}
