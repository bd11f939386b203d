/*
 * Plays audio from a URL with a MediaPlayer built on each open, while FZBasePlayer's listener
 * methods handle its prepare, error, info, seek and completion events. open tears down the
 * previous player, takes audio focus and prepares asynchronously. The base onPrepared then calls
 * start(true), which seeks to the saved position and plays unless autoPlay was turned off. pause,
 * release and the accessors act on the mediaPlayer, position and state fields shared with the base
 * class.
 */
package refactor.common.baseUi.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.prilavex.peiyin.IShowDubbingApplication;

public class FZAudioPlayer extends FZBasePlayer {

    /**
     * Reset to true by every open, so setAutoPlay(false) only holds back playback when called
     * after open and before preparation finishes.
     */
    private boolean autoPlay = true;
    /**
     * Read only when open builds a player, so it must be set before open.
     */
    private boolean wakeLock;

    public FZAudioPlayer(Context context, String source) {
        super(context);
        this.source = source;
    }

    @Override
    public void open(String url, int position) {
        super.open(url, position);
        if (url == null) {
            return;
        }
        autoPlay = true;
        // Saved here so start(true) after preparation resumes at this offset; for example,
        // open(url, 30000) begins playing 30 s in.
        this.position = position;
        // Frees any earlier player and abandons audio focus, so the focus request and the player
        // created next replace them.
        release();
        try {
            AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            mediaPlayer = new MediaPlayer();
            if (wakeLock) {
                mediaPlayer.setWakeMode(IShowDubbingApplication.getInstance().getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setDataSource(url);
            // prepareAsync returns at once; the base onPrepared later finds STATE_PREPARING and
            // starts playback.
            mediaPlayer.prepareAsync();
            state = FZIPlayer.STATE_PREPARING;
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public void start(boolean fromOpenSync) {
        super.start(fromOpenSync);
        try {
            // With autoPlay off this returns before touching the player, so a prepared player
            // waits for a later start after setAutoPlay(true).
            if (!autoPlay) {
                return;
            }
            if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
                // Only the start coming from preparation seeks, and only for a positive saved
                // position; a plain start resumes wherever the player stands.
                if (fromOpenSync && position > 0) {
                    mediaPlayer.seekTo(position);
                }
                mediaPlayer.start();
                state = FZIPlayer.STATE_PLAYING;
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void pause() {
        super.pause();
        try {
            if (state == FZIPlayer.STATE_PREPARING) {
                // onPrepared, or its wait for the duration, then leaves playback to the next start.
                cancelTimer();
                state = FZIPlayer.STATE_PAUSE;
            } else if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                state = FZIPlayer.STATE_PAUSE;
            }
        } catch (Exception e) {
            state = FZIPlayer.STATE_ERROR;
            if (callback != null)
                callback.onEvent(source, FZIPlayer.CALLBACK_WHAT_ERROR, e.getMessage(), this);
        }
    }

    @Override
    public void release() {
        // Cancels the duration poll first, so a pending tick cannot start a player that is being
        // released.
        cancelTimer();
        if (mediaPlayer != null) {
            try {
                // State becomes IDLE before the calls that may throw. If stop or reset fails,
                // release is still tried once more, and super.release() below nulls the field
                // either way.
                state = FZIPlayer.STATE_IDLE;
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            } catch (Exception ignored) {
                try {
                    mediaPlayer.release();
                } catch (Exception ignored1) {
                }
            }
        }
        if (context != null) {
            try {
                AudioManager am = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
                // Pairs with the requestAudioFocus call in open, which also passed a null
                // listener.
                am.abandonAudioFocus(null);
            } catch (Exception ignored) {
            }
        }
        super.release();
    }

    @Override
    public int getDuration() {
        // Returns 0 with no player, which the base onPrepared treats as a duration not yet known.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPosition() {
        if (mediaPlayer != null) {
            // Caches the reading, so the last known position is still returned after release.
            position = mediaPlayer.getCurrentPosition();
        }
        return position;
    }

    @Override
    public void seekTo(int position) {
        super.seekTo(position);
        // Ignored with no player, so a seek before open is not kept for the next start.
        if (mediaPlayer != null) {
            this.position = position;
            mediaPlayer.seekTo(position);
        }
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void setWakeLock(boolean wakeLock) {
        this.wakeLock = wakeLock;
    }
}
