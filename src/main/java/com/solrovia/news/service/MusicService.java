/*
 * Runs a background player over a list of stream URLs (targets) with display names. It registers a
 * MusicCommandReceiver for four command actions. onStartCommand loads a new list and rewinds to
 * the first item; playItem prepares the current item asynchronously and onPrepared starts it.
 * State goes back to the main screen as broadcasts: PREPARED_NO before preparing, PREPARED_OK once
 * started or after an error, NEXT_REDIO at completion when later items exist, STOP_REDIO at the
 * list's end or on failure, and CHANGE_REDIO_ITEM with the new index after next.
 */
package com.solrovia.news.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 数字电台播放服务：播放 MainActivity 传来的列表（names/roles/avaters/targets），
 * 响应 playmusic/nextmusic/pausemusic/closemusics 广播，并把状态广播回主界面
 */
public class MusicService extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private String logTag = "MusicService";
    /**
     * names and targets are parallel: position indexes both, and playItem logs the name at the
     * same index it plays from targets.
     */
    ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> targets = new ArrayList<String>();
    int position = 0;
    /**
     * True only while a pause is in effect; play then resumes the loaded item instead of preparing
     * it again.
     */
    boolean paused = false;
    private MediaPlayer mediaPlayer;
    private MusicCommandReceiver receiver;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);

        receiver = new MusicCommandReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.solrovia.news.playmusic");
        filter.addAction("com.solrovia.news.nextmusic");
        filter.addAction("com.solrovia.news.pausemusic");
        filter.addAction("com.solrovia.news.closemusics");
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            //被系统重启后没有播放列表，请主界面重新启动服务
            sendBroadcast(new Intent("com.solrovia.news.RESTART_SERVICE"));
        } else if (intent.getStringArrayListExtra("targets") != null) {
            // Only an intent carrying targets replaces the list; an intent without them leaves the
            // current list and position as they are.
            names = intent.getStringArrayListExtra("names");
            targets = intent.getStringArrayListExtra("targets");
            position = 0;
            paused = false;
            // Resetting drops whatever was loaded, so the next play starts the new list from item
            // 0.
            mediaPlayer.reset();
        }
        return START_STICKY;
    }

    void play() {
        // Resume takes priority over reload: after a pause, play continues the same item rather
        // than restarting it.
        if (paused) {
            mediaPlayer.start();
            paused = false;
        } else if (targets.size() > position) {
            playItem();
        }
    }

    void next() {
        if (targets.size() > 0) {
            // Wraps around: with 3 items, next from position 2 goes to (2 + 1) % 3 = 0.
            position = (position + 1) % targets.size();
            // Clearing paused keeps a later play call from resuming the item that was just
            // replaced.
            paused = false;
            playItem();
            Intent intent = new Intent("com.solrovia.news.CHANGE_REDIO_ITEM");
            intent.putExtra("mposition", position);
            sendBroadcast(intent);
        }
    }

    void pause() {
        // Pausing while nothing is playing, such as during preparation, changes nothing and leaves
        // paused false.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    private void playItem() {
        try {
            // The player must be reset before setDataSource can be called on it again.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(targets.get(position));
            //准备期间主界面不再发送播放/下一首
            sendBroadcast(new Intent("com.solrovia.news.PREPARED_NO"));
            mediaPlayer.prepareAsync();
            Log.d(logTag, "** 播放：" + names.get(position));
        } catch (IOException e) {
            Log.e(logTag, "** 播放失败：" + e.toString());
            sendBroadcast(new Intent("com.solrovia.news.STOP_REDIO"));
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        sendBroadcast(new Intent("com.solrovia.news.PREPARED_OK"));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion does not advance position itself. With later items it sends NEXT_REDIO and
        // leaves position alone; on the last item it rewinds to 0 and sends STOP_REDIO. With 3
        // items, finishing item 1 sends NEXT_REDIO because 3 > 2, while finishing item 2 rewinds.
        if (targets.size() > position + 1) {
            sendBroadcast(new Intent("com.solrovia.news.NEXT_REDIO"));
        } else {
            position = 0;
            sendBroadcast(new Intent("com.solrovia.news.STOP_REDIO"));
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e(logTag, "** 播放出错：" + what + ", " + extra);
        // Reset returns the player to idle so the next playItem can set a new source; returning
        // true marks the error handled, so onCompletion is not called for it.
        mp.reset();
        paused = false;
        sendBroadcast(new Intent("com.solrovia.news.STOP_REDIO"));
        // PREPARED_OK is sent as well, lifting the PREPARED_NO sent before preparation so the main
        // screen can send commands again.
        sendBroadcast(new Intent("com.solrovia.news.PREPARED_OK"));
        return true;
    }

    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is unregistered before the player is released.
        unregisterReceiver(receiver);
        mediaPlayer.release();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
