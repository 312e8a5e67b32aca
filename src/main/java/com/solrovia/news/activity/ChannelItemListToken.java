/*
 * Gson TypeToken that captures the generic type ArrayList<ChannelItemModel>, so a Type for
 * deserializing JSON arrays of channel items can be obtained.
 */
package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.model.Entity.business.DataMD.ChannelItemModel;

import java.util.ArrayList;

class ChannelItemListToken extends TypeToken<ArrayList<ChannelItemModel>>{
	final JiJianActivity activity;
	ChannelItemListToken(JiJianActivity jijian)
	{
		this.activity=jijian;
	}
}
