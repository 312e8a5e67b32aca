/*
 * Stores the recommendation count returned by the server in shared preferences. A failed request
 * stores 0, so the previously saved count is overwritten.
 */
package com.solrovia.news.newsfeed;

import com.solrovia.model.Entity.business.DataMD.RecomCount;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

class RecomCountCallback implements UICallbackListener
{
	final NewsFragment fragment;
	
	RecomCountCallback(NewsFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object obj)
	{
		onRecomCountLoaded((RecomCount) obj);
	}
	
	public void onRecomCountLoaded(RecomCount recomObj)
	{
		int count = recomObj.recom_count;
		NewsFragment.action.getSharedPreferencesFilesMgr().saveRecomCount(count);
	}
	
	@Override
	public void onFailure(int status, String msg)
	{
		NewsFragment.action.getSharedPreferencesFilesMgr().saveRecomCount(0);
	}
	
}
