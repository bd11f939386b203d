/*
 * Plays an audio URL through an IjkMediaPlayer, building on the base class that turns the player's
 * callbacks into listener events. open frees any earlier player, requests music-stream audio
 * focus, registers this object for every callback and starts an asynchronous prepare. The base
 * onPrepared later calls start(true), which seeks to the saved offset and plays. release stops and
 * frees the player and abandons audio focus, while the position field carries the start offset in
 * and the last read playback position out.
 */
package com.fz.lib.media.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.PowerManager;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.utils.FZMediaLog;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class FZIJKAudioPlayer extends FZIJKBaseAudioPlayer {
    public FZIJKAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public void open(String url, int position) {
        super.open(url, position);
        if (url == null) return;
        ready = true;
        this.position = position;
        // Runs before the new player is built so any earlier player, pending start timer and audio
        // focus are freed; it leaves the position just stored untouched.
        release();

        try {
            //获取当前设备的音频服务
            AudioManager am = (AudioManager) context.getSystemService(
                    Context.AUDIO_SERVICE);
            //请求音频焦点
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            mediaPlayer = new IjkMediaPlayer();
            if (wakeMode) mediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            // While the state is PREPARING, getCurrentPosition returns the stored offset instead
            // of asking the player, until startPlayback moves the state to READY.
            state = FZMediaConstants.STATE_PREPARING;
            if (listener != null) listener.onPlayerEvent(FZMediaConstants.STATE_PREPARING, null, this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; preparation finishes in the base onPrepared, which
            // calls start(true) when autoStart is set.
            mediaPlayer.prepareAsync();
            mediaPlayer.setSpeed(speed);
        } catch (Exception e) {
            // Any failure here, including a bad data source, is reported as ERROR_NETWORK, and
            // notifyError releases the player.
            notifyError(FZMediaConstants.ERROR_NETWORK, "open", e.getMessage());
        }
    }


    @Override
    public void start(boolean start) {
        super.start(start);
        try {
            if (!ready) return;
            if (mediaPlayer != null) {
                // The saved offset is applied only when start is true and it is positive, e.g.
                // open(url, 15000) resumes at 15000 ms; with 0 playback begins where the player
                // is.
                if (start && position > 0) mediaPlayer.seekTo(position);
                mediaPlayer.start();
                state = FZMediaConstants.STATE_PLAYING;
            }
        } catch (Exception e) {
            notifyError(FZMediaConstants.ERROR_NETWORK, "start", e.getMessage());
        }
    }

    @Override
    public void release() {
        super.release();
        if (mediaPlayer != null) {
            try {
                // The state drops to idle first so it is set even if stop or reset throws.
                state = FZMediaConstants.STATE_IDLE;
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception e) {
                // If stop or reset throws, release is still tried so native resources are freed;
                // the field is cleared at the end of the method either way.
                try {
                    mediaPlayer.release();
                } catch (Exception e1) {
                    FZMediaLog.logInfo("TAG", e1.toString());
                }
            }
        }
        if (context != null) {
            try {
                //获取当前设备的音频服务
                AudioManager am = (AudioManager) context.getSystemService(
                        Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            } catch (Exception e) {
            }
        }
        mediaPlayer = null;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null && state != FZMediaConstants.STATE_PREPARING) {
            // Caches the live position so the last value survives release; while preparing the
            // saved offset is kept.
            position = (int) mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    @Override
    public int getDuration() {
        // Returns 0 with no player; the base onPrepared treats 0 as an unknown length and delays
        // the start.
        return mediaPlayer != null ? (int) mediaPlayer.getDuration() : 0;
    }
}
