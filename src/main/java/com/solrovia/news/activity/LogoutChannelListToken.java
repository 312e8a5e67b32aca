/*
 * Subclassing TypeToken keeps ArrayList<Channel> available at runtime so Gson can parse channel
 * lists into it.
 */
package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class LogoutChannelListToken
  extends TypeToken<ArrayList<Channel>>
{
  LogoutChannelListToken(LogoutChannelListCallback callback) {}
}
