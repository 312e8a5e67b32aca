package com.solrovia.news.activity;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.solrovia.news.R;

/**
 * Handles the like button on the news page as a three-state toggle that it shares with the dislike
 * button through isLiked and isDisliked. Each click updates colors, icons and the counts in
 * goodText and badText, then records user action 38. Counts are parsed from and written back to
 * the TextViews, so their text must hold a decimal integer.
 */
class NewsLikeClickListener implements View.OnClickListener {
    final NewsContectActivity activity;

    NewsLikeClickListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onClick(View v) {
        // Switching from dislike to like moves one vote: good 5 and bad 3 become good 6 and bad 2,
        // and only isLiked is left set.
        if (this.activity.isDisliked) {
            this.activity.badText.setTextColor(this.activity.getResources().getColor(R.color.c));
            this.activity.goodText.setTextColor(this.activity.getResources().getColor(R.color.f));
            Drawable nav_up = this.activity.getResources().getDrawable(R.mipmap.dislike_0);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // minimum size before it is attached.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.activity.badText.setCompoundDrawables(nav_up, null, null, null);
            nav_up = this.activity.getResources().getDrawable(R.mipmap.like_1);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.activity.goodText.setCompoundDrawables(nav_up, null, null, null);
            this.activity.badText.setText(String.valueOf(Integer.valueOf(this.activity.badText.getText().toString())
                    .intValue() - 1));
            this.activity.goodText.setText(String.valueOf(Integer.valueOf(this.activity.goodText.getText().toString())
                    .intValue() + 1));
            this.activity.isLiked = true;
            this.activity.isDisliked = false;
        } else if (this.activity.isLiked) {
            this.activity.goodText.setTextColor(this.activity.getResources().getColor(R.color.c));
            Drawable nav_up = this.activity.getResources().getDrawable(R.mipmap.like_0);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.activity.goodText.setCompoundDrawables(nav_up, null, null, null);
            this.activity.goodText.setText(String.valueOf(Integer.valueOf(this.activity.goodText.getText().toString())
                    .intValue() - 1));
            this.activity.isLiked = false;
        } else {
            this.activity.goodText.setTextColor(this.activity.getResources().getColor(R.color.f));
            Drawable nav_up = this.activity.getResources().getDrawable(R.mipmap.like_1);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            this.activity.goodText.setCompoundDrawables(nav_up, null, null, null);
            this.activity.goodText.setText(String.valueOf(Integer.valueOf(this.activity.goodText.getText().toString())
                    .intValue() + 1));
            this.activity.isLiked = true;
        }
        // This is recorded in every branch, including the undo.
        this.activity.userActionData.setUserAction(this.activity.context, 38);
    }
}
