/*
 * Sends one message with a fixed what code to a Handler after a delay, using a Timer thread. start
 * creates a new timer and DelayedMessageTask; cancel stops both and clears handler, which the task
 * checks before sending.
 */
package com.solrovia.news.upload;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

public class DelayedMessageSender
{
	int what;
	Handler handler;
	
	private Timer timer = null;
	private TimerTask task = null;
	private int delayMillis;
	
	public DelayedMessageSender(Handler handler, int what, int delayMillis)
	{
		this.handler = handler;
		this.what = what;
		this.delayMillis = delayMillis;
	}
	
	public void start()
	{
		timer = new Timer();
		task = new DelayedMessageTask(this);
		timer.schedule(task, delayMillis);
	}
	
	public void cancel()
	{
		if (task != null) {
			task.cancel();
			task = null;
		}
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler = null;
	}
	
}
