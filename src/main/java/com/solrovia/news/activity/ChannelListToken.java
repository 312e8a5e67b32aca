package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class ChannelListToken extends TypeToken<ArrayList<Channel>> {
	final ChannelListCallback2 callback;
    ChannelListToken(ChannelListCallback2 c)
    {
    	this.callback=c;
    }
}
