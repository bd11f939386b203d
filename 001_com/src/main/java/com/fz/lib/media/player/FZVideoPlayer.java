/*
 * Plays video through an Android VideoView, adapting it to the FZBasePlayer state and callbacks.
 * The constructor registers this player as the view's listener. open releases the previous stream,
 * stores the seek position, marks INITIALIZING and gives the path to the view. When the view
 * reports preparation, onPrepared keeps the MediaPlayer for volume control and runs the base
 * startup only from an initializing, error or idle state. seekPosition caches the last positive
 * position, which pause refreshes and start(true) seeks back to.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;
import android.widget.VideoView;

import com.fz.lib.media.FZMediaConstants;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Android 系统层视频播放器
 */
public class FZVideoPlayer extends FZBasePlayer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be non-null: initVideoView registers listeners on it without a check.
     */
    private VideoView videoView;

    /**
     * 构造方法
     */
    public FZVideoPlayer(VideoView vv, Context context) {
        super(context);
        // The player starts unmuted; setMuted can change the flag before preparation.
        initVideoView(vv, context, false);
    }

    private void initVideoView(VideoView vv, Context context, boolean isMute) {
        if (PatchProxy.proxy(new Object[]{vv, context, new Byte(isMute ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 692, new Class[]{VideoView.class, Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        this.videoView = vv;
        this.muted = isMute;
        this.videoView.setOnPreparedListener(this);
        try {
            // VideoView takes an info listener only from API 17; older versions get it on the
            // MediaPlayer in onPrepared.
            if (Build.VERSION.SDK_INT >= 17) {
                this.videoView.setOnInfoListener(this);
            }
        } catch (Exception e) {
        }
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnCompletionListener(this);
    }

    @Override
    public int getDuration() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 698, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.videoView != null) {
            // The base onPrepared delays startup while this is not positive.
            return this.videoView.getDuration();
        } else {
            return 0;
        }
    }

    @Override
    public void start(boolean etv) {
        if (PatchProxy.proxy(new Object[]{new Byte(etv ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 694, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.start(etv);

        try {
            // A view that is already playing is left alone, so a repeated call neither seeks nor
            // reports again.
            if (this.videoView != null && !this.videoView.isPlaying()) {
                // With etv, playback resumes at the cached position, e.g. after a pause at 42000
                // ms start(true) seeks there first.
                if (etv && this.seekPosition > 0) {
                    this.videoView.seekTo(this.seekPosition);
                }

                this.videoView.start();

                this.state = FZMediaConstants.STATE_PLAYING;
                if(this.listener!=null){
                    // The playing-state code itself is sent as the event.
                    this.listener.onPlayerEvent(FZMediaConstants.STATE_PLAYING,null,this);
                }
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "start", e.getMessage());
        }
    }

    @Override
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.pause();
        try {
            this.state = FZMediaConstants.STATE_STOPPING;
            // canPause gates the pause; the position read afterwards is cached into seekPosition
            // for the next start(true).
            if (this.videoView != null && this.videoView.canPause()) {
                this.videoView.pause();
                this.getCurrentPosition();
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "pause", e.getMessage());
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 701, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.release();
        if (this.videoView != null) {
            try {
                this.state = FZMediaConstants.STATE_NONE;

                // The position is zeroed here, so open has to set seekPosition after calling
                // release; the view stays hidden until the next open shows it.
                this.seekPosition = 0;
                this.videoView.setVisibility(View.GONE);
                this.videoView.stopPlayback();
            } catch (Exception e) {
            }
        }
        // Drops the MediaPlayer stored by onPrepared, so setMuted does nothing until the next
        // preparation.
        this.mediaPlayer = null;
    }

    public int getCurrentPosition() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 700, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.videoView != null) {
            // Only positive positions are cached, since a stopped or unprepared view reports 0, so
            // the last known position survives.
            if (this.videoView.getCurrentPosition() > 0) {
                this.seekPosition = this.videoView.getCurrentPosition();
            }
        }
        return this.seekPosition;
    }

    public VideoView getVideoView() {
        return this.videoView;
    }

    public boolean isPlaying() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 699, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (this.videoView != null) {
            return this.videoView.isPlaying();
        } else {
            return false;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 696, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored so the base setMuted can change the volume of this stream.
        this.mediaPlayer = mp;

        if (this.muted) {
            mp.setVolume(0.0f, 0.0f);
        }
        try {
            if (Build.VERSION.SDK_INT < 17) {
                // Covers the pre-17 case that initVideoView skipped.
                mp.setOnInfoListener(this);
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "onPrepared", e.getMessage());
        }

        // In any other state, such as READY, PLAYING or STOPPING, a repeated prepared callback
        // only refreshes the player and mute, without restarting or seeking.
        if (this.state == FZMediaConstants.STATE_INITIALIZING || this.state == FZMediaConstants.STATE_ERROR || this.state == FZMediaConstants.STATE_NONE) {
            super.onPrepared(mp);
        }
    }

    @Override
    public void open(String url, int seekPosition) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(seekPosition)}, this, changeQuickRedirect, false, 693, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.open(url, seekPosition);
        try {
            if (url == null) {
                // A null URL is reported as an error, and reportError also releases the current
                // stream.
                this.reportError(FZMediaConstants.ERROR_NETWORK, "open", "url is null");
                return;
            }
            // release runs before the new values are stored because it zeroes seekPosition; e.g.
            // open(url, 20000) keeps 20000 for start(true).
            this.release();

            this.seekPosition = seekPosition;
            this.url = url;

            // INITIALIZING is set before the path is given so that onPrepared runs the base
            // startup.
            this.state = FZMediaConstants.STATE_INITIALIZING;
            if (this.listener != null)
                this.listener.onPlayerEvent(FZMediaConstants.STATE_INITIALIZING, null, this);

            // Shown again because release hid the view; setVideoPath starts loading and onPrepared
            // arrives later.
            this.videoView.setVisibility(View.VISIBLE);
            this.videoView.setVideoPath(url);
            this.videoView.setBackgroundColor(Color.TRANSPARENT);
            this.videoView.requestFocus();
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "open", e.getMessage());
        }
    }

    @Override
    public void seekTo(int msec) {
        if (PatchProxy.proxy(new Object[]{new Integer(msec)}, this, changeQuickRedirect, false, 697, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.videoView != null) {
                super.seekTo(msec);
                // Recorded so a start(true) before the view reports a position still resumes at
                // the target.
                this.seekPosition = msec;

                this.videoView.seekTo(msec);
            }
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "seekTo", e.getMessage());
        }
    }
}
