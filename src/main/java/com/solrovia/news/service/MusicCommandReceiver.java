/*
 * Turns four broadcast actions into calls on the owning MusicService: play, next, pause, or
 * stopping the service; any other action is ignored.
 */
package com.solrovia.news.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MusicCommandReceiver extends BroadcastReceiver {
    final MusicService service;

    MusicCommandReceiver(MusicService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Comparing from the constant side lets an intent without an action fall through to no
        // call.
        if ("com.solrovia.news.playmusic".equals(action)) {
            service.play();
        } else if ("com.solrovia.news.nextmusic".equals(action)) {
            service.next();
        } else if ("com.solrovia.news.pausemusic".equals(action)) {
            service.pause();
        } else if ("com.solrovia.news.closemusics".equals(action)) {
            service.stopSelf();
        }
    }
}
