package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class ChannelListTypeToken2
  extends TypeToken<ArrayList<Channel>>
{
  ChannelListTypeToken2(ChannelListCallback3 paramChannelListCallback3) {}
}
