/*
 * Shared core for the audio and video players: it holds the state, saved position, callback, timer
 * and MediaPlayer fields. It implements the MediaPlayer listener callbacks that turn playback
 * events into FZIPlayer state changes and callback events. Its open, start, pause and seekTo only
 * log, and subclasses call them first before acting on their own player. After preparation,
 * onPrepared waits until the subclass's getDuration reports a positive length and then calls
 * start(true), polling on a timer while it does not.
 */
package refactor.common.baseUi.video.player;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.Timer;
import java.util.TimerTask;

import refactor.thirdParty.FZLog;

public class FZBasePlayer implements FZIPlayer, MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {

    /**
     * Playback offset in milliseconds, set by open, seekTo and getCurrentPosition and used by
     * start(true) to seek after preparation.
     */
    protected int position;
    protected boolean looping;
    protected boolean muted = false;
    protected int state = STATE_IDLE;
    protected FZIPlayer.PlayerCallBack callback;
    protected Timer timer;
    protected TimerTask timerTask;
    protected MediaPlayer mediaPlayer;
    /**
     * Tag passed as the first argument of every callback event; subclasses replace it with the
     * name given to their constructor.
     */
    protected String source = FZBasePlayer.class.getSimpleName();
    protected Context context;

    public FZBasePlayer(Context context) {
        this.context = context;
    }

    public void open(String url, int position) {FZLog.logError(this.getClass().getSimpleName(), "open" + ":" + url + ": " + position);}

    public void open(String url) {
        // Opening without a position starts from the beginning.
        open(url, 0);
    }

    public void start(boolean fromOpenSync) {FZLog.logError(this.getClass().getSimpleName(), "start" + ":" + fromOpenSync);}

    ;

    public int getState() {
        return state;
    }

    public void pause() {FZLog.logError(this.getClass().getSimpleName(), "pause");}

    ;

    public void release() {
        // Subclasses call this last, after tearing down their own player; stop reaches it too,
        // through the overridden release.
        mediaPlayer = null;
    }

    ;

    public void stop() {
        FZLog.logError(this.getClass().getSimpleName(), "stop");
        release();
    }

    ;

    @Override
    public void onCompletion(MediaPlayer mp) {
        try {
            // Counts the end as a real completion only when it came within 5000 ms of the
            // duration. For example, position 58000 of 60000 leaves 2000 and reports completion,
            // while position 30000 leaves 30000 and reports an error.
            int position = mp.getCurrentPosition();
            int duration = mp.getDuration();
            int threshold = 5000;
            if (duration - position <= threshold) {
                state = FZIPlayer.STATE_PLAY_COMPLETE;
                if (callback != null)
                    callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_COMPLETION, null, this);
            } else {
                state = FZIPlayer.STATE_ERROR;
                if (callback != null)
                    callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, null, this);
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        int callbackWhat = FZIPlayer.CALLBACK_WHAT_ERROR;
        state = FZIPlayer.STATE_ERROR;
        // The error kind is read from extra: IO and timeout map to the network code, unsupported
        // to its own code, and anything else stays generic.
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_IO:
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                callbackWhat = FZIPlayer.CALLBACK_WHAT_ERROR_NETWORK;
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                callbackWhat = FZIPlayer.CALLBACK_WHAT_ERROR_UNSUPPORT;
                break;
        }
        // The message joins what and extra with a colon. With no callback the error counts as
        // handled; otherwise the callback's answer goes back to the player, and for the audio
        // player's MediaPlayer, false makes it call onCompletion next.
        return callback == null || callback.onEvent(source, callbackWhat, what + ":" + extra, this);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end are forwarded; every other info code, or a missing
        // callback, returns false.
        if (callback != null) {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                return callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_BUFFING_START, null, this);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                return callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_BUFFING_END, null, this);
            }
        }
        return false;
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        try {
            // The VideoView-based subclass never sets mediaPlayer itself, so the prepared player
            // is adopted here.
            if (mediaPlayer == null) {
                mediaPlayer = mp;
            }
            // Returns without marking the player prepared or starting it.
            if (state == FZIPlayer.STATE_PAUSE) {
                return;
            }
            // getDuration comes from the subclass; the base version always returns 0.
            if (getDuration() > 0) {
                state = FZIPlayer.STATE_PREPARED;
                if (callback != null)
                    callback.onEvent(source, CALLBACK_WHAT_PREPARED, null, this);
                if (looping) {
                    mp.setLooping(looping);
                }
                start(true);
            } else {
                // duration not known yet: poll again shortly before starting
                cancelTimer();
                // Ticks run on the Timer's own thread after 200 ms and then every 200 ms, so the
                // callback and start(true) below run off the main thread.
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (getDuration() > 0) {
                            state = FZIPlayer.STATE_PREPARED;
                            if (callback != null)
                                callback.onEvent(source, CALLBACK_WHAT_PREPARED, null, FZBasePlayer.this);
                            if (looping) {
                                mp.setLooping(looping);
                            }
                            start(true);
                            // Stops polling after the first tick that sees a duration; release
                            // cancels it earlier.
                            cancelTimer();
                        }
                    }
                };
                timer.schedule(timerTask, 200, 200);
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (callback != null)
            callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_SEEK_COMPLETE, null, this);
    }

    public void seekTo(int position) {FZLog.logError(this.getClass().getSimpleName(), "seekTo" + ": " + position);}

    ;

    public int getDuration() {
        return 0;
    }

    ;

    public void setCallBack(PlayerCallBack callBack) {
        this.callback = callBack;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    /**
     * Timer and task are cancelled in separate try blocks, so a failure on one still cancels the
     * other; with no timer nothing is done.
     */
    protected void cancelTimer() {
        if (timer != null) {
            try {
                timer.cancel();
                timer = null;
            } catch (Exception ignored) {
            }
            try {
                timerTask.cancel();
                timerTask = null;
            } catch (Exception ignored) {
            }
        }
    }
}
