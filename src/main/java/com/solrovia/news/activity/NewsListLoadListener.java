/*
 * Fills the article screen's related-reading block, up to four slots, from a loaded news list and
 * ends the related-news timing. The number of slots used is the list size capped at four. Each
 * used slot gets a title, a source, a rounded-up read count, a comment count and an image unless
 * the photo setting turns images off, and its item is saved in news1 to news4 on the activity.
 * Layouts for slots past the list size are hidden. Each case branch repeats the same per-slot
 * steps, so a change to one slot's display must be made in every branch that fills that slot.
 */
package com.solrovia.news.activity;

import android.util.Log;
import android.view.View;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;
import com.solrovia.model.Entity.business.DataMD.NewsList;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

/**
 * The owning activity, whose views, image loader, display options and news fields this listener
 * writes directly.
 */
class NewsListLoadListener implements UICallbackListener {
    final NewsContectActivity activity;

    NewsListLoadListener(NewsContectActivity newsContectActivity) {
        this.activity = newsContectActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        renderNewsList((NewsList)obj);
    }

    /**
     * Runs only on the success path; the failure path ends the same timing with false.
     */
    public void renderNewsList(NewsList newsList) {
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_RELATE, true);
        // The cap sends any list longer than four to case 4, so with 7 results only the first four
        // are shown and the rest are dropped.
        switch (Math.min(newsList.result.size(), 4)) {
            // An empty list changes nothing: the block keeps its current visibility and content,
            // and news1 to news4 keep their earlier values.
            case 0:
                break;
            case 1:
                // recommendLayout is always made visible when at least one item exists.
                // recommendLayout2 to recommendLayout4 are only ever hidden in this method, never
                // shown again.
                activity.recommendLayout.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns a null title into the text "null"
                // instead of throwing.
                activity.recommendTitle1.setText("" + newsList.result.get(0).title);
                activity.recommendSource1.setText(newsList.result.get(0).media_name);
                // The count is rounded up before the int cast, so 12.3 shows as 13 and 0.2 as 1.
                // Only a result of 0 or less hides the read label, and nothing here makes it
                // visible again.
                int i1 = (int) Math.ceil(newsList.result.get(0).browse_count);
                if (i1 > 0)
                    activity.recommendRead1.setText("阅读 " + i1);
                else
                    activity.recommendRead1.setVisibility(View.GONE);
                // A count of 0 or less leaves the comment label's text unchanged; unlike the read
                // label, it is not hidden.
                if (newsList.result.get(0).comment_count > 0)
                    activity.recommendCommend1.setText("评论 " + newsList.result.get(0).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                // A stored photo value of 1 hides the image. A missing key reads as the default 0,
                // so the image loads through imageLoader with the activity's displayOptions.
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage1.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(0).image, activity.recommendImage1, activity.displayOptions);
                // With one item, the layouts for slots two to four are hidden so no content from
                // an earlier load shows there.
                activity.recommendLayout2.setVisibility(View.GONE);
                activity.recommendLayout3.setVisibility(View.GONE);
                activity.recommendLayout4.setVisibility(View.GONE);
                // Only news1 is replaced here; news2 to news4 keep any items from an earlier load.
                activity.news1 = newsList.result.get(0);
                break;
            // Two items fill slots one and two with the same steps as the single-item case.
            case 2:
                activity.recommendLayout.setVisibility(View.VISIBLE);
                activity.recommendTitle1.setText("" + newsList.result.get(0).title);
                activity.recommendSource1.setText(newsList.result.get(0).media_name);
                int i2 = (int) Math.ceil(newsList.result.get(0).browse_count);
                if (i2 > 0)
                    activity.recommendRead1.setText("阅读 " + i2);
                else
                    activity.recommendRead1.setVisibility(View.GONE);
                if (newsList.result.get(0).comment_count > 0)
                    activity.recommendCommend1.setText("评论 " + newsList.result.get(0).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage1.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(0).image, activity.recommendImage1, activity.displayOptions);

                // Slot two reads index 1 of the list; every slot reads the index one below its
                // number.
                activity.recommendTitle2.setText("" + newsList.result.get(1).title);
                activity.recommendSource2.setText(newsList.result.get(1).media_name);
                int i3 = (int) Math.ceil(newsList.result.get(1).browse_count);
                if (i3 > 0)
                    activity.recommendRead2.setText("阅读 " + i3);
                else
                    activity.recommendRead2.setVisibility(View.GONE);
                if (newsList.result.get(1).comment_count > 0)
                    activity.recommendCommend2.setText("评论 " + newsList.result.get(1).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage2.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(1).image, activity.recommendImage2, activity.displayOptions);
                // Slots three and four are hidden because the list has only two items.
                activity.recommendLayout3.setVisibility(View.GONE);
                activity.recommendLayout4.setVisibility(View.GONE);
                // news3 and news4 are not touched and may still hold items from an earlier, longer
                // list.
                activity.news1 = newsList.result.get(0);
                activity.news2 = newsList.result.get(1);
                break;
            // Three items fill slots one to three with the same per-slot steps.
            case 3:
                activity.recommendLayout.setVisibility(View.VISIBLE);
                activity.recommendTitle1.setText("" + newsList.result.get(0).title);
                activity.recommendSource1.setText(newsList.result.get(0).media_name);
                int i4 = (int) Math.ceil(newsList.result.get(0).browse_count);
                if (i4 > 0)
                    activity.recommendRead1.setText("阅读 " + i4);
                else
                    activity.recommendRead1.setVisibility(View.GONE);
                if (newsList.result.get(0).comment_count > 0)
                    activity.recommendCommend1.setText("评论 " + newsList.result.get(0).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage1.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(0).image, activity.recommendImage1, activity.displayOptions);

                activity.recommendTitle2.setText("" + newsList.result.get(1).title);
                activity.recommendSource2.setText(newsList.result.get(1).media_name);
                int i5 = (int) Math.ceil(newsList.result.get(1).browse_count);
                if (i5 > 0)
                    activity.recommendRead2.setText("阅读 " + i5);
                else
                    activity.recommendRead2.setVisibility(View.GONE);
                if (newsList.result.get(1).comment_count > 0)
                    activity.recommendCommend2.setText("评论 " + newsList.result.get(1).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage2.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(1).image, activity.recommendImage2, activity.displayOptions);

                // Slot three reads index 2, with the same read-count rounding, comment-count rule
                // and photo setting check.
                activity.recommendTitle3.setText("" + newsList.result.get(2).title);
                activity.recommendSource3.setText(newsList.result.get(2).media_name);
                int i6 = (int) Math.ceil(newsList.result.get(2).browse_count);
                if (i6 > 0)
                    activity.recommendRead3.setText("阅读 " + i6);
                else
                    activity.recommendRead3.setVisibility(View.GONE);
                if (newsList.result.get(2).comment_count > 0)
                    activity.recommendCommend3.setText("评论 " + newsList.result.get(2).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage3.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(2).image, activity.recommendImage3, activity.displayOptions);
                // Only slot four's layout is hidden, and news4 keeps its earlier value.
                activity.recommendLayout4.setVisibility(View.GONE);
                activity.news1 = newsList.result.get(0);
                activity.news2 = newsList.result.get(1);
                activity.news3 = newsList.result.get(2);
                break;
            // Four items fill every slot, so no layout is hidden in this branch.
            case 4:
                activity.recommendLayout.setVisibility(View.VISIBLE);
                activity.recommendTitle1.setText("" + newsList.result.get(0).title);
                activity.recommendSource1.setText(newsList.result.get(0).media_name);
                int i7 = (int) Math.ceil(newsList.result.get(0).browse_count);
                if (i7 > 0)
                    activity.recommendRead1.setText("阅读 " + i7);
                else
                    activity.recommendRead1.setVisibility(View.GONE);
                if (newsList.result.get(0).comment_count > 0)
                    activity.recommendCommend1.setText("评论 " + newsList.result.get(0).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage1.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(0).image, activity.recommendImage1, activity.displayOptions);

                activity.recommendTitle2.setText("" + newsList.result.get(1).title);
                activity.recommendSource2.setText(newsList.result.get(1).media_name);
                int i8 = (int) Math.ceil(newsList.result.get(1).browse_count);
                if (i8 > 0)
                    activity.recommendRead2.setText("阅读 " + i8);
                else
                    activity.recommendRead2.setVisibility(View.GONE);
                if (newsList.result.get(1).comment_count > 0)
                    activity.recommendCommend2.setText("评论 " + newsList.result.get(1).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage2.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(1).image, activity.recommendImage2, activity.displayOptions);

                activity.recommendTitle3.setText("" + newsList.result.get(2).title);
                activity.recommendSource3.setText(newsList.result.get(2).media_name);
                int i9 = (int) Math.ceil(newsList.result.get(2).browse_count);
                if (i9 > 0)
                    activity.recommendRead3.setText("阅读 " + i9);
                else
                    activity.recommendRead3.setVisibility(View.GONE);
                if (newsList.result.get(2).comment_count > 0)
                    activity.recommendCommend3.setText("评论 " + newsList.result.get(2).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage3.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(2).image, activity.recommendImage3, activity.displayOptions);

                // Slot four reads index 3, the last item this method ever uses.
                activity.recommendTitle4.setText("" + newsList.result.get(3).title);
                activity.recommendSource4.setText(newsList.result.get(3).media_name);
                int i10 = (int) Math.ceil(newsList.result.get(3).browse_count);
                if (i10 > 0)
                    activity.recommendRead4.setText("阅读 " + i10);
                else
                    activity.recommendRead4.setVisibility(View.GONE);
                if (newsList.result.get(3).comment_count > 0)
                    activity.recommendCommend4.setText("评论 " + newsList.result.get(3).comment_count);
                activity.coreAction12.getSharedPreferencesSingleFileMgr();
                if (SharedPreferencesMgr.getInt("photo", 0) == 1)
                    activity.recommendImage4.setVisibility(View.GONE);
                else
                    activity.imageLoader.displayImage(newsList.result.get(3).image, activity.recommendImage4, activity.displayOptions);
                // All four news fields are replaced, so no item from an earlier load remains.
                activity.news1 = newsList.result.get(0);
                activity.news2 = newsList.result.get(1);
                activity.news3 = newsList.result.get(2);
                activity.news4 = newsList.result.get(3);
                break;
        }
    }

    @Override
    public void onFailure(int errCode, String exp) {
        // Failure logs the server text as given, without ReturnErrorHelper, and leaves every slot
        // and news field as it was.
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_RELATE, false);
        Log.e(NewsContectActivity.TAG, "获取新闻的相关阅读失败: " + exp);
    }
}
