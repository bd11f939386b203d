/*
 * Builds a video player view that plays through the platform VideoView below API 18 and through
 * ExoPlayer otherwise. Both paths share one overlay of back button, cover, wait spinner, big and
 * small play buttons, seek bar and time labels. The player choice is fixed at construction, and
 * most playback methods branch on it. Player callbacks and the position timer push state into the
 * overlay and the Builder's listener, while a message handler shows the controls at once and hides
 * them after the Builder's delay. The view keeps its Builder by reference, so Builder fields act
 * as live settings. Each method first asks PatchProxy for a replacement result and returns it when
 * one is supported.
 */
package com.fz.lib.media.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.R;
import com.fz.lib.media.WeakHandler;
import com.fz.lib.media.utils.FZMediaLog;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Formatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 视频播放控件
 */
public class FZSimpleExoVideoView extends LinearLayout implements View.OnClickListener {
    /**
     * PatchProxy reads this static slot on each guarded call. When it holds a redirect that
     * supports the call, the method body is skipped. Each anonymous class below declares its own
     * slot.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 系统自带
    private VideoView mSystemVideoView;
    // Exo
    private PlayerView mExoVideoView;
    // 播放器
    private SimpleExoPlayer mExoPlayer;
    // 系统播放器
    private MediaPlayer mMediaPlayer;
    // 是否使用系统播放器
    private final boolean useSystemPlayer;
    /**
     * The first restart call only sets this and does nothing else; only later calls resume
     * playback.
     */
    private boolean hasResumed; // 是否已经恢复过一次
    /**
     * Starts true, so the Exo path reports not playing until start runs. It is also set by pause
     * and by Exo's ended state, and read by isPlaying, startOrPause and the show-controls message.
     */
    private boolean paused = true; // 是否暂停
    /**
     * When true, the show and hide messages leave the bottom bar alone, so the INVISIBLE state set
     * by setSeekbarHide stays.
     */
    private boolean seekbarHidden; // 是否隐藏进度条
    private boolean muted; // 是否静音
    private OnControlChangedListener controlListener; // 控制栏
    /**
     * Written by pause from the current position and by startAt. start seeks here when asked to
     * seek, and the Exo path resets it to 0 near the end.
     */
    protected int seekPosition; // 播放位置, 单位毫秒
    /**
     * Carries message 1 (show controls now) and message 2 (hide controls); it is null after
     * release.
     */
    private WeakHandler handler;
    // UI
    private ImageView btnBack; // 返回
    private ImageView coverView; // 封面
    private LinearLayout waitLayout; // 等待框
    private ImageView playBigView;  // 大型播放按钮
    private RelativeLayout rootControl, bottomControl; // 控制条，底部进度
    private ImageView playSmallView; // 播放按钮，在底部进度条内
    private TextView playedTimeView, totalTimeView; // 开始时间，结束时间
    private SeekBar seekBar; // 拖动控件
    private SeekBar.OnSeekBarChangeListener seekListener;
    private ImageView radiusTL, radiusBL, radiusTR, radiusBR; // 圆角
    // 图标: the one shown while playing (suspend) and the one shown while paused or ended (play)
    private int playIconRes = R.drawable.fz_lib_media_icon_suspend, pauseIconRes = R.drawable.fz_lib_media_icon_play;
    private StringBuilder formatBuilder; // 格式化时间
    private Formatter formatter;

    /**
     * Created only for the Exo path and null with the system player, which is why start, pause and
     * the Exo callbacks null-check it.
     */
    private AssitTimer assitTimer; // 计时器
    /**
     * Updated by every isDoubleClick call, so the gap is measured between consecutive taps on the
     * control layer. It is 0 until the first tap.
     */
    private long lastClickTime; // 中间点上次点击事件
    /**
     * Held by reference. setSeekBarEnable and release write back into it, and its listener, delay
     * and flags are read at the moment they are used.
     */
    private FZSimpleExoVideoView.Builder builder;

    /**
     * Private, so views are made through Builder.build. useSystemPlayer must be set before
     * initView, which picks the surface and player from it. initHandler runs afterwards, so
     * nothing inside initView may post to the handler.
     */
    private FZSimpleExoVideoView(Context context, FZSimpleExoVideoView.Builder builder) {
        super(context);
        this.builder = builder;
        // JELLY_BEAN_MR2 is API 18, so only devices below it get the platform VideoView.
        useSystemPlayer = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2; 
        initView();
        initHandler();
    }

    private void initHandler() {
        // Every method below uses this guard: a redirected call returns early without running the
        // body, and methods with a return value unbox the redirected result instead.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 912, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The callback owns the overlay's visibility: message 1 shows it and message 2 hides it.
        // Any other code is ignored, but the body still returns true.
        handler = new WeakHandler(new Handler.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Handler.Callback
            public boolean handleMessage(Message msg) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 926, new Class[]{Message.class}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                int i = msg.what;
                if (i != 1) {
                    if (i == 2) {
                        // With idleIconHidden, which defaults to true, the big button is removed
                        // on hide only while not playing. During playback, start has already
                        // hidden it.
                        if (FZSimpleExoVideoView.this.builder.idleIconHidden && !FZSimpleExoVideoView.this.isPlaying()) {
                            FZSimpleExoVideoView.this.playBigView.setVisibility(GONE);
                        }
                        if (!FZSimpleExoVideoView.this.seekbarHidden) {
                            FZSimpleExoVideoView.this.bottomControl.setVisibility(GONE);
                        }
                        if (FZSimpleExoVideoView.this.controlListener != null) {
                            FZSimpleExoVideoView.this.controlListener.onControlHidden();
                        }
                    }
                } else {
                    // On show, the big button appears only while paused, unless bigPlayHidden
                    // keeps it gone.
                    if (FZSimpleExoVideoView.this.builder.bigPlayHidden) {
                        FZSimpleExoVideoView.this.playBigView.setVisibility(GONE);
                    } else {
                        FZSimpleExoVideoView.this.playBigView.setVisibility(FZSimpleExoVideoView.this.paused ? VISIBLE : GONE);
                    }
                    if (!FZSimpleExoVideoView.this.seekbarHidden) {
                        FZSimpleExoVideoView.this.bottomControl.setVisibility(VISIBLE);
                    }
                    if (FZSimpleExoVideoView.this.controlListener != null) {
                        FZSimpleExoVideoView.this.controlListener.onControlShown();
                    }
                }
                return true;
            }
        });
    }

    /**
     * 只对系统播放器生效
     */
    private void initMediaListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 875, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // These listeners carry system player events into the overlay and the Builder listener.
        // The Exo path has its own listener in initExoPlayer.
        mSystemVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.media.MediaPlayer.OnErrorListener
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Object[] objArr = {mp, new Integer(what), new Integer(extra)};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                Class[] clsArr = new Class[3];
                clsArr[0] = MediaPlayer.class;
                clsArr[1] = Integer.TYPE;
                clsArr[2] = Integer.TYPE;
                PatchProxyResult proxyResult = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 921, clsArr, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                }
                String errorMsg;
                // Maps the extra code to a user-facing text. Timed out and IO both give the
                // network message, and any unmatched code gets the generic text.
                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                        errorMsg = "播放出错,请重新尝试!";
                        break;
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                        errorMsg = "网络异常,请重新尝试!";
                        break;
                    case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                        errorMsg = "播放出错,不支持的类型!";
                        break;
                    case MediaPlayer.MEDIA_ERROR_IO:
                        errorMsg = "网络异常,请重新尝试!";
                        break;
                    default:
                        errorMsg = "播放出错,请重新尝试~";
                        break;
                }
                if (FZSimpleExoVideoView.this.builder.listener != null) {
                    FZSimpleExoVideoView.this.builder.listener.onError(errorMsg);
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for it.
                return true;
            }
        });
        mSystemVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.media.MediaPlayer.OnPreparedListener
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 922, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Keeps the prepared MediaPlayer so setIsMute, setSpeed and isPlaying can reach
                // it. It stays null until this runs.
                FZSimpleExoVideoView.this.mMediaPlayer = mp;
                // Reapplies a mute that was requested before preparation, when setIsMute could not
                // reach a player.
                if (FZSimpleExoVideoView.this.muted) {
                    mp.setVolume(0.0f, 0.0f);
                }
                if (FZSimpleExoVideoView.this.builder.listener != null) {
                    FZSimpleExoVideoView.this.builder.listener.onStateChanged(FZMediaConstants.STATE_READY);
                }
                FZSimpleExoVideoView.this.hideWaitProgress();
                FZSimpleExoVideoView.this.hideCover();
            }
        });
        mSystemVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.media.MediaPlayer.OnCompletionListener
            public void onCompletion(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 923, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (FZSimpleExoVideoView.this.builder.listener != null) {
                    // Completion is reported as STATE_SEEKING, the same state the Exo path sends
                    // on STATE_ENDED.
                    FZSimpleExoVideoView.this.builder.listener.onStateChanged(FZMediaConstants.STATE_SEEKING);
                }
            }
        });
    }

    /**
     * On the Exo path this leaves playedTimeView to the timer, which was given that view through
     * setTextViews.
     */
    private void setPlayedTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 901, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.useSystemPlayer) {
            this.playedTimeView.setText(formatTime(time));
        }
    }

    /**
     * Called with the seek bar max from the timer callback, so the label shows the duration in
     * formatTime's layout.
     */
    private void setTotalTime(long time) {
        if (PatchProxy.proxy(new Object[]{new Long(time)}, this, changeQuickRedirect, false, 902, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.totalTimeView.setText(formatTime(time));
    }

    /**
     * Asks whichever player exists: the VideoView on the system path, otherwise the ExoPlayer,
     * narrowed to int milliseconds. Returns 0 once stopPlayback has nulled the ExoPlayer.
     */
    public int getCurrentPosition() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 885, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        VideoView videoView = this.mSystemVideoView;
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        SimpleExoPlayer simpleExoPlayer = this.mExoPlayer;
        if (simpleExoPlayer != null) {
            return (int) simpleExoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Uses the same source order as getCurrentPosition; the Exo long duration is cast to int.
     */
    public int getDuration() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 886, new Class[0], Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        VideoView videoView = this.mSystemVideoView;
        if (videoView != null) {
            return videoView.getDuration();
        }
        SimpleExoPlayer simpleExoPlayer = this.mExoPlayer;
        if (simpleExoPlayer != null) {
            return (int) simpleExoPlayer.getDuration();
        }
        return 0;
    }

    public SimpleExoPlayer getExoPlayer() {
        return mExoPlayer;
    }

    /**
     * Routes taps from the back button, both play buttons and the control layer. A
     * playClickListener set on the Builder replaces the built-in toggle and show-controls
     * behaviour. The tap is passed to SensorsDataAutoTrackHelper on every path, including the
     * redirected one.
     */
    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 880, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.btnBack) {
            FZVideoViewListener fZVideoViewListener = this.builder.listener;
            if (fZVideoViewListener != null) {
                // Back reports STATE_IDLE as the state code together with the view.
                fZVideoViewListener.onViewClick(v, FZMediaConstants.STATE_IDLE);
            }
        } else if (v.getId() == R.id.imgPlaySmall || v.getId() == R.id.imgPlayBig) {
            FZVideoViewPlayOnClickListener playOnClickListener = this.builder.playClickListener;
            if (playOnClickListener != null) {
                playOnClickListener.onPlayClick(v);
            } else {
                startOrPause(false);
            }
        } else if (v.getId() == R.id.layoutRootControl) {
            // Taps less than 650 ms apart count as a double tap; with doubleClickGuard off, every
            // tap takes the single-tap branch. Example: taps at 1000 ms and 1400 ms are 400 ms
            // apart, so the second is a double tap.
            if (isDoubleClick(650)) {
                FZVideoViewPlayOnClickListener playOnClickListener2 = this.builder.playClickListener;
                if (playOnClickListener2 != null) {
                    playOnClickListener2.onDoubleClick(v);
                } else {
                    startOrPause(false);
                }
            } else {
                FZVideoViewPlayOnClickListener playOnClickListener3 = this.builder.playClickListener;
                if (playOnClickListener3 != null) {
                    playOnClickListener3.onSingleClick(v);
                } else {
                    // A single tap with no custom listener shows the controls and restarts the
                    // hide countdown.
                    resetHideTimer();
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Applies to whichever surface is in use; the other surface field is never assigned.
     */
    public void setBackgroundRes(int backgroundRes) {
        if (PatchProxy.proxy(new Object[]{new Integer(backgroundRes)}, this, changeQuickRedirect, false, 893, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.useSystemPlayer) {
            this.mSystemVideoView.setBackgroundResource(backgroundRes);
        } else {
            this.mExoVideoView.setBackgroundResource(backgroundRes);
        }
    }

    public void setIsMute(boolean isMute) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMute ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 899, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.muted = isMute;
        try {
            if (this.useSystemPlayer) {
                // Before onPrepared, mMediaPlayer is null, and after stopPlayback, mExoPlayer is
                // null; the exception is swallowed, and onPrepared applies the stored mute state.
                this.mMediaPlayer.setVolume(isMute ? 0.0f : 1.0f, isMute ? 0.0f : 1.0f);
            } else {
                this.mExoPlayer.setVolume(isMute ? 0.0f : 1.0f);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows or hides the four corner images together. initView already shows them when
     * radiusEnabled is set.
     */
    public void setIsRadius(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 879, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (show) {
            this.radiusTL.setVisibility(VISIBLE);
            this.radiusBL.setVisibility(VISIBLE);
            this.radiusTR.setVisibility(VISIBLE);
            this.radiusBR.setVisibility(VISIBLE);
            return;
        }
        this.radiusTL.setVisibility(GONE);
        this.radiusBL.setVisibility(GONE);
        this.radiusTR.setVisibility(GONE);
        this.radiusBR.setVisibility(GONE);
    }

    /**
     * Receives onControlShown and onControlHidden from the handler's show and hide messages.
     */
    public void setOnControlChangedListener(OnControlChangedListener onControlChangedListener) {
        this.controlListener = onControlChangedListener;
    }

    /**
     * Changes only the big button's image; the small button keeps switching between playIconRes
     * and pauseIconRes.
     */
    public void setPlayCenterIcon(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 907, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ImageView imageView = this.playBigView;
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    /**
     * Any failure, such as an unknown resource id, is swallowed, and the bar keeps its current
     * drawable.
     */
    public void setProgressDrawable(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 909, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.seekBar.setProgressDrawable(getContext().getResources().getDrawable(resId));
        } catch (Exception ignored) {
        }
    }

    /**
     * Follows the same swallow-on-failure rule as setProgressDrawable.
     */
    public void setProgressThumb(int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 910, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            this.seekBar.setThumb(getContext().getResources().getDrawable(resId));
        } catch (Exception ignored) {
        }
    }

    /**
     * Also writes the Builder, so the stored flag and the bar stay in step.
     */
    public void setSeekBarEnable(boolean seekBarEnable) {
        if (PatchProxy.proxy(new Object[]{new Byte(seekBarEnable ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 914, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.builder.seekBarEnabled = seekBarEnable;
        this.seekBar.setEnabled(seekBarEnable);
    }

    /**
     * Uses INVISIBLE so the bar keeps its space in the layout. The flag also stops later show and
     * hide messages from changing the bar.
     */
    public void setSeekbarHide(boolean seekbarHide) {
        if (PatchProxy.proxy(new Object[]{new Byte(seekbarHide ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 878, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.seekbarHidden = seekbarHide;
        RelativeLayout relativeLayout = this.bottomControl;
        if (relativeLayout != null) {
            relativeLayout.setVisibility(seekbarHide ? INVISIBLE : VISIBLE);
        }
    }

    /**
     * Rate is a speed multiplier, with 1.0 as normal. The system branch needs API 23 for
     * PlaybackParams and a prepared MediaPlayer, and it logs any failure. The Exo branch keeps
     * pitch at 1.0 and does nothing once the player has been released.
     */
    public void setSpeed(float rate) {
        if (PatchProxy.proxy(new Object[]{new Float(rate)}, this, changeQuickRedirect, false, 877, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.useSystemPlayer) {
            if (Build.VERSION.SDK_INT >= 23 && this.mMediaPlayer != null) {
                try {
                    PlaybackParams params = this.mMediaPlayer.getPlaybackParams();
                    params.setSpeed(rate);
                    this.mMediaPlayer.setPlaybackParams(params);
                } catch (Exception e) {
                    Log.e("FZSimpleExoVideoView", "setPlaySpeed: ", e);
                }
            }
        } else if (this.mExoPlayer != null) {
            PlaybackParameters params2 = new PlaybackParameters(rate, 1.0f);
            this.mExoPlayer.setPlaybackParameters(params2);
        }
    }

    /**
     * Colours whichever surface is in use.
     */
    public void setVideoBackGroundColor(int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 894, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.useSystemPlayer) {
            this.mSystemVideoView.setBackgroundColor(color);
        } else {
            this.mExoVideoView.setBackgroundColor(color);
        }
    }

    /**
     * Inflates the shared layout and makes only the chosen player's surface visible. It wires the
     * overlay views to this click handler and, for Exo, sets up the position timer. The layout is
     * inflated without a parent and then added to fill this view.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 874, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setOrientation(VERTICAL);
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.fz_lib_media_simple_exo_video_view, null);
        if (this.useSystemPlayer) {
            this.mSystemVideoView = layout.findViewById(R.id.viewVideoSystem);
            this.mSystemVideoView.setVisibility(VISIBLE);
            initMediaListeners();
        } else {
            this.mExoVideoView = layout.findViewById(R.id.viewVideoExo);
            this.mExoVideoView.setVisibility(VISIBLE);
            // Turns off ExoPlayer's built-in controller, so only this overlay controls playback.
            this.mExoVideoView.setUseController(false);
            initExoPlayer();
        }
        this.btnBack = layout.findViewById(R.id.btnBack);
        this.btnBack.setOnClickListener(this);
        this.coverView = layout.findViewById(R.id.imgCover);
        this.waitLayout = layout.findViewById(R.id.progressWait);
        this.playBigView = layout.findViewById(R.id.imgPlayBig);
        this.playBigView.setOnClickListener(this);
        this.rootControl = layout.findViewById(R.id.layoutRootControl);
        this.rootControl.setOnClickListener(this);
        this.bottomControl = layout.findViewById(R.id.layoutBottomControl);
        this.playSmallView = layout.findViewById(R.id.imgPlaySmall);
        this.playSmallView.setOnClickListener(this);
        this.playedTimeView = layout.findViewById(R.id.textPlayedTime);
        this.totalTimeView = layout.findViewById(R.id.textTotalTime);
        this.seekBar = layout.findViewById(R.id.seekBar);
        this.radiusTL = layout.findViewById(R.id.mImageRadiuTL);
        this.radiusBL = layout.findViewById(R.id.mImageRadiuBL);
        this.radiusTR = layout.findViewById(R.id.mImageRadiuTR);
        this.radiusBR = layout.findViewById(R.id.mImageRadiuBR);
        // Only an entry keyed STATE_IDLE is read, and it replaces the back button image; other
        // keys have no effect here.
        if (this.builder.iconResMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : builder.iconResMap.entrySet()) {
                if (entry.getKey() == FZMediaConstants.STATE_IDLE) {
                    btnBack.setImageResource(entry.getValue());
                }
            }
        }
        this.seekBar.setEnabled(this.builder.seekBarEnabled);
        // Seeking happens only when the finger lifts, not on each progress change, and only on the
        // Exo path; the system player ignores the bar.
        this.seekListener = new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 918, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.d("FZSimpleExoVideoView", "onStartTrackingTouch");
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            @SensorsDataInstrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (!PatchProxy.proxy(new Object[]{seekBar}, this, changeQuickRedirect, false, 919, new Class[]{SeekBar.class}, Void.TYPE).isSupported) {
                    Log.d("FZSimpleExoVideoView", "onStopTrackingTouch, progress == " + seekBar.getProgress());
                    if (!FZSimpleExoVideoView.this.useSystemPlayer) {
                        if (FZSimpleExoVideoView.this.mExoPlayer != null) {
                            // The bar uses the same millisecond scale that the timer callback
                            // passes to formatTime, so progress can go straight to seekTo.
                            FZSimpleExoVideoView.this.mExoPlayer.seekTo(seekBar.getProgress());
                        }
                        // Updates the label to the dropped position right away.
                        FZSimpleExoVideoView.this.playedTimeView.setText(FZSimpleExoVideoView.this.formatTime(seekBar.getProgress()));
                    }
                }
                // Tracked even when the call was redirected.
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        };
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        // -1 is MATCH_PARENT for both width and height.
        layout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        addView(layout);
        // Created before any formatTime call, which needs both the builder and the formatter.
        this.formatBuilder = new StringBuilder();
        this.formatter = new Formatter(this.formatBuilder, Locale.getDefault());
        if (this.builder.radiusEnabled) {
            this.radiusTL.setVisibility(VISIBLE);
            this.radiusBL.setVisibility(VISIBLE);
            this.radiusTR.setVisibility(VISIBLE);
            this.radiusBR.setVisibility(VISIBLE);
        }
        // Built after initExoPlayer has run, so the timer receives the player created there.
        if (!this.useSystemPlayer) {
            this.assitTimer = new ExoVideoViewAssitTimer(this.mExoPlayer);
            this.assitTimer.setTextViews(this.playedTimeView);
            this.assitTimer.setDurationListener(new VideoDurationChangedListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override 
                public void onDurationChanged(int max, int progress) {
                    if (PatchProxy.proxy(new Object[]{new Integer(max), new Integer(progress)}, this, changeQuickRedirect, false, 920, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Each update resizes and moves the bar, refreshes both labels and forwards
                    // max and progress to the Builder listener.
                    FZSimpleExoVideoView.this.seekBar.setMax(max);
                    FZSimpleExoVideoView.this.seekBar.setProgress(progress);
                    FZSimpleExoVideoView.this.setPlayedTime(progress);
                    FZSimpleExoVideoView.this.setTotalTime(max);
                    if (FZSimpleExoVideoView.this.builder.listener != null) {
                        FZSimpleExoVideoView.this.builder.listener.onProgressChanged(max, progress);
                    }
                }
            });
        }
    }

    /**
     * 初始化 Exo 播放器
     */
    private void initExoPlayer() {
        // Creates the ExoPlayer only if none exists, attaches the state and error listener, and
        // binds the player to the PlayerView. initView is its only caller, so once stopPlayback
        // releases and nulls the player, nothing here makes a new one.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 876, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.mExoPlayer == null) {
            this.mExoPlayer = ExoPlayerFactory.newSimpleInstance(getContext());
            this.mExoPlayer.addListener(new Player.EventListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    if (PatchProxy.proxy(new Object[]{new Byte(playWhenReady ? (byte) 1 : 0), new Integer(playbackState)}, this, changeQuickRedirect, false, 924, new Class[]{Boolean.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // On STATE_ENDED the view marks itself paused, stops the timer and shows the
                    // play icon. A later toggle then calls start, which rewinds because less than
                    // a second remains.
                    if (playbackState == Player.STATE_ENDED) {
                        Log.i("SimpleEXO", "EXO 播放结束了");
                        FZSimpleExoVideoView.this.paused = true;
                        if (FZSimpleExoVideoView.this.builder.listener != null) {
                            FZSimpleExoVideoView.this.builder.listener.onStateChanged(FZMediaConstants.STATE_SEEKING);
                            // Shows the controls and restarts the hide countdown, but only when a
                            // listener is set.
                            FZSimpleExoVideoView.this.resetHideTimer();
                        }
                        if (FZSimpleExoVideoView.this.assitTimer != null) {
                            FZSimpleExoVideoView.this.assitTimer.stop();
                        }
                        if (FZSimpleExoVideoView.this.playSmallView != null) {
                            FZSimpleExoVideoView.this.playSmallView.setImageResource(FZSimpleExoVideoView.this.pauseIconRes);
                            return;
                        }
                        return;
                    }
                    // 缓冲
                    if (playbackState == Player.STATE_BUFFERING) {
                        if (FZSimpleExoVideoView.this.builder.listener != null) {
                            FZSimpleExoVideoView.this.builder.listener.onStateChanged(FZMediaConstants.BUFFER_WAITING);
                        }
                    } else if (playbackState == Player.STATE_READY) {
                        // 准备好
                        FZSimpleExoVideoView.this.hideWaitProgress();
                        // READY can come again after rebuffering or a seek; each time the wait
                        // view and cover are just set to GONE again.
                        FZSimpleExoVideoView.this.hideCover();
                        if (FZSimpleExoVideoView.this.builder.listener != null) {
                            FZSimpleExoVideoView.this.builder.listener.onStateChanged(FZMediaConstants.STATE_READY);
                        }
                    }
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 925, new Class[]{ExoPlaybackException.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (FZSimpleExoVideoView.this.builder.listener != null) {
                        // The message carries the ExoPlaybackException type code. paused is left
                        // unchanged.
                        FZSimpleExoVideoView.this.builder.listener.onError("播放出错:" + error.type);
                    }
                    if (FZSimpleExoVideoView.this.assitTimer != null) {
                        FZSimpleExoVideoView.this.assitTimer.stop();
                    }
                }
            });
            this.mExoVideoView.setPlayer(this.mExoPlayer);
        }
    }

    /**
     * Resumes the PlayerView on Exo above SDK 23. restart covers 23 and below, so a host that
     * calls both gets one resume at each SDK level.
     */
    public void resumePlayerView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 887, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.useSystemPlayer && Util.SDK_INT > 23) {
            PlayerView playerView = this.mExoVideoView;
            if (playerView != null) {
                playerView.onResume();
            }
        }
    }

    /**
     * The first call only records hasResumed, so the first resume after creation does nothing.
     * Later calls on a visible view restart the system player from seekPosition, or resume the
     * PlayerView on Exo at SDK 23 and below. Exo above 23 is left to resumePlayerView.
     */
    public void restart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.hasResumed && getVisibility() == VISIBLE) {
            if (this.useSystemPlayer) {
                start(true);
            } else if (Util.SDK_INT <= 23) {
                PlayerView playerView = this.mExoVideoView;
                if (playerView != null) {
                    playerView.onResume();
                    return;
                }
                return;
            } else {
                return;
            }
        } else {
            this.hasResumed = true;
        }
    }

    /**
     * Hidden or gone views are left alone, so an off-screen player keeps its state.
     */
    public void pauseIfVisible() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 889, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getVisibility() != VISIBLE) {
            return;
        }
        pause();
    }

    /**
     * Nulls the listener first, so the STATE_STOPPING and STATE_NONE calls made during
     * stopPlayback never reach it. Then it releases the timer and drops every pending show and
     * hide message along with the handler.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 890, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.builder.listener = null;
        stopPlayback();
        AssitTimer assitTimer = this.assitTimer;
        if (assitTimer != null) {
            assitTimer.release();
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            this.handler = null;
        }
    }

    /**
     * Sets the seek target in milliseconds, then starts with seeking. On Exo, if a second or less
     * remains, playback rewinds to 0 instead.
     */
    public void startAt(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 892, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.seekPosition = position;
        start(true);
    }

    /**
     * Plays from the current point, or from seekPosition when seek is true. It sets the playing
     * icon, hides the big button, starts the timer, clears paused, schedules the controls to hide
     * and reports STATE_STARTED. Any exception, such as a call after stopPlayback has released the
     * Exo player, is logged and reported as an error, and the timer is stopped.
     */
    public void start(boolean seek) {
        if (PatchProxy.proxy(new Object[]{new Byte(seek ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 898, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            ImageView imageView = this.playSmallView;
            if (imageView != null) {
                imageView.setImageResource(this.playIconRes);
            }
            this.playBigView.setVisibility(GONE);
            if (this.useSystemPlayer) {
                if (seek) {
                    this.mSystemVideoView.seekTo(this.seekPosition);//精确播放位置
                }
                this.mSystemVideoView.start();
            } else {
                // Remaining time; at 1000 ms or less, playback rewinds to 0 first. Example: a
                // duration of 60000 and a position of 59500 leave 500, so playback restarts from
                // the beginning. With seek true, the second seekTo also goes to 0, because
                // seekPosition was reset.
                long totalTime = this.mExoPlayer.getDuration() - this.mExoPlayer.getContentPosition();
                if (totalTime <= 1000) {
                    this.seekPosition = 0;
                    this.seekBar.setProgress(0);
                    this.mExoPlayer.seekTo(this.seekPosition);
                }
                if (seek) {
                    this.mExoPlayer.seekTo(this.seekPosition);
                }
                this.mExoPlayer.setPlayWhenReady(true);
            }
            if (this.assitTimer != null) {
                this.assitTimer.start();
            }
            this.paused = false;
            // Only schedules the hide; unlike pause, it does not show the controls first.
            setHideDelay(this.builder.hideDelay);
            if (this.builder.listener != null) {
                this.builder.listener.onStateChanged(FZMediaConstants.STATE_STARTED);
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZSimpleExoVideoView.class.getSimpleName(), "start: " + e.getMessage());
            FZVideoViewListener fZVideoViewListener = this.builder.listener;
            if (fZVideoViewListener != null) {
                fZVideoViewListener.onError("播放错误,请重新尝试!");
            }
            AssitTimer assitTimer = this.assitTimer;
            if (assitTimer != null) {
                assitTimer.stop();
            }
        }
    }

    /**
     * A negative delay falls back to the Builder's hideDelay. Any pending hide is replaced, so the
     * last call wins.
     */
    public void setHideDelay(long delayMillis) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMillis)}, this, changeQuickRedirect, false, 905, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (delayMillis < 0) {
            delayMillis = this.builder.hideDelay;
        }
        this.handler.removeMessages(2);
        this.handler.sendEmptyMessageDelayed(2, delayMillis);
    }

    /**
     * Shows the controls now and hides them after hideDelay, which is 5000 ms by default. Removing
     * message 2 first stops an older hide from cutting the new period short.
     */
    public void resetHideTimer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 903, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.removeMessages(2);
        this.handler.sendEmptyMessage(1);
        this.handler.sendEmptyMessageDelayed(2, this.builder.hideDelay);
    }

    public void showWaitProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 883, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout linearLayout = this.waitLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Pauses first, so seekPosition and the overlay are updated. Then it stops the VideoView, or
     * releases and nulls the ExoPlayer, and reports STATE_NONE.
     */
    public void stopPlayback() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 897, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            pause();
            if (this.useSystemPlayer) {
                this.mSystemVideoView.stopPlayback();
            } else {
                this.mExoPlayer.release();
                this.mExoPlayer = null;
            }
            if (this.builder.listener != null) {
                this.builder.listener.onStateChanged(FZMediaConstants.STATE_NONE);
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZSimpleExoVideoView.class.getSimpleName(), "stop: " + e.getMessage());
        }
    }

    public void hideWaitProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 884, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LinearLayout linearLayout = this.waitLayout;
        if (linearLayout != null) {
            linearLayout.setVisibility(GONE);
        }
    }

    /**
     * The system path asks the MediaPlayer, which is null before onPrepared, so the caught
     * exception gives false. The Exo path relies on the paused flag instead of querying the
     * player.
     */
    public boolean isPlaying() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 900, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        try {
            if (this.useSystemPlayer) {
                return this.mMediaPlayer.isPlaying();
            }
            return !this.paused;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows the play icon, stops the timer and saves the position into seekPosition for a later
     * start(true). It then pauses the player, sets paused, shows the controls with a fresh hide
     * countdown and reports STATE_STOPPING. Failures are logged, reported as an error and stop the
     * timer.
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 896, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.playSmallView != null) {
                this.playSmallView.setImageResource(this.pauseIconRes);
            }
            if (this.assitTimer != null) {
                this.assitTimer.stop();
            }
            this.seekPosition = getCurrentPosition();
            if (this.useSystemPlayer) {
                this.mSystemVideoView.pause();
            } else {
                this.mExoPlayer.setPlayWhenReady(false);
                this.mExoVideoView.onPause();
            }
            this.paused = true;
            resetHideTimer();
            if (this.builder.listener != null) {
                this.builder.listener.onStateChanged(FZMediaConstants.STATE_STOPPING);
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZSimpleExoVideoView.class.getSimpleName(), "pause: " + e.getMessage());
            FZVideoViewListener fZVideoViewListener = this.builder.listener;
            if (fZVideoViewListener != null) {
                fZVideoViewListener.onError("播放错误,请重新尝试!");
            }
            AssitTimer assitTimer = this.assitTimer;
            if (assitTimer != null) {
                assitTimer.stop();
            }
        }
    }

    /**
     * Called on Exo READY and on system onPrepared; nothing in this class shows the cover again.
     */
    public void hideCover() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.coverView.setVisibility(GONE);
    }

    /**
     * Toggles using the VideoView's own playing state on the system path and the paused flag on
     * Exo. reSeek is passed only to start. Exceptions become an error report, and other Throwables
     * are only printed.
     */
    public void startOrPause(boolean reSeek) {
        if (PatchProxy.proxy(new Object[]{new Byte(reSeek ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 895, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        try {
            if (this.useSystemPlayer) {
                if (this.mSystemVideoView.isPlaying()) {
                    pause();
                } else {
                    start(reSeek);
                }
            } else if (!this.paused) {
                pause();
            } else {
                start(reSeek);
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZSimpleExoVideoView.class.getSimpleName(), "startOrPause-error: " + e.getMessage());
            FZVideoViewListener fZVideoViewListener = this.builder.listener;
            if (fZVideoViewListener != null) {
                fZVideoViewListener.onError("播放错误,请重新尝试!");
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Turns milliseconds into minutes and seconds, adding hours only when there is at least one.
     * Example: 3725000 is 3725 s, giving hours 1, minutes 2 and seconds 5, so the text is 1:02:05;
     * 125000 gives 02:05. Minutes wrap at 60 because the hour field takes the rest.
     */
    private String formatTime(long currentPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(currentPosition)}, this, changeQuickRedirect, false, 911, new Class[]{Long.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        int totalSeconds = (int) (currentPosition / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends into formatBuilder, so it is emptied first; otherwise earlier text
        // would stay in front of the new time.
        this.formatBuilder.setLength(0);
        if (hours > 0) {
            return this.formatter.format("%d:%02d:%02d", Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
        }
        return this.formatter.format("%02d:%02d", Integer.valueOf(minutes), Integer.valueOf(seconds)).toString();
    }

    /**
     * With the guard on, it measures the gap since the previous call and stores now as the new
     * previous time. So three quick taps count as a double on the second tap and again on the
     * third. A gap of 0, or a clock that moved backwards, gives false; with the guard off, it
     * always returns false.
     */
    private boolean isDoubleClick(long timeInterval) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(timeInterval)}, this, changeQuickRedirect, false, 913, new Class[]{Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (this.builder.doubleClickGuard) {
            long currentTime = System.currentTimeMillis();
            long intervalTime = currentTime - this.lastClickTime;
            this.lastClickTime = currentTime;
            return 0 < intervalTime && intervalTime < timeInterval;
        }
        return false;
    }

    /**
     * Holds the settings and callbacks for one view. build passes this object itself, not a copy,
     * so later changes to it reach the built view.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        protected FZVideoViewPlayOnClickListener playClickListener; 
        protected boolean radiusEnabled; 

        protected FZVideoViewListener listener; 

        protected boolean seekBarEnabled; 

        protected boolean idleIconHidden; 

        /**
         * Milliseconds that the controls stay visible before message 2 hides them.
         */
        protected long hideDelay = 5000; 

        /**
         * On by default; when off, isDoubleClick never reports a double tap.
         */
        private boolean doubleClickGuard; 

        /**
         * When true, the show message never reveals the big play button.
         */
        private boolean bigPlayHidden; 

        /**
         * Keyed by state constant; initView reads only the STATE_IDLE entry, which sets the back
         * button image.
         */
        public HashMap<Integer, Integer> iconResMap = new HashMap<>(); 

        /**
         * Defaults: seek bar enabled, no rounded corners, double-tap detection on, big button
         * allowed, and big button hidden on hide while idle.
         */
        public Builder() {
            int i = FZMediaConstants.STATE_PREPARING;
            this.seekBarEnabled = true;
            this.radiusEnabled = false;
            this.doubleClickGuard = true;
            this.bigPlayHidden = false;
            this.idleIconHidden = true;
        }

        public FZSimpleExoVideoView.Builder setSeekBarEnabled(boolean seekBarEnabled) {
            this.seekBarEnabled = seekBarEnabled;
            return this;
        }

        public FZSimpleExoVideoView.Builder setListener(FZVideoViewListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * radiusEnabled, seekBarEnabled and iconResMap are read only during construction, so set
         * them before this call. The listener, click listener, delay and the other flags are read
         * each time they are used.
         */
        public FZSimpleExoVideoView build(Context context) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 928, new Class[]{Context.class}, FZSimpleExoVideoView.class);
            return proxyResult.isSupported ? (FZSimpleExoVideoView) proxyResult.result : new FZSimpleExoVideoView(context, this);
        }
    }

    /**
     * The handler calls onControlShown on message 1 and onControlHidden on message 2.
     */
    public interface OnControlChangedListener {
        void onControlHidden();

        void onControlShown();
    }
}
