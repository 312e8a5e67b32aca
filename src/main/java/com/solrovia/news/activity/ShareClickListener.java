/*
 * Opens the social share screen for the current radio item, passing a share link built from its
 * news_id along with its title, summary, avatar_url and the news_id itself.
 */
package com.solrovia.news.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final  LockScreenActivity activity;
	 ShareClickListener(LockScreenActivity act){
		 activity=act;
	 
	 }
        public void onClick(View v) {
        	 SocialShareActivity.start(activity.context, 
        			 "http://api.news.example/24/shareArticle.action?news_id=" + activity.redioList.get(activity.currentIndex).news_id
        			 , activity.redioList.get(activity.currentIndex).title, 
        			 activity.redioList.get(activity.currentIndex).summary, 
        			 activity.redioList.get(activity.currentIndex).avatar_url,
        			activity.redioList.get(activity.currentIndex).news_id);
        }
    }
