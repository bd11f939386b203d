/*
 * Adapts IjkMediaPlayer callbacks to the FZIPlayer listener and holds the playback state, start
 * offset and options that a subclass uses when it creates the player. Preparation flows from
 * onPrepared to startPlayback, which reports PREPARED, applies looping and, when autoStart is set,
 * calls start(true). If the duration is still 0, that call is deferred by a one-shot Timer 500 ms
 * later. Error, buffering, seek and completion callbacks become FZMediaConstants codes. open,
 * start and release here only log or cancel the timer, and FZIJKAudioPlayer calls them through
 * super.
 */
package com.fz.lib.media.audio;

import android.content.Context;
import android.media.MediaPlayer;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.utils.FZMediaLog;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class FZIJKBaseAudioPlayer implements FZIPlayer, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener {
    protected Context context;
    /**
     * Start offset in milliseconds given to open; subclasses also store the last read playback
     * position here.
     */
    protected int position;
    protected String TAG = "";
    protected boolean looping;
    //判断当前状态
    protected int state = FZMediaConstants.STATE_IDLE;
    protected IjkMediaPlayer mediaPlayer;
    /**
     * The subclass start returns early while this is false.
     */
    protected boolean ready = true;
    protected boolean wakeMode;
    protected FZIPlayer.PlayerListener listener;
    /**
     * Timer and task for the deferred startPlayback; cancelTimer clears both.
     */
    protected Timer timer;
    protected TimerTask timerTask;
    /**
     * When true, startPlayback begins playback as soon as the player is prepared.
     */
    public boolean autoStart = true;
    /**
     * Speed the subclass passes to the player after prepareAsync; 1 is normal speed.
     */
    protected float speed=1;
    public FZIJKBaseAudioPlayer(Context context) {
        this.context = context;
        TAG = getClass().getSimpleName();
    }

    public void open(String url, int position) {
        FZMediaLog.logInfo(TAG, "open:" + url + ": " + position);
    }

    public void start(boolean play) {
        FZMediaLog.logInfo(TAG, "start:" + play);
    }

    public void stop() {
        FZMediaLog.logInfo(TAG, "stop");
        // Stopping means a full release through the overridable release, not a pause.
        release();
    }

    public void release() {
        cancelTimer();
    }

    public int getDuration() {
        return 0;
    }


    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        try {
            long position = iMediaPlayer.getCurrentPosition();
            long duration = iMediaPlayer.getDuration();
            //播放完成
            if (duration - position <= 3000L) {
                state = FZMediaConstants.COMPLETED;
                if (listener != null)
                    listener.onPlayerEvent(FZMediaConstants.PLAY_COMPLETE, null, this);
            } else {
                state = FZMediaConstants.STATE_ERROR;
                if (listener != null)
                    listener.onPlayerEvent(FZMediaConstants.ERROR_NETWORK, null, this);
            }
        } catch (Exception e) {
            FZMediaLog.logInfo(TAG, "onCompletion-error: " + e.getMessage());
            state = FZMediaConstants.STATE_ERROR;
            if (listener != null) {
                listener.onPlayerEvent(FZMediaConstants.ERROR_NETWORK, "onCompletion: " + e.getMessage(), this);
            }
        }
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        // Every unlisted code, malformed and progressive-playback errors all map to ERROR_NETWORK;
        // the raw what:extra pair goes in the message.
        state = FZMediaConstants.STATE_ERROR;
        int errorWhat = FZMediaConstants.ERROR_NETWORK;
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                errorWhat = FZMediaConstants.ERROR_NETWORK;
                break;
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                errorWhat = FZMediaConstants.ERROR_SOURCE;
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                errorWhat = FZMediaConstants.ERROR_DECODE;
                break;
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                errorWhat = FZMediaConstants.ERROR_NETWORK;
                break;
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
                errorWhat = FZMediaConstants.ERROR_NETWORK;
                break;
        }
        // The listener's return value is handed back to the player as the handled flag; with no
        // listener the error is reported as handled.
        if (listener != null) {
            return listener.onPlayerEvent(errorWhat, what + ":" + extra, this);
        }
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
        if (listener != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                return listener.onPlayerEvent(FZMediaConstants.BUFFER_START, null, this);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                return listener.onPlayerEvent(FZMediaConstants.BUFFER_FINISHED, null, this);
            }
        }
        // Only buffering start and end are forwarded; other info codes, and any call with no
        // listener, return false.
        return false;
    }

    @Override
    public void onPrepared(final IMediaPlayer iMediaPlayer) {
        try {
            // getDuration comes from the subclass, and 0 means the length is not yet known. In
            // that case startPlayback runs 500 ms later on the Timer's background thread, so its
            // listener events arrive off the calling thread.
            if (getDuration() > 0) {
                startPlayback(iMediaPlayer);
            } else {
                // Cancels any earlier pending start so only one deferred start is queued.
                cancelTimer();
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        startPlayback(iMediaPlayer);
                    }
                };
                timer.schedule(timerTask, 500);
            }
        } catch (Exception e) {
            notifyError(FZMediaConstants.ERROR_NETWORK, "onPrepared", e.getMessage());
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        if (listener != null) {
            listener.onPlayerEvent(FZMediaConstants.SEEK_COMPLETE, null, this);
        }
    }

    public void setListener(FZIPlayer.PlayerListener listener) {
        this.listener = listener;
    }

    public void setWakeMode(boolean wakeMode) {
        this.wakeMode = wakeMode;
    }

    public void notifyError(int code, String method, String msg) {
        FZMediaLog.logInfo(TAG, method + "-error: " + msg);
        state = FZMediaConstants.STATE_ERROR;
        // The player is released before the listener is told, so the listener hears of the error
        // only after release has run.
        release();
        if (listener != null) {
            listener.onPlayerEvent(code, method + "-error: " + msg, this);
        }
    }

    void startPlayback(IMediaPlayer iMediaPlayer) {
        // Clears the timer whether this runs directly or from the timer task.
        cancelTimer();
        //就绪
        state = FZMediaConstants.STATE_READY;
        if (listener != null)
            listener.onPlayerEvent(FZMediaConstants.PREPARED, null, this);
        if (looping) iMediaPlayer.setLooping(true);
        // start(true) dispatches to the subclass, which seeks to the saved offset before playing.
        if (autoStart) start(true);
    }

    public void cancelTimer() {
        if (timer != null) {
            try {
                // Each cancel sits in its own try so a failure in one does not skip the other; the
                // task is only cancelled when a timer exists.
                timer.cancel();
                timer = null;
            } catch (Exception e) {
            }
            try {
                timerTask.cancel();
                timerTask = null;
            } catch (Exception e) {
            }
        }
    }
}
