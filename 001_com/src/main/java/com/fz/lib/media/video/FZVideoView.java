/*
 * Wraps a VideoView-backed FZVideoPlayer and a separate FZAudioPlayer in one inflated layout, and
 * drives both from one control overlay (FZVideoActionView), from touch gestures and from device
 * rotation. A caller gets an instance from Builder, then calls prepare or setupAndPlay with a
 * video url and an optional audio url. The view resolves the urls, downloads a remote audio track
 * first, then opens both players. The video player's position callbacks update subtitles and pull
 * the audio track back in step, while play, pause, seek and stop go to the video player and then
 * to the audio player. Rotation is handled by an OrientationEventListener and a ContentObserver on
 * the system auto-rotate setting; both share the fullScreen, orientationChanging and lock flags
 * with the full-screen button. After release both players and the handler are null, so the view
 * cannot play again.
 */
package com.fz.lib.media.video;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.data.SrtData;
import com.fz.lib.media.player.FZAudioPlayer;
import com.fz.lib.media.player.FZIPlayer;
import com.fz.lib.media.player.FZVideoPlayer;
import com.fz.lib.media.utils.FZBrightnessHelper;
import com.fz.lib.media.utils.FZMediaDownloadUtils;
import com.fz.lib.media.utils.FZMediaFrameUtils;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;
import com.fz.lib.media.utils.FZVolumeHelper;
import com.fz.lib.media.vh.FZPercentVH;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支持video和audio两种播放模式
 */
public class FZVideoView extends LinearLayout implements FZIPlayer.PlayerListener, FZVideoActionView.VideoActionListener {

    /**
     * The same object the Builder built this view from, not a copy: the screen switches write
     * screenType back into it and release clears its listener, so any other view built from the
     * same Builder sees those changes.
     */
    public Builder builder;
    public FZVideoPlayer videoPlayer;
    /**
     * Read again from the player on every drag move; used only by the drag-to-seek arithmetic in
     * onTouchEvent.
     */
    private long totalDuration;
    private FZVideoActionView actionView;
    /**
     * Resolved url of the separate audio track, or null when the video carries its own sound.
     * While it still starts with "http", playMedia downloads it before opening anything.
     */
    private String playUrl;
    /**
     * Video url after optional resolution through FZMediaSDK. startOrPause compares it with
     * videoPlayer.url to decide between resuming and opening the media again.
     */
    private String resolvedUrl;
    /**
     * The raw audio url as given to prepare; after a download finishes, it is resolved again to
     * get the new playUrl.
     */
    private String cacheKey;
    private VideoView videoView;
    /**
     * Stays false until the first resume call, so that first call only arms it and starts nothing.
     */
    private boolean shouldResume;
    private TextView srtView;
    private FZAudioPlayer audioPlayer;
    /**
     * Last position reported by the video player, in ms; a definition switch uses it as the seek
     * target for the new stream.
     */
    private int lastPosition;
    private boolean dragTouchEnabled;
    private boolean volumeTouchEnabled;
    private boolean brightnessTouchEnabled;
    private boolean pauseTouchEnabled = true;
    private FZPercentVH percentView;
    /**
     * Null means setMute was never called, so playMedia leaves the mute state that prepare chose;
     * once set, it is applied again on every open.
     */
    private Boolean mute = null;
    boolean autoRotate = false;
    private CardView rootCard;
    /**
     * Static and public, so every instance and the static size helpers share one ratio; 0.56 gives
     * a height of 0.56 times the width.
     */
    public static float videoAspectRatio = 0.56f;
    private List<? extends SrtData> srtList = new ArrayList<>();
    /**
     * Holds one entry per definition; a later FZVideoData with the same definition replaces the
     * earlier one.
     */
    private Map<FZVideoDefinition, FZVideoData> definitionMap = new HashMap<>();
    /**
     * Anchor of the current gesture in view coordinates; drag-to-seek moves it after each seek, so
     * each step measures only the new movement.
     */
    float touchDownX = 0;
    float touchDownY = 0;
    /**
     * Once a brightness drag starts, this blocks the volume branch until ACTION_UP, so one drag
     * never changes both.
     */
    boolean brightnessGesture = false;
    /**
     * Volume and brightness read at ACTION_DOWN; a vertical drag sets the new level relative to
     * these. Both are -1 until the first touch.
     */
    int startVolume = -1;
    int startBrightness = -1;
    private boolean fullScreen = false;
    private FZOrientationEventListener orientationListener;
    /**
     * True from the moment the full-screen button asks for a new orientation until the sensor
     * reports that orientation; the orientation listener reads it to tell a button-driven turn
     * from a turn of the device.
     */
    private boolean orientationChanging = false;
    /**
     * Cleared by the button when it enters landscape; while it is false and a button turn is in
     * progress, portrait sensor readings are ignored. portraitLocked does the same for the other
     * direction.
     */
    private boolean landscapeLocked = true;
    private boolean portraitLocked = true;
    RotationObserver rotationObserver;
    /**
     * Set when playback must wait for a user tap (no autoplay and no Wi-Fi, or detached before
     * playing); playMedia does nothing while it is true.
     */
    private boolean waitingPlay;
    /**
     * Start offset in ms used by the next open in playMedia; it is not cleared after use, so later
     * opens start there too unless the near-end restart sets it to 0.
     */
    private int seekPosition;
    /**
     * Time of the last ACTION_DOWN; a new tap within 500 ms of it counts as a double tap.
     */
    private long lastTapTime;
    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the view. Message 1 is the delayed single tap, which toggles play and pause.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                startOrPause(needsSeek());
            }
        }
    };

    /**
     * Called by the video player with its position in ms. It picks the subtitle, forwards progress
     * to the listener and pulls the audio track back when the two drift apart. Any exception is
     * swallowed, so one failing update does not stop later ones.
     */
    @Override
    public void onPositionUpdate(int currentPosition) {
        try {
            FZMediaLog.logDebug("FZVideoView", "currentPosition == " + currentPosition);
            // A null list skips subtitle handling entirely, which leaves whatever text was last
            // shown.
            if (srtList != null) {
                String currentText = null;
                // Linear scan with inclusive bounds where the first match wins: with cues
                // [1000,2500] and [2500,4000], position 2500 shows the first cue.
                for (int i = 0; i < srtList.size(); i++) {
                    SrtData srtData = srtList.get(i);
                    //当前时间在某一个区间内，显示下标为i的字幕
                    if (currentPosition <= srtData.getEnd() && currentPosition >= srtData.getStart()) {
                        currentText = srtData.getSrt();
                        break;
                    }
                }
                if (currentText != null) {
                    //找到了应该显示的字幕
                    srtView.setText(currentText);
                } else {
                    //清空字幕
                    srtView.setText("");
                }
            }
            lastPosition = currentPosition;
            //回调上去，更新播放进度
            if (builder.listener != null) {
                builder.listener.onProgressChanged(videoPlayer.getDuration(), currentPosition);
            }

            //【双向同步】
            if (audioPlayer != null && !TextUtils.isEmpty(playUrl)) {
                long diff = Math.abs(currentPosition - audioPlayer.getCurrentPosition());
                // Example: video at 10000 and audio at 9300 differ by 700, so the audio seeks to
                // 10000 and is started if it had stopped; a gap of 500 leaves it alone.
                if (diff >= 600) {
                    //俩个差值太远, 调整一下
                    audioPlayer.seekTo(currentPosition);
                    if (!audioPlayer.isPlaying()) {
                        audioPlayer.start(true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles buttons of the action view. MODE_LIST_ALIAS and PLAY_MODE_REPEAT toggle play and
     * pause, PLAY_MODE_RANDOM flips full screen, and STATE_IDLE returns to portrait in the
     * small-screen mode.
     */
    @Override
    public void onAction(View view, int actionId) {
        if (actionId == FZMediaConstants.MODE_LIST_ALIAS) {
            // Within 1000 ms of the end the toggle restarts from zero: with duration 60000 and
            // position 59200 the gap is 800, so seekPosition is set to 0 and the toggle runs
            // without force.
            if (getDuration() - getCurrentPosition() <= 1000) {
                seekPosition = 0;
                startOrPause(false);
            } else {
                startOrPause(needsSeek());
            }
        } else if (actionId == FZMediaConstants.PLAY_MODE_RANDOM) {
            // 切换横竖屏
            if (builder.fullScreenEnabled) {
                try {
                    Activity activity = ((Activity) getContext());
                    // Marks the turn as button-driven, so the orientation listener waits for the
                    // sensor to reach the requested side instead of turning back at once.
                    orientationChanging = true;
                    if (!fullScreen) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_shrink);
                        fullScreen = true;
                        landscapeLocked = false;
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_icon_full);
                        fullScreen = false;
                        portraitLocked = false;
                    }
                } catch (Exception e) {
                }
            }
        } else if (actionId == FZMediaConstants.STATE_IDLE) {
            // 贴片状态下切回竖屏
            if (builder.screenType == FZMediaConstants.STATE_CREATED) {
                Activity activity = ((Activity) getContext());
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (actionId == FZMediaConstants.PLAY_MODE_REPEAT) {
            // A tap here is what starts playback that prepare held back; this branch returns
            // before onViewClick, so the listener is not told about that tap.
            if (waitingPlay) {
                waitingPlay = false;
                actionView.playCenterImage.setVisibility(GONE);
                playMedia(); //非WIFI条件下, 用户手动触发播放
                return;
            }
            if (getDuration() - getCurrentPosition() <= 1000) {
                startOrPause(false);
            } else {
                startOrPause(needsSeek());
            }
        }
        // Every other action, including the toggles, is passed on to the listener after the view
        // has handled it.
        if (builder.listener != null) {
            builder.listener.onViewClick(view, actionId);
        }
    }

    @Override
    public void onSeekTracking(boolean start, SeekBar seekBar) {
        try {
            if (start) {
                // 开始拖动SeekBar
                actionView.cancelAutoHide();
            } else {
                // 停止拖动SeekBar
                int progress = seekBar.getProgress();
                actionView.showControls();
                if (videoPlayer != null) {
                    videoPlayer.seekTo(progress);
                }
                if (audioPlayer != null) {
                    audioPlayer.seekTo(progress);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Routes events from both players. Audio events only matter for opening and errors, and never
     * reach onStateChanged; video events update the overlay and the listener.
     */
    @Override
    public boolean onPlayerEvent(int playbackState, String detailInfo, FZIPlayer player) {
        try {
            FZMediaLog.logError(getClass().getSimpleName(), "onStateChange: " + player.getClass().getSimpleName() + playbackState + ":" + detailInfo);
            if (player instanceof FZAudioPlayer) {
                if (playbackState == FZMediaConstants.PREPARED) {
                    // If the audio finished preparing while the video is still initializing, it is
                    // marked not opened, so the video's PREPARED branch below starts it and the
                    // audio does not run ahead.
                    if (videoPlayer.getState() == FZMediaConstants.STATE_INITIALIZING) {
                        audioPlayer.setOpened(false);
                    }
                } else if (playbackState == FZMediaConstants.ERROR_DECODE || playbackState == FZMediaConstants.ERROR_NETWORK || playbackState == FZMediaConstants.ERROR_SOURCE) {
                    //audioPlayer -->出错
                    if (builder.listener != null) {
                        builder.listener.onError(String.format("音频播放出错,请重新尝试(%s)!",detailInfo));
                    }
                }
            } else if (videoPlayer != null) {
                if (builder.listener != null) {
                    // The listener gets the video player's current state, not playbackState, and
                    // gets it for every video event.
                    builder.listener.onStateChanged(videoPlayer.getState());
                }
                if (playbackState == FZMediaConstants.PREPARED) {
                    actionView.setVideoStatus(videoPlayer.getState());
                    if (audioPlayer != null) {
                        // Starts the audio only once per open: setOpened(true) makes later
                        // PREPARED events skip this.
                        if (!audioPlayer.isOpened()) {
                            audioPlayer.setOpened(true);
                            audioPlayer.start(true);
                        }
                    }

                    actionView.setVideoStatus(videoPlayer.getState());
                } else if (playbackState == FZMediaConstants.ERROR_DECODE || playbackState == FZMediaConstants.ERROR_NETWORK || playbackState == FZMediaConstants.ERROR_SOURCE) {
                    //videoPlayer -->出错
                    actionView.cancelProgressUpdate();
                    if (builder.listener != null) {
                        builder.listener.onError(String.format("播放出错,请重新尝试!(%s)!",detailInfo));
                    }
                } else if (playbackState == FZMediaConstants.PLAY_COMPLETE) {
                    //【播放完成】
                    actionView.setVideoStatus(videoPlayer.getState());
                } else if (playbackState == FZMediaConstants.BUFFER_FINISHED) {
                    //继续播放
                    actionView.resumeProgress();
                } else if (playbackState == FZMediaConstants.BUFFER_START) {
                    //播放缓冲
                    actionView.showBuffering();
                }
            }
        } catch (Exception e) {
        }
        // Returns true for every event, including ones that match no branch.
        return true;
    }

    /**
     * A landscape configuration gives the fixed-size layout from getVideoWidth and getVideoHeight;
     * every other orientation fills the parent. Each path also sets builder.screenType.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            switchToAspectScreen();
        } else {
            switchToFullScreen();
        }
    }

    /**
     * Implements tap, double tap, horizontal drag-to-seek and vertical drags for brightness (left
     * half) and volume. The event is consumed in almost every path; it goes to the default View
     * handling only after a horizontal move of at least 50 dp when drag-to-seek is off, or at
     * ACTION_UP.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (pauseTouchEnabled) {
                    // A second tap within 500 ms of the previous one cancels the pending
                    // single-tap message, then toggles play and pause if seekOnDoubleTap is set.
                    if (System.currentTimeMillis() - lastTapTime <= 500) {
                        //双击屏幕
                        if (handler != null) {
                            handler.removeMessages(1);
                        }
                        if (builder.seekOnDoubleTap) {
                            startOrPause(needsSeek());
                        }
                        if (builder.listener != null) {
                            builder.listener.onDoubleTap();
                        }
                    } else {
                        //单击屏幕
                        if (builder.showOnTap) {
                            if (handler != null) {
                                // The single tap is delayed by 500 ms so a second tap can cancel
                                // it; it only toggles playback if showOnTap is set. Showing the
                                // controls happens separately at ACTION_UP.
                                handler.sendEmptyMessageDelayed(1, 500);
                            }
                        }
                    }
                    // Recorded for every tap, including the second tap of a double tap, so a third
                    // quick tap counts as another double tap.
                    lastTapTime = System.currentTimeMillis();
                }

                touchDownX = event.getX();
                touchDownY = event.getY();
                // Starting levels are read at touch time so a drag changes them relative to where
                // it began.
                if (volumeTouchEnabled) {
                    startVolume = FZVolumeHelper.getInstance(getContext()).getVolumePercent();
                }
                if (brightnessTouchEnabled) {
                    startBrightness = FZBrightnessHelper.getInstance().getWindowBrightness(getContext());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float disX = Math.abs(event.getX() - touchDownX);
                int disY;
                if (dragTouchEnabled) {
                    // Duration is read on every move so the seek math follows the current media.
                    totalDuration = videoPlayer.getDuration();
                    float moveX = event.getX() - touchDownX;
                    // A horizontal move of 5 dp or more is a seek; smaller horizontal moves fall
                    // through to the vertical gestures below.
                    if (disX >= FZMediaUtils.dp2px(getContext(), 5)) {
                        // totalDuration / getWidth() is long division, giving whole ms per pixel:
                        // 120000 ms over 1080 px is 111, so a 20 px move seeks 111 × 20 × 0.7 =
                        // 1554 ms from the current position.
                        long seekTime = (long) videoPlayer.getCurrentPosition() + (long) (totalDuration / getWidth() * moveX * 0.7);
                        // A target before 0 or past the end is dropped and the anchor is kept, so
                        // the finger has to come back before seeking resumes.
                        if (seekTime < 0 || seekTime > totalDuration) {
                            return true;
                        }
                        actionView.setDrawVisText(true);
                        actionView.setTimeText(seekTime, totalDuration);
                        videoPlayer.seekTo((int) seekTime);
                        // Moving the anchor to the finger makes the next move seek by the new
                        // movement only, not by the whole drag.
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                    } else {
                        // Positive disY means the finger moved down, so subtracting it raises the
                        // level when dragging up.
                        disY = (int) (event.getY() - touchDownY);
                        if (isLeftHalf(event.getX())
                                && brightnessTouchEnabled
                                && Math.abs(disY) >= FZMediaUtils.dp2px(getContext(), 17)) {
                            brightnessGesture = true;
                            // Every 3 px of drag is one brightness step: dragging up 90 px from a
                            // start of 100 asks for 130; the value shown afterwards is read back
                            // from the helper.
                            FZBrightnessHelper.getInstance().setWindowBrightness(getContext(), startBrightness - disY / 3);
                            if (percentView == null) {
                                percentView = new FZPercentVH(getContext());
                            }
                            percentView.setMode(2); // 亮度
                            percentView.addToLayout(rootCard);
                            percentView.setPercent(FZBrightnessHelper.getInstance().getBrightnessPercent(getContext()));
                        } else if (!brightnessGesture
                                && volumeTouchEnabled
                                && Math.abs(disY) >= FZMediaUtils.dp2px(getContext(), 17)) {
                            // Every 9 px of drag is one volume percent: dragging up 90 px from 40
                            // asks for 50. Volume works on either half unless a brightness drag
                            // has already begun.
                            FZVolumeHelper.getInstance(getContext()).setVolumePercent(startVolume - disY / 9);
                            if (percentView == null) {
                                percentView = new FZPercentVH(getContext());
                            }
                            percentView.setMode(1); // 音量
                            percentView.addToLayout(rootCard);
                            percentView.setPercent(FZVolumeHelper.getInstance(getContext()).getVolumePercent());
                        }
                    }
                } else {
                    // Without drag-to-seek, a horizontal move of 50 dp or more goes to the default
                    // handling instead of adjusting levels.
                    if (disX >= FZMediaUtils.dp2px(getContext(), 50)) {
                        return super.onTouchEvent(event);
                    }
                    int disYY = (int) (event.getY() - touchDownY);
                    if (isLeftHalf(event.getX()) && brightnessTouchEnabled && Math.abs(disYY) >= FZMediaUtils.dp2px(getContext(), 17)) {
                        brightnessGesture = true;
                        FZBrightnessHelper.getInstance().setWindowBrightness(getContext(), startBrightness - disYY / 3);
                        if (percentView == null) {
                            percentView = new FZPercentVH(getContext());
                        }
                        percentView.setMode(2); // 亮度
                        percentView.addToLayout(rootCard);
                        percentView.setPercent(FZBrightnessHelper.getInstance().getBrightnessPercent(getContext()));
                    } else if (!brightnessGesture && volumeTouchEnabled && Math.abs(disYY) >= FZMediaUtils.dp2px(getContext(), 17)) {
                        FZVolumeHelper.getInstance(getContext()).setVolumePercent(startVolume - disYY / 9);
                        if (percentView == null) {
                            percentView = new FZPercentVH(getContext());
                        }
                        percentView.setMode(1); // 音量
                        percentView.addToLayout(rootCard);
                        percentView.setPercent(FZVolumeHelper.getInstance(getContext()).getVolumePercent());
                    }
                    // Moves in this mode are consumed even when no threshold was reached.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Ends the brightness lock and hides the seek time text drawn during a drag.
                brightnessGesture = false;
                actionView.setDrawVisText(false);
                // The level is read again, so the next volume drag starts from the value this one
                // left.
                startVolume = FZVolumeHelper.getInstance(getContext()).getVolumePercent();

                float disX2 = event.getX();
                float disY2 = event.getY();
                if (percentView != null) {
                    percentView.removeFromLayout((ViewGroup) rootCard);
                }

                // A tap is only a small movement: 50 dp or more sideways goes to the default
                // handling, while up to 20 dp vertically toggles the overlay controls; a vertical
                // move between those limits only falls through to return true.
                if (Math.abs(disX2 - touchDownX) >= FZMediaUtils.dp2px(getContext(), 50)) {
                    return super.onTouchEvent(event);
                } else if (Math.abs(disY2 - touchDownY) <= FZMediaUtils.dp2px(getContext(), 20)) {
                    actionView.toggleControls();
                    return true;
                }
        }
        return true;
    }

    /**
     * Only hides the control registered under STATE_IDLE; it opens no media.
     */
    public void playMediaDefault() {
        actionView.hideControlByAction(FZMediaConstants.STATE_IDLE);
    }

    /**
     * Looks up the definition's url and runs the full prepare-and-play path; the definition must
     * be present in definitionMap.
     */
    public void playDefinition(FZVideoDefinition definition) {
        setVideoUrl(definitionMap.get(definition).url);
    }

    /**
     * The second argument becomes prepare's separate audio url. If prepare set waitingPlay,
     * playMedia returns at once and playback waits for the center play button.
     */
    public void setupAndPlay(String videoUrl, String encryptedUrl, String coverUrl) {
        prepare(videoUrl, encryptedUrl, coverUrl);
        playMedia();
    }

    public void setVideoUrl(String videoUrl) {
        setupAndPlay(videoUrl, null, null);
    }

    /**
     * Loads the definition's url without starting it; the next play toggle sees a new resolvedUrl
     * and opens it.
     */
    public void selectDefinition(FZVideoDefinition definition) {
        prepare(definitionMap.get(definition).url, null, null);
    }

    public void setWaterInfo(FZVideoWaterMarkInfo info) {
        actionView.setWaterInfo(info);
    }

    /**
     * url is the video source, playUrl an optional separate audio source, cover an optional image.
     * Nothing is opened here: it shows the view, clears the watermark, resolves the urls and
     * decides whether playback must wait. Errors are logged and stop preparation part-way.
     */
    public void prepare(String url, String playUrl, String cover) {
        FZMediaLog.logDebug("FZVideoView", "prepare .. in .. ");

        try {
            // An empty url leaves every field as it was.
            if (TextUtils.isEmpty(url)) {
                FZMediaLog.logDebug("FZVideoView", "prepare .. TextUtils.isEmpty(videoUrl) .. ");
                return;
            }
            setVisibility(VISIBLE);
            requestFocus();
            actionView.removeWaterMarkCallback();
            actionView.hideWaterMark();
            if (!TextUtils.isEmpty(cover)) {
                actionView.showCover(cover);
                FZMediaLog.logDebug("FZVideoView", "prepare .. mActionView.showCover(cover) .. ");
            }
            // The raw url is passed before resolution, so the overlay can match it against its
            // definition list.
            actionView.setCurrentDefinition(url);

            // With encryption on (the Builder default), the video url is swapped for the one
            // FZMediaSDK returns.
            if (builder.encrypted) {
                resolvedUrl = FZMediaSDK.getInstance().getPlayUrl(url);
            } else {
                resolvedUrl = url;
            }
            videoPlayer.setLooping(builder.loop);
            if (autoRotate && orientationListener != null) {
                orientationListener.enable();
            }
            if (!TextUtils.isEmpty(playUrl)) {
                // The raw audio url is kept so it can be resolved again once a download completes.
                cacheKey = playUrl;
                this.playUrl = FZMediaSDK.getInstance().getPlayUrl(playUrl);
                // The video track is muted while a separate audio track plays, so only one sound
                // is heard.
                videoPlayer.setMuted(true);
                audioPlayer.setLooping(builder.loop);
            } else {
                cacheKey = null;
                this.playUrl = null;
                videoPlayer.setMuted(false);
            }
            // On a non-Wi-Fi network without autoplay, and when nothing is playing yet, playback
            // is held until the user taps the center play image.
            if (!videoPlayer.isPlaying() && !builder.autoPlay && !FZMediaUtils.isWifiConnected(getContext())) {
                waitingPlay = true;
                FZMediaLog.logDebug("FZVideoView", "prepare .. mWaitPlay = true .. ");
                actionView.playCenterImage.setVisibility(VISIBLE);
                return;
            }
        } catch (Exception e) {
            FZMediaLog.logError("FZVideoView", e.toString());
        }
    }

    /**
     * Final teardown: frame utilities, timers, rotation tracking, players and handler. Clearing
     * builder.listener also silences callbacks that arrive after this.
     */
    public void release() {
        FZMediaFrameUtils.getInstance().release();

        actionView.cancelDefinitionTimer();
        builder.listener = null;
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = null;

        try {
            if (rotationObserver != null) {
                rotationObserver.unregister();
                rotationObserver = null;
            }
            // Suspends the VideoView after the rotation observer is unregistered; an exception in
            // either skips the other steps in this try block.
            videoView.suspend();
        } catch (Exception e) {
        }
        try {
            if (videoPlayer != null) {
                videoPlayer.destroy();
            }
            if (audioPlayer != null) {
                audioPlayer.destroy();
            }
            if (handler != null) {
                // Removing pending messages means a delayed single tap cannot toggle playback
                // after the players are destroyed.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }

        // After this, getCurrentPosition, getDuration and getState return 0.
        videoPlayer = null;
        audioPlayer = null;
        handler = null;
    }

    /**
     * Called when the host goes away without release: rotation tracking stops but the observer
     * stays, so resume can register it again.
     */
    public void onDetach() {
        try {
            if (orientationListener != null) {
                orientationListener.disable();
            }
            if (rotationObserver != null) {
                rotationObserver.unregister();
            }
        } catch (Exception e) {
        }
        // A hidden view is left alone apart from the rotation teardown above.
        if (getVisibility() != VISIBLE) {
            return;
        }
        try {
            // If the video had not started yet, waitingPlay is set and the play image shown, so a
            // later resume does not auto-start and the user has to tap.
            if (videoPlayer.getState() == FZMediaConstants.STATE_NONE || videoPlayer.getState() == FZMediaConstants.STATE_INITIALIZING || videoPlayer.getState() == FZMediaConstants.STATE_READY) {
                waitingPlay = true;
                actionView.playCenterImage.setVisibility(VISIBLE);
            }
        } catch (Exception e) {
        }
        pause();
    }

    /**
     * Uses the shorter screen side as the width: a 2340 × 1080 screen gives 1080 × 0.56 = 604.8,
     * returned as 604.
     */
    public static int getDefaultVideoHeight(Context context) {
        float width = FZMediaUtils.getScreenWidth(context);
        float height = FZMediaUtils.getScreenHeight(context);

        //竖屏模式
        if (width > height) {
            width = height;
        }
        float videoHeight = width * videoAspectRatio;
        return (int) videoHeight;
    }

    /**
     * In portrait the long side becomes the width and the short side (minus the status bar unless
     * fitsSystem) the limit. Example with a 1080 × 2340 screen and fitsSystem true: 2340 × 0.56 =
     * 1310.4 is capped to 1080, so the width is 1080 / 0.56 = 1928.
     */
    public static int getVideoWidth(Context context, boolean fitsSystem) {
        float width = FZMediaUtils.getScreenWidth(context);
        float height = FZMediaUtils.getScreenHeight(context);
        if (width < height) {
            width = height;
            height = fitsSystem ? FZMediaUtils.getScreenWidth(context) : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
        }

        float h = width * videoAspectRatio;
        if (h > height) {
            h = height;
        }
        return (int) (h / videoAspectRatio);
    }

    /**
     * Same calculation as getVideoWidth, returning the capped height instead; for the 1080 × 2340
     * example it is 1080.
     */
    public static int getVideoHeight(Context context, boolean fitsSystem) {
        float width = FZMediaUtils.getScreenWidth(context);
        float height = FZMediaUtils.getScreenHeight(context);
        if (width < height) {
            width = height;
            height = fitsSystem ? FZMediaUtils.getScreenWidth(context) : FZMediaUtils.getScreenWidth(context) - FZMediaUtils.getStatusBarHeight(context);
        }

        float h = width * videoAspectRatio;
        if (h > height) {
            h = height;
        }
        return (int) h;
    }

    /**
     * Back to the first state: both bars hidden (without animation), cover and center play image
     * shown.
     */
    public void resetActionView() {
        actionView.topBar.setVisibility(GONE);
        actionView.bottomBar.setVisibility(GONE);
        actionView.coverImage.setVisibility(VISIBLE);
        actionView.playCenterImage.setVisibility(VISIBLE);
    }

    public FZVideoActionView getFZVideoActionView() {
        return actionView;
    }

    /**
     * @param duration ms
     */
    public void setSeek(int duration) {
        // Read by the next open in playMedia; it is not cleared there.
        seekPosition = duration;
    }

    public FZAudioPlayer getAudioPlayer() {
        return audioPlayer;
    }

    /**
     * Only Builder.build creates instances, so builder is never null.
     */
    private FZVideoView(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        initViews();
    }

    /**
     * Inflates the layout, wires both players and the overlay to this view, then applies the
     * Builder options; all of this happens once, at construction.
     */
    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated without a parent, so its layout params are set by hand before it
        // is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fz_lib_media_video_view, null);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(view);
        rootCard = view.findViewById(R.id.layoutRoot);

        actionView = view.findViewById(R.id.actionView);
        actionView.setVisibility(VISIBLE);
        actionView.setListener(this);
        actionView.setVideoView(this);

        videoView = view.findViewById(R.id.viewVideo);
        videoPlayer = new FZVideoPlayer(videoView, getContext());
        videoPlayer.setPlayerListener(this);

        srtView = view.findViewById(R.id.mTvSrt);


        // The audio player is created even when no audio url will be used, so it stays non-null
        // until release.
        audioPlayer = new FZAudioPlayer(getContext());
        audioPlayer.setPlayerListener(this);

        // Each mapping makes the matching control visible and gives it the mapped image.
        if (builder.iconMap.size() > 0) {
            for (Map.Entry<Integer, Integer> entry : builder.iconMap.entrySet()) {
                actionView.showControlByAction(entry.getKey());
                actionView.setActionImage(entry.getKey(), entry.getValue());
            }
        }

        actionView.setLockBack(builder.lockBack);
        actionView.setHideDelay(builder.hideDelay);
        actionView.setFitsSystem(builder.fitsSystem);
        actionView.seekBar.setEnabled(builder.seekEnabled);
        actionView.setDefinitionSwitchDelay(builder.definitionSwitchDelay);
        actionView.progressUpdateDelay = builder.delay;

        // Without full-screen support the full-screen control is hidden.
        if (!builder.fullScreenEnabled) {
            actionView.hideControlByAction(FZMediaConstants.PLAY_MODE_RANDOM);
        }
        // STATE_CREATED is the small-screen mode, so the video is given its fixed size at once.
        if (builder.screenType == FZMediaConstants.STATE_CREATED) {
            switchToAspectScreen();
        }
        // Reading the system setting right away enables or disables the orientation listener
        // before any rotation happens.
        if (builder.orientationEnabled) {
            orientationListener = new FZOrientationEventListener(getContext());
            rotationObserver = new RotationObserver(new Handler());
            rotationObserver.register();
            updateRotationState();
        }
    }

    /**
     * 切换到贴片屏
     */
    private void switchToAspectScreen() {
        // Recorded in the Builder, so getScreenType, the STATE_IDLE action and updateRotationState
        // see the small-screen mode.
        builder.screenType = FZMediaConstants.STATE_CREATED;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = getVideoWidth(getContext(), builder.fitsSystem);
        layoutParams.height = getVideoHeight(getContext(), builder.fitsSystem);
        videoView.setLayoutParams(layoutParams);
        actionView.showSmallScreenMode();
    }

    //切换到全屏
    private void switchToFullScreen() {
        // STATE_PREPARING is what this class uses for full screen.
        builder.screenType = FZMediaConstants.STATE_PREPARING;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.MATCH_PARENT;
        videoView.setLayoutParams(layoutParams);
        actionView.showFullScreenMode();
    }

    /**
     * Data without a definition is ignored; otherwise it replaces any entry for the same
     * definition and the selector is rebuilt.
     */
    private void addVideoData(FZVideoData data) {
        if (data == null) {
            return;
        }
        FZVideoDefinition definition = data.definition;
        if (definition == null) {
            return;
        }
        definitionMap.put(definition, data);
        setupDefinitionSelector();
    }

    /**
     * A null array clears every definition; a non-null array adds to the existing map without
     * clearing it.
     */
    public void setVideoDatas(FZVideoData[] datas) {
        if (datas == null) {
            definitionMap.clear();
        } else {
            for (int i = 0; i < datas.length; i++) {
                addVideoData(datas[i]);
            }
        }
        setupDefinitionSelector();
    }

    /**
     * The listener notifies the caller, then restarts at lastPosition in the new definition:
     * playing media is stopped and played again, paused media is only prepared.
     */
    private void setupDefinitionSelector() {
        actionView.setDefinitions(definitionMap, new DefinitionSelectPopupWindow.DefinitionChangedListener() {
            @Override
            public void onDefinitionChanged(FZVideoDefinition definition, String definitionName) {
                if (builder.definitionListener != null) {
                    builder.definitionListener.onDefinitionChanged(definition, definitionName);
                }

                // Saves the current position as the seek target, so the new stream opens where the
                // old one was.
                FZVideoView.this.setSeek(lastPosition);
                if (videoPlayer.isPlaying()) {
                    stop();
                    playDefinition(definition);
                } else {
                    selectDefinition(definition);
                }
            }
        });
    }

    /**
     * Tells start whether to force: it returns true when no audio player exists or the two tracks
     * are more than 500 ms apart. Example: video 8000 and audio 8400 give false; audio 8700 gives
     * true.
     */
    private boolean needsSeek() {
        if (audioPlayer == null) {
            return true;
        }
        long diff = Math.abs(audioPlayer.getCurrentPosition() - getCurrentPosition());
        if (diff <= 500) { //这里不能太大
            //【较小错位, 重置】
            FZMediaLog.logDebug("FZVideoView", "autoSeekTo ==  false");
            return false;
        } else {
            return true;
        }
    }


    /**
     * Opens the media chosen by prepare, unless playback is being held. A remote audio url is
     * downloaded first and playMedia runs again on the UI thread; otherwise the video opens (at
     * seekPosition when it is above 0), the audio opens if present and the stored mute choice is
     * applied again.
     */
    private void playMedia() {
        try {
            if (waitingPlay) {
                return;
            }
            actionView.showProgress();
            if (playUrl != null && playUrl.startsWith("http")) {
                FZMediaDownloadUtils.getInstance().download(playUrl, new FZMediaDownloadUtils.MediaDownloadListener() {
                    @Override
                    public void onSuccess() {
                        try {
                            // Resolving the raw key again after the download gives the url the
                            // next playMedia call uses; if that url still starts with "http", it
                            // downloads again.
                            playUrl = FZMediaSDK.getInstance().getPlayUrl(cacheKey);
                            // The download callback may arrive off the UI thread, so the retry is
                            // posted to the overlay view.
                            actionView.post(new Runnable() {
                                @Override
                                public void run() {
                                    playMedia();
                                }
                            });
                        } catch (Exception e) {
                            FZMediaLog.logError("FZVideoView", e.toString());
                        }
                    }

                    @Override
                    public void onFailure() {
                        try {
                            actionView.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The Toast is shown before the listener is told, so it
                                        // appears even without a listener.
                                        Toast.makeText(getContext(), "播放失败,点击重试!", Toast.LENGTH_LONG).show();
                                        builder.listener.onError("播放失败,点击重试!");
                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                            FZMediaLog.logError("FZVideoView", e.toString());
                        }
                    }
                });
            } else {
                // A seekPosition of 0 opens from the start; any positive value opens there.
                if (seekPosition > 0) {
                    videoPlayer.open(resolvedUrl, seekPosition);
                } else {
                    videoPlayer.openUrl(resolvedUrl);
                }
                if (!TextUtils.isEmpty(playUrl)) {
                    audioPlayer.openUrl(playUrl);
                }

                if (mute != null) {
                    setMute(mute);
                }
            }
        } catch (Exception e) {
            FZMediaLog.logDebug("FZVideoView", e.toString());
        }
    }

    /**
     * Converts whatever drawable the cover image currently shows; null only if the overlay has no
     * cover view.
     */
    public Bitmap getCover() {
        ImageView coverImage = actionView.coverImage;
        if (coverImage != null) {
            return FZMediaUtils.drawableToBitmap(coverImage.getDrawable());
        }
        return null;
    }

    public ImageView getCoverView() {
        return actionView.coverImage;
    }

    @Override
    public int getCurrentPosition() {
        return videoPlayer != null ? videoPlayer.getCurrentPosition() : 0;
    }

    public int getDuration() {
        return videoPlayer != null ? videoPlayer.getDuration() : 0;
    }

    public int getState() {
        return videoPlayer != null ? videoPlayer.getState() : 0;
    }

    public FZVideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public List<? extends SrtData> getSrt() {
        return srtList;
    }

    /**
     * Fraction from 0 to 1 of the video played. A zero duration gives NaN or infinity from the
     * float division rather than an exception; an exception, for example after release, returns 0.
     */
    public float getPlayProgress() {
        try {
            int position = videoPlayer.getCurrentPosition();
            int duration = videoPlayer.getDuration();
            return position / (float) duration;
        } catch (Exception e) {
            return 0;
        }
    }

    public void setMute(boolean mute) {
        try {
            // Stored before applying, so playMedia can apply it again after the next open.
            this.mute = mute;
            if (audioPlayer != null) {
                if (mute) {
                    audioPlayer.setMuted(false);
                    videoPlayer.setMuted(true);
                } else {
                    audioPlayer.setMuted(true);
                    videoPlayer.setMuted(false);
                }
            } else {
                if (mute) {
                    videoPlayer.setMuted(true);
                } else {
                    videoPlayer.setMuted(false);
                }
            }
        } catch (Exception e) {
        }
    }

    public int getScreenType() {
        return builder.screenType;
    }

    /**
     * Starts both players unless the video is seeking, then reports STATE_RELEASED to the
     * listener. A failure is logged and reported through onError.
     */
    public void start(boolean force) {
        try {
            if (videoPlayer != null) {
                if (videoPlayer.getState() == FZMediaConstants.STATE_SEEKING) {
                    return;
                }
                videoPlayer.start(force);
                actionView.setVideoStatus(videoPlayer.getState());
                if (audioPlayer != null) {
                    audioPlayer.start(force);
                }

                if (builder.listener != null) {
                    builder.listener.onStateChanged(FZMediaConstants.STATE_RELEASED);
                }
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZVideoView.class.getSimpleName(), "start: " + e.getMessage());
            if (builder.listener != null) {
                builder.listener.onError("播放错误,请重新尝试!");
            }
        }
    }

    /**
     * The first call only arms shouldResume; later calls restart playback when nothing is held and
     * the view is visible.
     */
    public void resume() {
        if (shouldResume && !waitingPlay && getVisibility() == VISIBLE) {
            start(true);
        } else {
            shouldResume = true;
        }
        try {
            if (autoRotate && orientationListener != null && getVisibility() == VISIBLE) {
                orientationListener.enable();
            }
            // Unregistering first avoids a second registration of the same observer when onDetach
            // left it registered.
            if (rotationObserver != null) {
                rotationObserver.unregister();
                rotationObserver.register();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pauses both players, updates the overlay and reports STATE_STOPPING.
     */
    public void pause() {
        try {
            if (videoPlayer != null) {
                videoPlayer.pause();
                actionView.setVideoStatus(videoPlayer.getState());
                if (audioPlayer != null) {
                    audioPlayer.pause();
                }
                if (builder.listener != null) {
                    builder.listener.onStateChanged(FZMediaConstants.STATE_STOPPING);
                }
            }
        } catch (Exception error) {
            FZMediaLog.logError(FZVideoView.class.getSimpleName(), "pause: " + error.getMessage());
            if (builder.listener != null) {
                builder.listener.onError("播放错误,请重新尝试!");
            }
        }
    }

    /**
     * Pauses first so the overlay and listener are updated, then stops both players.
     */
    public void stop() {
        try {
            pause();
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZVideoView.class.getSimpleName(), "stop: " + e.getMessage());
        }
    }

    /**
     * Toggles playback. When paused, it opens the media again if the loaded url differs from
     * resolvedUrl (after prepare or a definition change); otherwise it resumes both players with
     * the given force flag.
     */
    public void startOrPause(boolean force) {
        try {
            if (videoPlayer != null) {
                if (videoPlayer.isPlaying()) {
                    videoPlayer.pause();
                    actionView.setVideoStatus(videoPlayer.getState());
                    if (audioPlayer != null) {
                        audioPlayer.pause();
                    }
                    if (builder.listener != null) {
                        builder.listener.onStateChanged(FZMediaConstants.STATE_STOPPING);
                    }
                } else {
                    if (!videoPlayer.url.equals(resolvedUrl)) {
                        playMedia();
                    } else {
                        videoPlayer.start(force);
                        actionView.setVideoStatus(videoPlayer.getState());
                        if (audioPlayer != null) {
                            audioPlayer.start(force);
                        }
                        if (builder.listener != null) {
                            builder.listener.onStateChanged(FZMediaConstants.STATE_RELEASED);
                        }
                    }
                }
            }
        } catch (Exception e) {
            FZMediaLog.logError(FZVideoView.class.getSimpleName(), "startOrPause-error: " + e.getMessage());
            if (builder.listener != null) {
                builder.listener.onError("播放错误,请重新尝试!");
            }
        } catch (Throwable tt) {
            tt.printStackTrace();
        }
    }

    /**
     * 判断是否触摸在屏幕左半边
     */
    private boolean isLeftHalf(float x) {
        // x is the touch position in this view's own coordinates.
        if (getWidth() / 2 > x) {
            // getWidth() / 2 is integer division: for a width of 1081 the cut is at 540, so x =
            // 540.5 counts as the right half.
            return true;
        }
        return false;
    }

    /**
     * 通过反射设置VideoView内部MediaPlayer的音量, 取值范围0~1
     */
    public void setVideoPlayerVolume(float lpv) {
        // Values outside 0 to 1 inclusive are ignored and change nothing.
        if (lpv < 0 || lpv > 1) {
            //无效参数
            return;
        }
        try {
            // Reads the VideoView's private mMediaPlayer field by reflection, so only this
            // player's volume changes.
            Class<?> VideoViewClass = Class.forName("android.widget.VideoView");
            Field mediaPlayerField = VideoViewClass.getDeclaredField("mMediaPlayer");
            mediaPlayerField.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) mediaPlayerField.get(videoPlayer.getVideoView());
            mediaPlayer.setVolume(lpv, lpv);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If reflection fails, the device volume is set instead: 0.35 becomes 35 percent.
                FZVolumeHelper.getInstance(getContext()).setVolumePercent((int) (lpv * 100));
            } catch (Exception ei) {
                e.printStackTrace();
            }
        }
    }

    public void setAutoPlayAfterPrepared(boolean autoStart) {
        videoPlayer.autoStart = autoStart;
    }

    public void setSeekBarEnable(boolean enable) {
        if (actionView != null) {
            actionView.setSeekBarEnable(enable);
        }
    }

    /**
     * Unlike setSeek, this seeks both players now and moves the overlay's progress and time;
     * seekPosition also covers the next open.
     */
    public void setSeekContainsMedia(int seek) {
        seekPosition = seek;
        try {
            actionView.setProgress(seek);
            actionView.setPlayedTime(seek);
            actionView.showControls();
            if (videoPlayer != null) {
                videoPlayer.seekTo(seek);
            }
            if (audioPlayer != null) {
                audioPlayer.seekTo(seek);
            }
        } catch (Exception e) {

        }
    }

    public void setVideoTitle(String title) {
        actionView.setTitle(title);
    }

    /**
     * A non-null list shows the subtitle view; a null list stops subtitle updates without hiding
     * it.
     */
    public void setSrt(List<? extends SrtData> list) {
        srtList = list;
        if (list != null) {
            srtView.setVisibility(VISIBLE);
        }
    }

    /**
     * Follows the system auto-rotate setting: when it is on, the orientation listener runs; when
     * it is off, the listener stops and, in small-screen mode, the activity returns to portrait
     * and the full-screen flags are reset. Any exception is swallowed.
     */
    public void updateRotationState() {
        try {
            int grantedStatus = Settings.System.getInt(
                    getContext().getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
            // The setting is 1 when auto-rotate is on.
            if (grantedStatus == 1) {
                autoRotate = true;
                orientationListener.enable();
            } else {
                autoRotate = false;
                orientationListener.disable();
                if (builder.screenType == FZMediaConstants.STATE_CREATED) {
                    Activity activity = ((Activity) getContext());
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullScreen = false;
                    orientationChanging = false;
                }
            }
        } catch (Exception e) {
        }
    }

    public void setDefinitionBg(int drawable) {
        if (actionView != null) {
            actionView.setDefinitionBg(drawable);
        }
    }

    /**
     * 封面展示播放图标
     */
    public void setPlayCenterIcon(int drawable) {
        if (actionView != null) {
            actionView.setPlayCenterIcon(drawable);
        }
    }


    public void setDragTouchEnable(boolean left) {
        dragTouchEnabled = left;
    }

    public void setBrightnessTouchEnable(boolean left) {
        brightnessTouchEnabled = left;
    }

    public void setVolumeTouchEnable(boolean left) {
        volumeTouchEnabled = left;
    }

    public void setPauseTouchEnable(boolean left) {
        pauseTouchEnabled = left;
    }

    public void setRadius(int r) {
        rootCard.setRadius(r);
    }

    public void setIsRadius(boolean radius) {
        if (radius) {
            rootCard.setRadius(FZMediaUtils.dp2px(getContext(), 15));
        } else {
            rootCard.setRadius(0);
        }
    }

    public void setProgressThumb(int res) {
        try {
            actionView.setProgressThumb(res);
        } catch (Exception e) {

        }
    }

    public void setProgressDrawable(int res) {
        try {
            actionView.setProgressDrawable(res);
        } catch (Exception e) {

        }
    }


    /**
     * Holds the options read once in initViews; listener, definitionListener and screenType are
     * also read later, and screenType is changed by the view.
     */
    public static class Builder {

        protected FZVideoViewListener listener;
        protected DefinitionSelectPopupWindow.DefinitionChangedListener definitionListener;
        public HashMap<Integer, Integer> iconMap = new HashMap<>();
        protected boolean autoPlay;
        protected boolean fullScreenEnabled = true;
        protected boolean seekEnabled = true;
        protected boolean loop;
        protected boolean encrypted = true;
        /**
         * Delay in ms passed to the overlay's setHideDelay.
         */
        protected long hideDelay = 5000; //ms
        /**
         * Delay in ms passed to the overlay's setDefinitionSwitchDelay.
         */
        protected long definitionSwitchDelay = 15000; //ms
        protected int screenType = FZMediaConstants.STATE_PREPARING;  //默认全屏展示
        protected boolean orientationEnabled = true;
        protected boolean fitsSystem;
        protected boolean lockBack = false;
        /**
         * Progress update interval in ms given to the overlay.
         */
        protected int delay = 500;
        /**
         * When true, a double tap toggles play and pause as well as notifying the listener.
         */
        protected boolean seekOnDoubleTap = true;
        /**
         * When true, a single tap toggles play and pause after the 500 ms double-tap window.
         */
        protected boolean showOnTap = false;

        public Builder setVideoListener(FZVideoViewListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setFullScreenEnabled(boolean enabled) {
            fullScreenEnabled = enabled;
            return this;
        }

        public Builder setOrientationEnabled(boolean enabled) {
            this.orientationEnabled = enabled;
            return this;
        }


        public Builder setFitsSystem(boolean enabled) {
            this.fitsSystem = enabled;
            return this;
        }

        public Builder setLockBack(boolean enabled) {
            this.lockBack = enabled;
            return this;
        }

        public Builder setLoop(boolean loop) {
            this.loop = loop;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setSeekEnabled(boolean enabled) {
            this.seekEnabled = enabled;
            return this;
        }


        /**
         * Key is the overlay's action id and value a drawable resource; a repeated id keeps the
         * last resource.
         */
        public Builder addIconMapping(int identifier, int resId) {
            iconMap.put(identifier, resId);
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setHideDelay(long delay) {
            this.hideDelay = delay;
            return this;
        }

        /**
         * @param screenType {@link FZMediaConstants#STATE_CREATED}: 贴片屏, {@link FZMediaConstants#STATE_PREPARING}: 全屏
         */
        public Builder setScreenType(int screenType) {
            this.screenType = screenType;
            return this;
        }

        public Builder setDefinitionListener(DefinitionSelectPopupWindow.DefinitionChangedListener listener) {
            this.definitionListener = listener;
            return this;
        }

        /**
         * Builds the view at once, so options changed afterwards are only seen where the view
         * reads the Builder later.
         */
        public FZVideoView build(Context context) {
            return new FZVideoView(context, this);
        }

        /**
         * 保留方法, 参数不生效
         */
        public Builder setReserved(boolean enabled) {
            return this;
        }
    }

    /**
     * Turns the device's physical orientation into full screen on or off, working with the
     * full-screen button through the shared flags.
     */
    public class FZOrientationEventListener extends OrientationEventListener {

        public FZOrientationEventListener(Context context) {
            super(context);
        }

        /**
         * Readings from 0 to 30 or from 330 up count as portrait and 230 to 310 as landscape;
         * other values, including -1 for unknown, are ignored.
         */
        @Override
        public void onOrientationChanged(int orientation) {
            try {
                // 判断当前是竖屏还是横屏
                if (((orientation >= 0) && (orientation <= 30)) || (orientation >= 330)) {
                    // 竖屏
                    if (orientationChanging) {
                        // During a button-driven turn to landscape, a portrait reading is ignored
                        // while landscapeLocked is false; once the sensor has confirmed the turn,
                        // the flags settle on portrait.
                        if (fullScreen) {
                            if (landscapeLocked) {

                            } else {
                                return;
                            }
                        }
                        portraitLocked = true;
                        orientationChanging = false;
                        fullScreen = false;
                    } else {
                        // With no button turn in progress, holding the device upright leaves full
                        // screen.
                        if (fullScreen) {
                            Activity activity = ((Activity) getContext());
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_icon_full);
                            fullScreen = false;
                            orientationChanging = false;
                        }
                    }
                } else if (((orientation >= 230) && (orientation <= 310))) {
                    // 横屏
                    if (orientationChanging) {
                        // During a button-driven turn back to portrait, a landscape reading is
                        // ignored while portraitLocked is false.
                        if (fullScreen) {

                        } else {
                            if (portraitLocked) {

                            } else {
                                return;
                            }
                        }
                        landscapeLocked = true;
                        orientationChanging = false;
                        fullScreen = true;
                    } else {
                        // With no button turn in progress, turning the device sideways enters full
                        // screen.
                        if (!fullScreen) {
                            Activity activity = ((Activity) getContext());
                            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                            getFZVideoActionView().wholeScreenButton.setImageResource(R.drawable.fz_lib_media_shrink);
                            fullScreen = true;
                            orientationChanging = false;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Watches the system auto-rotate setting and calls updateRotationState whenever it changes.
     */
    public class RotationObserver extends ContentObserver {
        ContentResolver resolver;

        public RotationObserver(Handler handler) {
            super(handler);
            // Without a resolver, register and unregister do nothing.
            if (FZVideoView.this.getContext() != null) {
                resolver = FZVideoView.this.getContext().getContentResolver();
            }
        }

        /**
         * Registered only for the exact ACCELEROMETER_ROTATION uri, since descendants is false.
         */
        public void register() {
            if (resolver != null) {
                resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, RotationObserver.this);
            }
        }

        public void unregister() {
            if (resolver != null) {
                resolver.unregisterContentObserver(RotationObserver.this);
            }
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            updateRotationState();
        }
    }


}
