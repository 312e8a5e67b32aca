/*
 * Plays one audio URL at a time with a MediaPlayer and keeps a play/pause button and a seek bar in
 * step with it. play resets the player and prepares asynchronously; onPrepared starts playback and
 * posts this Runnable, which then reposts itself every second to move the seek bar. pause,
 * completion and release remove the pending Runnable. The state field is only assigned in
 * setState, so the button icon always follows it.
 */
package com.solrovia.news.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.IOException;

/**
 * 锁屏电台播放器：播放/暂停/继续，播放按钮图标与进度条随状态更新
 */
public class AudioPlayer implements Runnable, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {

    public static int stateIdle = 0;
    public static int statePlaying = 1;
    public static int statePaused = 2;

    public MediaPlayer mediaPlayer;
    private SeekBar seekBar;
    private ImageView playButton;
    private int state = stateIdle;
    private Handler handler = new Handler();

    public AudioPlayer(SeekBar seekBar, ImageView playButton) {
        this.seekBar = seekBar;
        this.playButton = playButton;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
    }

    public int getState() {
        return state;
    }

    public void play(String url) {
        try {
            // The pending refresh is cancelled first so it does not read the player while it is
            // being reset.
            handler.removeCallbacks(this);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            // The state becomes playing before preparation finishes, so the button already shows
            // pause while the stream loads.
            setState(statePlaying);
        } catch (IOException e) {
            Log.e("AudioPlayer", "** 播放失败：" + e.toString());
            setState(stateIdle);
        }
    }

    public void pause() {
        mediaPlayer.pause();
        handler.removeCallbacks(this);
        setState(statePaused);
    }

    public void resume() {
        mediaPlayer.start();
        // Posting the Runnable restarts the once-a-second refresh that pause removed.
        handler.post(this);
        setState(statePlaying);
    }

    public void release() {
        handler.removeCallbacks(this);
        mediaPlayer.release();
        setState(stateIdle);
    }

    private void setState(int state) {
        this.state = state;
        // Only the playing state shows the pause icon; idle and paused both show play.
        playButton.setImageResource(state == statePlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
        handler.post(this);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        handler.removeCallbacks(this);
        seekBar.setProgress(0);
        setState(stateIdle);
    }

    //每秒刷新进度条
    @Override
    public void run() {
        // Skips the division while the duration is zero or not yet known.
        if (mediaPlayer.getDuration() > 0) {
            // Scales the position to the bar's range: at 30000 ms of a 120000 ms track with max
            // 100, progress is 30000 * 100 / 120000 = 25.
            seekBar.setProgress(mediaPlayer.getCurrentPosition() * seekBar.getMax() / mediaPlayer.getDuration());
        }
        handler.postDelayed(this, 1000);
    }
}
