/*
 * Background pool task that stores the own and other channel lists as JSON text in preferences. It
 * writes only when the stored user id equals the IM user id. Nothing is cached when they differ,
 * for example after a phone or platform login, since those save only the user id.
 */
package com.solrovia.news.activity;

import android.os.Process;

import com.google.gson.Gson;
import com.elrinix.appbase.threadpool.manager.ThreadPoolTask;

import java.util.List;

class SaveChannelIMTask extends ThreadPoolTask {

    final ChannelListCallback owner;

    /**
     * The Gson instance comes from the callback that built the lists.
     */
    final Gson gson;

    final List channelItems;

    final List otherChannelItems;

    SaveChannelIMTask (final ChannelListCallback c,
                       final Gson             g,
                       final List             channel,
                       final List             otherChannel) {

        owner             = c;
        gson              = g;
        channelItems      = channel;
        otherChannelItems = otherChannel;
    }

    @Override
    public void run() {

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (owner.activity.coreAction6.getSharedPreferencesFilesMgr().getUserId() == owner.activity.coreAction6.getSharedPreferencesFilesMgr().getIMUserId()) {

            owner.activity.coreAction6.getSharedPreferencesFilesMgr().saveChannelIM(String.valueOf(gson.toJson(channelItems)));

            owner.activity.coreAction6.getSharedPreferencesFilesMgr().saveOtherChannelIM(String.valueOf(gson.toJson(otherChannelItems)));
        }
    }
}
