/*
 * Drives the activity's progress bar from WebView load progress: it hides the bar at 100, reshows
 * it if it was INVISIBLE, and pushes only values above 80 into it.
 */
package com.solrovia.news.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AdWebChromeClient extends WebChromeClient {
	final AdWebActivity activity;
	AdWebChromeClient(AdWebActivity ad){
		this.activity=ad;
	}
	 public void onProgressChanged(WebView view, int newProgress) {
         if (newProgress == 100) {
        	 activity.progressBar.setVisibility(View.GONE);
         } else {
             // A GONE bar is not reshown here; only an INVISIBLE one is.
             if (View.INVISIBLE == activity.progressBar.getVisibility()) {
            	 activity.progressBar.setVisibility(View.VISIBLE);
             }
             if (newProgress > 80){
            	 activity.progressBar.setProgress(newProgress);
               }
         }
         super.onProgressChanged(view, newProgress);
     }

}
