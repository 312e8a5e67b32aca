/*
 * Gson TypeToken capturing ArrayList<Channel>; LoginChannelListCallback calls getType() on it to
 * deserialize the channel JSON arrays.
 */
package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class ChannelListToken extends TypeToken<ArrayList<Channel>> {
	final LoginChannelListCallback callback;
    ChannelListToken(LoginChannelListCallback c)
    {
    	this.callback=c;
    }
}
