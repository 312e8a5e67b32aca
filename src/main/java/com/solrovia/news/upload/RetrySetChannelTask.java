package com.solrovia.news.upload;

import java.util.TimerTask;

class RetrySetChannelTask extends TimerTask
{
	final SetChannelCallback owner;
	
	RetrySetChannelTask(SetChannelCallback owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		ChannelRequestTool.requestSetChannel(owner.channel);
	}
	
}
