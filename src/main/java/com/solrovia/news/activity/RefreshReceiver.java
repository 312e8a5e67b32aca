/*
 * Broadcast receiver that updates JiJianActivity on three actions: a plain pager refresh; the
 * _NIGHT action, which reapplies theme, background and tab styling around a pager refresh; and a
 * feedback request.
 */
package com.solrovia.news.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class RefreshReceiver extends BroadcastReceiver{
	final JiJianActivity activity;
	
	RefreshReceiver(JiJianActivity jijian){
		this.activity=jijian;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction()=="com.solrovia.news.NEWSPAGERADAPETR_REFRESH"){
            // pagerAdapter can be null when a broadcast arrives, so each refresh checks it first.
            if(activity.pagerAdapter !=null){
                activity.pagerAdapter.refresh();
            }
        }else if(intent.getAction()=="com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT"){
            activity.applyTheme();
            activity.applyBackground();
            if(activity.pagerAdapter !=null){
                activity.pagerAdapter.refresh();
            }
            activity.styleTabs();
        }else if(intent.getAction() == "com.solrovia.news.NEWSPAGERADAPETR_REFRESH_FEEDBACK"){
            activity.requestFeedback();
        }
    }
}
