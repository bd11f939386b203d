/*
 * Provides the shared MediaPlayer callback handling and state for the audio and video players,
 * which override open, start, pause, release, seekTo and getDuration with real playback. Callbacks
 * turn player events into FZMediaConstants codes sent to the PlayerListener, while state tracks
 * the phase from none through initializing, ready, playing, stopping or error. onPrepared starts
 * playback at once when getDuration is positive, otherwise after a 500 ms Timer; startPlayback
 * then reports PREPARED, applies looping and calls start(true) when autoStart is set. reportError,
 * stop and destroy all end in release, which the subclasses extend.
 */
package com.fz.lib.media.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.utils.FZMediaLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 播放器基类
 */
public class FZBasePlayer implements FZIPlayer, MediaPlayer.OnErrorListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener {
    /**
     * Hook given to PatchProxy.proxy at the top of methods; when the proxy reports isSupported,
     * the method returns the patched result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    protected PlayerListener listener;
    protected Context context;
    /**
     * Set by subclasses: the audio player creates it in open, the video player receives it in
     * onPrepared.
     */
    protected MediaPlayer mediaPlayer;
    /**
     * Read by the audio player's open to hold a partial wake lock on its MediaPlayer.
     */
    protected boolean wakeModeEnabled;

    public String url;
    protected boolean muted;
    /**
     * Defaults to true; the audio player's start returns early while it is false.
     */
    protected boolean opened = true;
    public boolean autoStart = true;

    /**
     * Last known or requested position in ms; start(true) seeks to it when positive.
     */
    protected int seekPosition;
    /**
     * Applied to the MediaPlayer only in startPlayback, so a change after preparation takes effect
     * at the next prepare.
     */
    protected boolean looping;

    /**
     * 播放器状态
     */
    protected int state = FZMediaConstants.STATE_NONE;
    protected String tag = "";

    /**
     * 构造方法
     */
    public FZBasePlayer(Context context) {
        this.context = context;
        // The log tag is the runtime subclass name, e.g. FZAudioPlayer.
        this.tag = this.getClass().getSimpleName();
    }

    /**
     * 打开流媒体播放
     */
    public void openUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 667, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Position 0 means start(true) plays from the beginning without seeking.
        this.open(url, 0);
    }

    public void open(String url, int seekPosition) {
        if (PatchProxy.proxy(new Object[]{url, new Integer(seekPosition)}, this, changeQuickRedirect, false, 666, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base open only logs; subclasses call it first and then load the URL themselves.
        FZMediaLog.logInfo(this.tag, "open:" + url + ": " + seekPosition);
    }

    /**
     * 释放播放器资源
     */
    public void destroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 671, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, "destory");
        // The subclass release runs while the context is still set; afterwards setMuted skips its
        // work because the context is null.
        this.release();
        this.context = null;
        this.mediaPlayer = null;
    }

    public void setWakeModeEnabled(boolean enabled) {
        this.wakeModeEnabled = enabled;
    }


    /**
     * 开始播放
     */
    public void start(boolean etv) {
        if (PatchProxy.proxy(new Object[]{new Byte(etv ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 668, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, "start:" + etv);
    }

    /**
     * 暂停播放
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, "pause");
    }

    /**
     * 释放播放器资源
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 675, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.cancelTimer();
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 670, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, "stop");
        // Stopping is a plain release, so the resulting state follows the subclass release.
        this.release();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 676, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // Completion within 3000 ms of the duration counts as finished, e.g. duration 60000
            // and position 58000 leave 2000 and send PLAY_COMPLETE, while stopping at 30000 is
            // reported as ERROR_NETWORK.
            int ctp = mp.getCurrentPosition();
            if (mp.getDuration() - ctp <= 3000) {
                this.state = FZMediaConstants.STATE_SEEKING;
                if (this.listener != null) {
                    this.listener.onPlayerEvent(FZMediaConstants.PLAY_COMPLETE, null, this);
                }
            } else {
                this.state = FZMediaConstants.STATE_ERROR;
                if (this.listener != null) {
                    this.listener.onPlayerEvent(FZMediaConstants.ERROR_NETWORK, null, this);
                }
            }
        } catch (Exception e) {
            // If reading the position or duration throws, the message is logged and also sent with
            // ERROR_NETWORK.
            FZMediaLog.logInfo(this.tag, "onCompletion-error: " + e.getMessage());

            this.state = FZMediaConstants.STATE_ERROR;
            if (this.listener != null) {
                this.listener.onPlayerEvent(FZMediaConstants.ERROR_NETWORK, "onCompletion: " + e.getMessage(), this);
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Object[] objArr = {mp, new Integer(what), new Integer(extra)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = MediaPlayer.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 682, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        this.state = FZMediaConstants.STATE_ERROR;
        int statusNum = FZMediaConstants.ERROR_NETWORK;
        // Other codes keep the ERROR_NETWORK default; IO and timeout (they come in extra) map to
        // ERROR_SOURCE, and unsupported maps to ERROR_DECODE.
        switch (extra) {
            case 1:
                statusNum = FZMediaConstants.ERROR_NETWORK;
                break;
            case MediaPlayer.MEDIA_ERROR_IO /*-1004*/:
                statusNum = FZMediaConstants.ERROR_SOURCE;
                break;
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT /*-110*/:
                statusNum = FZMediaConstants.ERROR_SOURCE;
                break;
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED /*-1010*/:
                statusNum = FZMediaConstants.ERROR_DECODE;
                break;
        }
        // The return value goes back to MediaPlayer; true, also returned with no listener, marks
        // the error as handled so onCompletion does not follow. For example, what 1 and extra
        // -1004 send ERROR_SOURCE with "1:-1004".
        if (this.listener != null) {
            return this.listener.onPlayerEvent(statusNum, what + ":" + extra, this);
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        Object[] objArr = {mp, new Integer(what), new Integer(extra)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[3];
        clsArr[0] = MediaPlayer.class;
        clsArr[1] = Integer.TYPE;
        clsArr[2] = Integer.TYPE;
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 677, clsArr, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (this.listener == null) {
            return false;
        } else {
            // what 701 maps to BUFFER_START and buffering end to BUFFER_FINISHED; other info codes
            // are not consumed.
            if (what == 701) {
                return this.listener.onPlayerEvent(FZMediaConstants.BUFFER_START, null, this);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                return this.listener.onPlayerEvent(FZMediaConstants.BUFFER_FINISHED, null, this);
            } else {
                return false;
            }
        }
    }

    @Override
    public void onPrepared(final MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 678, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // getDuration is the subclass value; a positive duration lets playback start at once.
            if (this.getDuration() > 0) {
                startPlayback(mp);
                return;
            }
            // Otherwise any earlier timer is cancelled and startPlayback runs after 500 ms
            // whatever the duration is then; java.util.Timer runs it on its own background thread,
            // so listener calls on this path come from that thread.
            this.cancelTimer();
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 684, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    FZBasePlayer.this.startPlayback(mp);
                }
            };
            this.timer.schedule(this.timerTask, 500);
        } catch (Exception e) {
            this.reportError(FZMediaConstants.ERROR_NETWORK, "onPrepared", e.getMessage());
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 681, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.listener != null) {
            // Every finished seek is reported to the listener as PLAY_PAUSE.
            this.listener.onPlayerEvent(FZMediaConstants.PLAY_PAUSE, null, this);
        }
    }

    /**
     * 是否静音
     */
    public void setMuted(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 672, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored even with no player, so the video player can apply it in onPrepared.
        this.muted = isMute;
        try {
            if (this.mediaPlayer != null && this.context != null) {
                if (this.muted) {
                    this.mediaPlayer.setVolume(0.0f, 0.0f);
                    return;
                }
                AudioManager audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
                // Unmuting uses the ratio of stream 3's current to maximum volume for both
                // channels, e.g. 5 of 15 gives 0.333.
                float volume = ((float) audioManager.getStreamVolume(3)) / ((float) audioManager.getStreamMaxVolume(3));
                this.mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception e) {
            FZMediaLog.logInfo(this.tag, "setIsMute-error: " + e.getMessage());
        }
    }

    public int getState() {
        return this.state;
    }

    public void setLooping(boolean loop) {
        this.looping = loop;
    }

    /**
     * 设置播放指针
     */
    public void seekTo(int msec) {
        if (PatchProxy.proxy(new Object[]{new Integer(msec)}, this, changeQuickRedirect, false, 673, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, "seekTo: " + msec);
    }

    public void setPlayerListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Subclasses override this; returning 0 here would send every onPrepared down the delayed
     * path.
     */
    public int getDuration() {
        return 0;
    }

    /**
     * 报告播放器内部错误
     */
    public void reportError(int errorCode, String tag, String e) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), tag, e}, this, changeQuickRedirect, false, 674, new Class[]{Integer.TYPE, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        FZMediaLog.logInfo(this.tag, tag + "-error: " + e);

        // The state is set before release, but a subclass release that still holds a player resets
        // it to STATE_NONE, so that is the state the listener can observe.
        this.state = FZMediaConstants.STATE_ERROR;
        this.release();
        if (this.listener != null) {
            // The listener receives the logged text, e.g. tag "seekTo" and message m give
            // "seekTo-error: m".
            this.listener.onPlayerEvent(errorCode, tag + "-error: " + e, this);
        }
    }

    /**
     * 开始播放
     */
    void startPlayback(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 679, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Cancelling first stops a pending delayed task from running startPlayback a second time.
        this.cancelTimer();
        this.state = FZMediaConstants.STATE_READY;
        if (this.listener != null) {
            this.listener.onPlayerEvent(FZMediaConstants.PREPARED, null, this);
        }
        if (this.looping) {
            mp.setLooping(true);
        }
        if (this.autoStart) {
            // true makes start seek to seekPosition when it is positive.
            this.start(true);
        }
    }

    /**
     * Timer and task for the delayed startPlayback; onPrepared creates them and cancelTimer clears
     * them.
     */
    protected Timer timer;
    protected TimerTask timerTask;

    public void cancelTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 683, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The task is cancelled only when a timer exists; each cancel has its own try, so a
        // failure in one does not skip the other.
        if (this.timer != null) {
            try {
                this.timer.cancel();
                this.timer = null;
            } catch (Exception e) {
            }
            try {
                this.timerTask.cancel();
                this.timerTask = null;
            } catch (Exception e2) {
            }
        }
    }
}
