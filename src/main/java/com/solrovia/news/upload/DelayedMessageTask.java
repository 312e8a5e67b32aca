/*
 * Timer task that, on the timer thread, sends a message carrying the sender's what code.
 */
package com.solrovia.news.upload;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class DelayedMessageTask extends TimerTask
{
	final DelayedMessageSender sender;

	DelayedMessageTask(DelayedMessageSender sender)
	{
		this.sender = sender;
	}
	
	@Override
	public void run()
	{
		Handler handler = sender.handler;
		// handler is null after cancel, so a task that fires late sends nothing.
		if (handler != null) {
			Message msg = new Message();
			msg.what = sender.what;
			handler.sendMessage(msg);
		}
	}
	
}
