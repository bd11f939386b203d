/*
 * Wraps a VideoView in a layout that sizes it for landscape or portrait, relays events from an
 * FZVideoPlayer and an optional separate FZAudioPlayer to the listener held in its Builder, and
 * schedules a progress task on the view's message queue. onPlayerEvent is the hub: video start,
 * resume, stop and completion events drive the listener callbacks and start or stop the progress
 * task, and a video start also starts the audio player. Every method that calls PatchProxy.proxy
 * returns the redirect's result and skips its own body when isSupported is set.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.player.FZVideoPlayer;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZCustomVideoView extends LinearLayout implements FZIPlayer.PlayerListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last orientation seen by onConfigurationChanged, as an FZMediaConstants screen type; it
     * stays 0 until the first configuration change arrives.
     */
    private int screenType;
    /**
     * Static, so it is shared by every instance and by both size helpers; changing it alters the
     * landscape size computed for all views.
     */
    public static float aspectRatio = 0.56f;//高宽比
    private VideoView videoView;
    /**
     * onConfigurationChanged and onPlayerEvent read builder without a null check, so it must be
     * set before either can run.
     */
    public Builder builder;

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed to getVideoWidth and getVideoHeight; it only changes the result when the screen
         * currently reads as portrait.
         */
        protected boolean fullScreen;
        protected FZCustomVideoViewListener listener;
    }

    /**
     * Returns the height of the largest box of aspectRatio height-to-width that fits the landscape
     * screen, capped at the screen height.
     */
    public static int getVideoHeight(Context context, boolean fullScreen) {
        Object[] args = {context, new Byte(fullScreen ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class contextType = Context.class;
        Class booleanType = Boolean.TYPE;
        Class[] paramTypes = {contextType, booleanType};
        Class returnType = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 842, paramTypes, returnType);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        float width = (float) FZMediaUtils.getScreenWidth(context);
        float height = (float) FZMediaUtils.getScreenHeight(context);
        // A portrait reading is turned into the landscape box in advance: the long side becomes
        // the width and the short side becomes the height, less the status bar unless fullScreen.
        // In landscape the status bar is never subtracted.
        if (width < height) {
            float tempHeight = fullScreen ? (float) FZMediaUtils.getScreenWidth(context) : ((float) FZMediaUtils.getScreenWidth(context)) - ((float) FZMediaUtils.getStatusBarHeight(context));
            float tempWidth = height;
            width = tempWidth;
            height = tempHeight;
        }
        // Example: a 1080x1920 portrait screen with a 60 px status bar, not fullScreen, gives
        // width 1920 and height 1020; 1920 * 0.56 = 1075.2 exceeds 1020, so the result is 1020.
        // With fullScreen the height is 1080, and the result is 1075.
        if (width * aspectRatio > height) {
            return (int) height;
        }
        return (int) (width * aspectRatio);
    }

    /**
     * Returns the width that pairs with getVideoHeight for the same arguments, so both describe
     * one box of the same ratio.
     */
    public static int getVideoWidth(Context context, boolean fullScreen) {
        Object[] args = {context, new Byte(fullScreen ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class contextType = Context.class;
        Class booleanType = Boolean.TYPE;
        Class[] paramTypes = {contextType, booleanType};
        Class returnType = Integer.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, redirect, true, 841, paramTypes, returnType);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        float width = (float) FZMediaUtils.getScreenWidth(context);
        float height = (float) FZMediaUtils.getScreenHeight(context);
        if (width < height) {
            float tempHeight = fullScreen ? (float) FZMediaUtils.getScreenWidth(context) : ((float) FZMediaUtils.getScreenWidth(context)) - ((float) FZMediaUtils.getStatusBarHeight(context));
            float tempWidth = height;
            width = tempWidth;
            height = tempHeight;
        }
        // When the ratio height would overflow, the width is derived back from the box height: in
        // the 1020 px example above, 1020 / 0.56 gives 1821.
        if (width * aspectRatio > height) {
            return (int) (height / aspectRatio);
        }
        return (int) ((width * aspectRatio) / aspectRatio);
    }

    /**
     * Returns 0 when no video player is attached; the same holds for getDuration and getState.
     */
    public int getCurrentPosition() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 844, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.videoPlayer != null) {
            return this.videoPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public int getDuration() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 845, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.videoPlayer != null) {
            return this.videoPlayer.getDuration();
        } else {
            return 0;
        }
    }

    /**
     * Fraction of the video played, from position over duration: 30000 ms of 120000 ms gives 0.25.
     * Any exception, such as a missing player, yields 0.
     */
    public float getPlayProgress() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 846, new Class[0], Float.TYPE);
        if (proxy.isSupported) {
            return ((Float) proxy.result).floatValue();
        }
        try {
            return ((float) this.videoPlayer.getCurrentPosition()) / ((float) this.videoPlayer.getDuration());
        } catch (Exception e) {
            return 0.0f;
        }
    }

    public int getScreenType() {
        return this.screenType;
    }

    public int getState() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 859, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        } else if (this.videoPlayer != null) {
            return this.videoPlayer.getState();
        } else {
            return 0;
        }
    }

    /**
     * Public and may be null; the getters check it, while setMute and onPlayerEvent rely on their
     * catch blocks instead.
     */
    public FZVideoPlayer videoPlayer;

    public FZVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    /**
     * Optional separate audio track; when non-null, setMute and onPlayerEvent keep it coordinated
     * with the video player.
     */
    private FZAudioPlayer audioPlayer;
    private UpdateProgressRunnable progressRunnable;
    protected FZCustomVideoView() {
        super(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The cast below requires the VideoView to sit in a RelativeLayout; in landscape it gets
        // the fixed box from the static helpers using builder.fullScreen.
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 862, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.screenType = FZMediaConstants.SCREEN_TYPE_LANDSCAPE;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.videoView.getLayoutParams();
            layoutParams.width = getVideoWidth(getContext(), this.builder.fullScreen);
            layoutParams.height = getVideoHeight(getContext(), this.builder.fullScreen);
            this.videoView.setLayoutParams(layoutParams);
            return;
        }
        // Any other orientation lets the VideoView fill its parent in both directions.
        this.screenType = FZMediaConstants.SCREEN_TYPE_PORTRAIT;
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.videoView.getLayoutParams();
        layoutParams2.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams2.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        this.videoView.setLayoutParams(layoutParams2);
    }

    public void setSeek(int position) {
    }

    /**
     * With a separate audio player the flag picks which source is heard: muting the video unmutes
     * the audio track, and unmuting the video mutes it. Exceptions are swallowed, so a missing
     * video player leaves the call without effect.
     */
    public void setMute(boolean isMute) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : (byte) 0)}, this, redirect, false, 860, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.audioPlayer != null) {
                if (isMute) {
                    this.audioPlayer.setMute(false);
                    this.videoPlayer.setMute(true);
                    return;
                }
                this.audioPlayer.setMute(true);
                this.videoPlayer.setMute(false);
            } else if (isMute) {
                this.videoPlayer.setMute(true);
            } else {
                this.videoPlayer.setMute(false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onPlayerEvent(int state, String msg, FZIPlayer player) {
        // Handles events from both players and always returns true; exceptions inside the body are
        // swallowed after logging.
        Object[] args = {new Integer(state), msg, player};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class intType = Integer.TYPE;
        Class stringType = String.class;
        Class[] paramTypes = {intType, stringType, FZIPlayer.class};
        Class returnType = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 861, paramTypes, returnType);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        try {
            FZMediaLog.logDebug(getClass().getSimpleName(), "onStateChange: " + player.getClass().getSimpleName() + state + ":" + msg);
            // Audio events only matter for start and error: audio that starts while the video is
            // paused is marked not playing, so a later video start restarts it.
            if (player instanceof FZAudioPlayer) {
                if (state == FZMediaConstants.STATE_STARTED) {
                    if (this.videoPlayer.getState() == FZMediaConstants.STATE_PAUSED) {
                        this.audioPlayer.setPlaying(false);
                    }
                } else if (state == FZMediaConstants.STATE_ERROR_PLAY || state == FZMediaConstants.STATE_ERROR_PREPARE || state == FZMediaConstants.STATE_ERROR_UNKNOWN) {
                    if (this.builder.listener != null) {
                        this.builder.listener.onError(String.format("音频播放出错,请重新尝试(%s)!", new Object[] {msg}));
                    }
                }
            } else if (this.videoPlayer == null) {
                return true;
            } else {
                // A video start reports the current state, schedules a progress update after 500
                // ms, and starts the audio player if it is not already playing.
                if (state == FZMediaConstants.STATE_STARTED) {
                    int playState = this.videoPlayer.getState();
                    if (this.builder.listener != null) {
                        this.builder.listener.onStateChanged(playState);
                    }
                    postProgressUpdate(500);
                    if (this.audioPlayer != null && !this.audioPlayer.isPlaying()) {
                        this.audioPlayer.setPlaying(true);
                        this.audioPlayer.setActive(true);
                        return true;
                    }
                } else if (state == FZMediaConstants.STATE_ERROR_PLAY || state == FZMediaConstants.STATE_ERROR_PREPARE || state == FZMediaConstants.STATE_ERROR_UNKNOWN) {
                    this.builder.listener.onError(String.format("播放出错,请重新尝试!(%s)!", new Object[]{msg}));
                } else {
                    // STOPPED and COMPLETED both cancel pending progress updates; RESUMED
                    // schedules one again, and any other state is only reported through
                    // onStateChanged.
                    if (state != FZMediaConstants.STATE_STOPPED) {
                        if (state == FZMediaConstants.STATE_RESUMED) {
                            if (this.builder.listener != null) {
                                this.builder.listener.onPlayResumed();
                            }
                            postProgressUpdate(500);
                        } else if (state == FZMediaConstants.STATE_COMPLETED) {
                            if (this.builder.listener != null) {
                                this.builder.listener.onPlayComplete();
                            }
                            stopProgressUpdate();
                        } else if (this.builder.listener != null) {
                            this.builder.listener.onStateChanged(this.videoPlayer.getState());
                        }
                    } else {
                        if (this.builder.listener != null) {
                            this.builder.listener.onStateChanged(this.videoPlayer.getState());
                        }
                        stopProgressUpdate();
                    }
                }
            }
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Removes any pending run before posting, so at most one progress task is queued: a delay of
     * 500 posts after 500 ms, while 0 or a negative delay posts at once. Nothing happens when no
     * progress task exists.
     */
    public void postProgressUpdate(int delay) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{new Integer(delay)}, this, redirect, false, 865, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        } else if (this.progressRunnable == null) {
        } else {
            stopProgressUpdate();
            if (delay > 0) {
                postDelayed(this.progressRunnable, (long) delay);
            } else {
                post(this.progressRunnable);
            }
        }
    }

    /**
     * Cancels only runs still waiting in the queue; a run already executing is not interrupted.
     */
    public void stopProgressUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 866, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (this.progressRunnable != null) {
            removeCallbacks(this.progressRunnable);
        }
    }

    /**
     * Task posted on the view's queue by postProgressUpdate and removed by stopProgressUpdate.
     */
    public class UpdateProgressRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
        }
    }
}
