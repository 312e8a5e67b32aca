/*
 * Ends the activity's NEWS_RECOMMEND performance measurement when the request using this callback
 * finishes, passing true on success and false on failure.
 */
package com.solrovia.news;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class RecommendCountCallback implements UICallbackListener {

    final MainActivity activity;

    RecommendCountCallback(final MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(final Object rec) {
        // The untyped result is cast to RecomCount, so an object of any other type throws
        // ClassCastException before the measurement is ended.
        refreshRecomCount((RecomCount) rec);
    }

    public void refreshRecomCount(final RecomCount rec) {
        this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_RECOMMEND, true);
    }

    @Override
    public void onFailure(final int status, final String msg) {
        this.activity.performanceData.endToWatch(this.activity.context, PerformanceData.NEWS_RECOMMEND, false);
    }
}
