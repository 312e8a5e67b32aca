/*
 * Handles the set-channel response. A success is only logged; each failure schedules
 * RetrySetChannelTask on a new Timer to resend the same request after two minutes, so retries go
 * on for as long as requests keep failing.
 */
package com.solrovia.news.upload;

import android.util.Log;

import com.solrovia.model.Entity.business.DataMD.NullObject;
import com.solrovia.model.Entity.business.NetRequest.ReqSetChannel;
import com.solrovia.model.utils.ListenerFiles.UICallbackListener;

import java.util.Timer;

final class SetChannelCallback implements UICallbackListener
{
	final ReqSetChannel channel;
	
	SetChannelCallback(ReqSetChannel channel)
	{
		this.channel = channel;
	}

	@Override
	public void onSuccess(Object data)
	{
		onChannelSet((NullObject) data);
	}
	
	public void onChannelSet(NullObject nullObj)
	{
		Log.d("ChannelReqTool", "** 设置频道列表成功");
	}
	
	@Override
	public void onFailure(int errorCode, String msg)
	{
		//2分钟后重试
		Timer timer = new Timer();
		// 2 * 60 * 1000 is 120000 ms; the timer is passed in so the task can cancel it after
		// resending.
		timer.schedule(new RetrySetChannelTask(this, timer), 2 * 60 * 1000L);
		Log.e("ChannelReqTool", "** 设置频道列表失败：" + ReturnErrorHelper.getErrorMessage(errorCode, msg));
	}
	
}
