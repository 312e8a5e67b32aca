/*
 * Timer task that resends a failed set-channel request once, then cancels its own timer, which
 * ends that timer's thread.
 */
package com.solrovia.news.upload;

import java.util.Timer;
import java.util.TimerTask;

class RetrySetChannelTask extends TimerTask
{
	final SetChannelCallback owner;
	final Timer timer;
	
	RetrySetChannelTask(SetChannelCallback owner, Timer timer)
	{
		this.owner = owner;
		this.timer = timer;
	}

	@Override
	public void run()
	{
		ChannelRequestTool.requestSetChannel(owner.channel);
		timer.cancel();
	}
	
}
