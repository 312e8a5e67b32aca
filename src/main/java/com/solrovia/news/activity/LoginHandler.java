/*
 * Login-screen handler: message 0 scrolls loginScroll fully down, and every other code is ignored.
 */
package com.solrovia.news.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class LoginHandler extends Handler{
	final LoginActivity activity;
	LoginHandler(LoginActivity login){
		this.activity=login;
	}
	public void handleMessage(Message message){
    	switch (message.what){
			case 0:
				activity.loginScroll.fullScroll(View.FOCUS_DOWN);
				break;
    		default:
    			
    			break;
    	}
     }
}
