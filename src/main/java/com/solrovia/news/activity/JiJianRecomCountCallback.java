/*
 * Ends the activity's NEWS_RECOMMEND performance watch, reporting true on success and false on
 * failure; the RecomCount result is cast but not otherwise used.
 */
package com.solrovia.news.activity;

import com.elrinix.appbase.analysis.PerformanceData;
import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class JiJianRecomCountCallback implements UICallbackListener {
	final JiJianActivity activity;
	JiJianRecomCountCallback(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
	@Override
    public void onSuccess(Object object) {
        // The cast throws ClassCastException if the object passed in is not a RecomCount.
        onRecomCountLoaded((RecomCount) object);
    }

    public void onRecomCountLoaded(RecomCount recomCount) {
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_RECOMMEND, true);
    }

    @Override
    public void onFailure(int errorCode, String message) {
        activity.performanceData.endToWatch(activity.context, PerformanceData.NEWS_RECOMMEND, false);
    }
}
