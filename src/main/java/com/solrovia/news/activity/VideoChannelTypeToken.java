/*
 * Gson TypeToken subclass that captures ArrayList<Channel> for parsing the video channel JSON;
 * owner is only held.
 */
package com.solrovia.news.activity;

import com.google.gson.reflect.TypeToken;
import com.solrovia.news.entity.Channel;

import java.util.ArrayList;

class VideoChannelTypeToken extends TypeToken<ArrayList<Channel>> {

    final VideoChannelSaveTask owner;

    VideoChannelTypeToken (final VideoChannelSaveTask c) { owner = c; }
}
