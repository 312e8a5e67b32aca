/*
 * Routes broadcasts for the main activity by their action string, and each branch calls back into
 * activity state. The branches reload channels and the pager, rename a channel in storage,
 * re-theme the screen, request a feedback reminder, drive radio playback through handler messages,
 * record the prepared flag and restart the music service. The branches form one else-if chain, so
 * at most one runs per broadcast, and an action that matches none is ignored.
 */
package com.solrovia.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elrinix.appbase.utils.LogUtils;
import com.solrovia.model.Cache.SharedPreference.SharedPreferencesMgr;

class MainBroadcastReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainBroadcastReceiver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Full channel refresh: reload the user channels, rebuild their names, refresh the adapter
        // if one exists, then rebind the pager so it shows the new channel set.
        if (intent.getAction() == "com.solrovia.news.INTENTFILTER_MAIN_REFRESH") {
            this.activity.loadUserChannels();
            this.activity.fillChannelNames();
            if (this.activity.pagerAdapter != null) {
                this.activity.pagerAdapter.refresh();
            }
            this.activity.rebindPager();
            LogUtils.info(this.activity.logTag, "** 更新频道");
        } else if (intent.getAction() == this.activity.coreAction2.getIntentBroadcast()) {
            final String channel = intent.getStringExtra("CHANNEL_NAME");
            // CHANNEL_ID falls back to -1 when the extra is absent.
            final int channelId = intent.getIntExtra("CHANNEL_ID", -1);
            // The rename is stored and the lists updated before the activity reloads its channels,
            // so the reload sees the new name.
            this.activity.coreAction2.getLiteOrmManage().modifyUserChannel(channel, channelId);
            this.activity.coreAction2.getLiteOrmManage().updateLists();
            LogUtils.debug(this.activity.logTag, "** channelName=" + channel + ", channelId=" + channelId);
            this.activity.loadUserChannels();
            this.activity.fillChannelNames();
            LogUtils.info(this.activity.logTag, "** 修改频道名");
        } else if (intent.getAction() == "com.solrovia.news.NEWSPAGERADAPETR_REFRESH") {
            if (this.activity.pagerAdapter != null) {
                this.activity.pagerAdapter.refresh();
            }
        } else if (intent.getAction() == "com.solrovia.news.NEWSPAGERADAPETR_REFRESH_NIGHT") {
            // Theme and background are reapplied first, so the page refresh and tab-strip styling
            // that follow use the new night setting.
            this.activity.applyTheme();
            this.activity.applyBackgroundTheme();
            if (this.activity.pagerAdapter != null) {
                this.activity.pagerAdapter.refresh();
            }
            this.activity.styleTabStrip();
        } else if (intent.getAction() == "com.solrovia.news.NEWSPAGERADAPETR_REFRESH_FEEDBACK") {
            this.activity.requestFeedbackRemind();
        } else if (intent.getAction() == "com.solrovia.news.CHANGE_REDIO_ITEM") {
            // Position falls back to 0 when the extra is missing.
            final int mposition = intent.getIntExtra("mposition", 0);
            this.activity.updateNowPlaying(mposition);
        }
        else if (intent.getAction() == "com.solrovia.news.STOP_REDIO") {
            // Stop and next requests are forwarded as empty messages 12 and 10, so the activity's
            // handler processes them on its own thread.
            this.activity.handler.sendEmptyMessage(12);
        }
        else if (intent.getAction() == "com.solrovia.news.NEXT_REDIO") {
            this.activity.handler.sendEmptyMessage(10);
        }
        else if (intent.getAction() == "com.solrovia.news.PREPARED_OK") {
            this.activity.coreAction2.getSharedPreferencesSingleFileMgr();
            // Stores true under the "prepared" key; the PREPARED_NO branch below writes false to
            // the same key.
            SharedPreferencesMgr.setBoolean("prepared", true);
        }
        else if (intent.getAction() == "com.solrovia.news.PREPARED_NO") {
            this.activity.coreAction2.getSharedPreferencesSingleFileMgr();
            SharedPreferencesMgr.setBoolean("prepared", false);
        }
        else if (intent.getAction() == "com.solrovia.news.RESTART_SERVICE") {
            // Both paths start the music service; when a musicIntent already exists it is set to
            // null before the restart.
            if (this.activity.musicIntent != null) {
                this.activity.musicIntent = null;
                this.activity.startMusicService();
            } else {
                this.activity.startMusicService();
            }
        }
    }
}
