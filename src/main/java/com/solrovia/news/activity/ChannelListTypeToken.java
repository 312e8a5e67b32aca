/*
 * Gson TypeToken subclass that captures ArrayList<Channel>, so the channel JSON parses into a
 * typed list; owner is only held.
 */
package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class ChannelListTypeToken extends TypeToken<ArrayList<Channel>> {

    final ChannelListCallback owner;

    ChannelListTypeToken (final ChannelListCallback c) { owner = c; }
}
