/*
 * Sends a set-channel request through the app's CoreAction with a SetChannelCallback, which
 * retries two minutes after each failure.
 */
package com.solrovia.news.upload;

import android.util.Log;

import com.solrovia.model.Entity.business.NetRequest.ReqSetChannel;
import com.solrovia.news.IIMNapplication;

public class ChannelRequestTool
{
	
	public static void requestSetChannel(ReqSetChannel reqSetChannel)
	{
		IIMNapplication.getInstance().getCoreAction().setChannel(reqSetChannel, new SetChannelCallback(reqSetChannel));
		Log.d("ChannelReqTool", "** 请求设置频道列表");
	}
	
}
