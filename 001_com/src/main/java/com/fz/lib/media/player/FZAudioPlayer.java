/*
 * Plays an audio URL through a new Android MediaPlayer created by each open, relying on
 * FZBasePlayer for the prepared, info, error, seek and completion callbacks. open releases the
 * previous player, takes music-stream audio focus and prepares asynchronously. The base onPrepared
 * then calls startPlayback, either at once or after a short delay, and with autoStart that calls
 * start(true) to seek to the stored position. seekPosition is shared state: open sets it, seekTo
 * and getCurrentPosition update it, and start reads it. Most methods first let PatchProxy handle
 * the call and return its result.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.fz.lib.media.FZMediaConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Android 系统层音频播放器
 */
public class FZAudioPlayer extends FZBasePlayer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FZAudioPlayer(Context context) {
        super(context);
    }

    @Override
    public void open(String url, int seekPosition) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(seekPosition)}, this, changeQuickRedirect, false, 658, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.open(url, seekPosition);
        // A null URL is only logged by the base open; opened, url and the current player stay
        // unchanged.
        if (url == null) return;
        this.opened = true;
        this.seekPosition = seekPosition;
        this.url = url;
        // The fields are set before release because this release keeps them; it stops the previous
        // player and abandons audio focus, so focus has to be requested after it.
        this.release();
        try {
            AudioManager am = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

            this.mediaPlayer = new MediaPlayer();
            if (wakeModeEnabled) {
                this.mediaPlayer.setWakeMode(this.context, PowerManager.PARTIAL_WAKE_LOCK);
            }
            // While this state holds, getCurrentPosition keeps returning the stored start position
            // instead of the player's.
            this.state = FZMediaConstants.STATE_INITIALIZING;
            if (this.listener != null)
                this.listener.onPlayerEvent(FZMediaConstants.SEEK_COMPLETE, null, this);

            // Listeners are registered before prepareAsync so the prepare result or any error
            // reaches this player's callbacks.
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnInfoListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnErrorListener(this);
            this.mediaPlayer.setOnSeekCompleteListener(this);
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.setDataSource(url);
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "open", e.getMessage());
        }
    }

    @Override
    public int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 661, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A result of 0 or less makes the base onPrepared delay startPlayback instead of starting
        // at once.
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void start(boolean etv) {
        if (PatchProxy.proxy(new Object[]{new Byte(etv ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 659, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.start(etv);

        try {
            // setOpened(false) blocks starting even after preparation; the next open sets it back
            // to true.
            if (!this.opened) return;

            if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                // With etv the stored position is restored first, e.g. open(url, 15000) resumes at
                // 15000 ms; with seekPosition 0 playback starts without a seek.
                if (etv && this.seekPosition > 0) {
                    this.mediaPlayer.seekTo(this.seekPosition);
                }
                this.mediaPlayer.start();
                this.state = FZMediaConstants.STATE_PLAYING;
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "start", e.getMessage());
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 660, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.pause();
        try {
            // The state becomes STOPPING even when nothing was playing.
            this.state = FZMediaConstants.STATE_STOPPING;
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "pause", e.getMessage());
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 665, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.release();
        if (this.mediaPlayer != null) {
            try {
                this.state = FZMediaConstants.STATE_NONE;

                // The native player is stopped, reset and freed; if any step throws, release alone
                // is tried again and its errors are ignored.
                this.mediaPlayer.stop();
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            } catch (Exception e) {
                try {
                    this.mediaPlayer.release();
                } catch (Exception e2) {
                }
            }
        }
        // Focus is abandoned whether or not a player existed, matching the request made in open.
        if (this.context != null) {
            try {
                AudioManager am = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                am.abandonAudioFocus(null);
            } catch (Exception e3) {
            }
        }
        // Cleared again so the reference is null even when the catch path ran.
        this.mediaPlayer = null;
    }

    public int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 664, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.mediaPlayer != null && this.state != FZMediaConstants.STATE_INITIALIZING) {
            // Caches the live position so it is still returned after the player is released;
            // while preparing, the stored start position is kept.
            this.seekPosition = this.mediaPlayer.getCurrentPosition();
        }
        return this.seekPosition;
    }

    public boolean isOpened() {
        return this.opened;
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 663, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.mediaPlayer != null) {
            return this.mediaPlayer.isPlaying();
        } else {
            return false;
        }
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
    }

    @Override
    public void seekTo(int msec) {
        if (PatchProxy.proxy(new Object[]{new Integer(msec)}, this, changeQuickRedirect, false, 662, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.mediaPlayer != null) {
                super.seekTo(msec);
                // Recorded so getCurrentPosition returns the target during preparation and
                // start(true) resumes there; with no player the whole seek is ignored.
                this.seekPosition = msec;
                this.mediaPlayer.seekTo(msec);
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "seekTo", e.getMessage());
        }
    }
}
