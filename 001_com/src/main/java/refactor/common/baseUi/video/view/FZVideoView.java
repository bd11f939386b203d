/*
 * Hosts a video surface with overlay controls and plays a video, optionally with a separate audio
 * track kept in step with it. open stores the URLs, creates the players it needs and asks for
 * storage permission before opening them. Player events return through onEvent and
 * onProgressUpdate, and control clicks through onActionClick and onButtonClick; the results go on
 * to the FZVideoViewCallBack. pause, resume and destroy act on the video player and on the audio
 * player when one exists. destroy and release leave both player fields null, so a later open
 * builds a new video player.
 */
package refactor.common.baseUi.video.view;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.lib.permission.FZPermissionConstant;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionUtils;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.hjq.toast.ToastUtils;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.YouMengEvent;
import com.prilavex.peiyin.util.AppUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import refactor.FZApplicationCompat;
import refactor.common.baseUi.video.player.FZAudioPlayer;
import refactor.common.baseUi.video.player.FZIPlayer;
import refactor.common.baseUi.video.player.FZVideoPlayer;
import refactor.common.utils.FZScreenUtils;
import refactor.thirdParty.FZLog;

public class FZVideoView extends LinearLayout implements FZVideoActionRootView.FZIVideoAcionRootViewListener, FZIPlayer.PlayerCallBack, FZVideoTopActionBar.FZVideoTopActionBarCallback, FZVideoBottomActionBar.FZVideoBottomActionBarCallback {

    /**
     * Height for a 375:210 frame at full screen width, using integer division: a 1080 px wide
     * screen gives 1080*210/375 = 604 px. It is computed once, when the class loads.
     */
    public static int videoHeight = FZScreenUtils.getScreenWidth(FZApplicationCompat.getAppContext()) * 210 / 375;
    /**
     * A width of -1 is MATCH_PARENT.
     */
    public static RelativeLayout.LayoutParams videoHeightParams = new RelativeLayout.LayoutParams(-1, videoHeight);
    public static RelativeLayout.LayoutParams fullParams = new RelativeLayout.LayoutParams(-1, -1);

    public static int hideDelay = 5000;

    /**
     * These are the values stored in screenType: onConfigurationChanged sets full in landscape and
     * normal in any other orientation.
     */
    public static int screenTypeFull = 1;
    public static int screenTypeNormal = 2;

    public class FZOrientationEventListener extends OrientationEventListener {

        protected FZOrientationEventListener() {
            super(null);
        }

        /**
         * Rotation itself is left to the activity's sensor orientation; the listener is only
         * enabled and disabled with the page.
         */
        @Override
        public void onOrientationChanged(int orientation) {
        }
    }

    private Context context;
    public FZVideoPlayer videoPlayer;
    private FZAudioPlayer audioPlayer;
    private FZVideoViewCallBack callBack;
    /**
     * When true, the next tap on img_play opens the media through the permission flow instead of
     * toggling play and pause.
     */
    private boolean waitingToStart;

    private String videoUrl;
    private String audioUrl;
    /**
     * Passed to videoPlayer.open only when greater than zero; zero or less opens the video from
     * the start.
     */
    private int seekPosition;

    @BindView(R.id.video_root)
    RelativeLayout videoRoot;
    @BindView(R.id.view_video)
    VideoView viewVideo;
    @BindView(R.id.view_action_root)
    FZVideoActionRootView viewActionRoot;
    @BindView(R.id.text_tag)
    TextView mTvTag;

    private int screenType = screenTypeNormal;
    /**
     * Records the orientation onButtonClick last requested. screenType, by contrast, follows the
     * configuration that actually arrives.
     */
    private boolean fullScreen = false;
    private final LinearLayout.LayoutParams fullLayoutParams = new LinearLayout.LayoutParams(-1, -1);
    /**
     * Layout restored when the device returns to portrait; setVisibleHeight and setVisibleTopMagin
     * replace it.
     */
    private LinearLayout.LayoutParams visibleLayoutParams;
    private FZOrientationEventListener orientationListener;
    private boolean fullScreenEnabled = true;
    private boolean looping;
    private boolean muted;
    /**
     * Stays false until the first resumeIfShown call, so that call does not restart playback.
     */
    private boolean resumed;

    public FZVideoView(Context context) {
        super(context);
        initView(context);
    }

    @TargetApi(21)
    public FZVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public FZVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FZVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setCallBack(FZVideoViewCallBack callBack) {
        this.callBack = callBack;
    }

    @OnClick(R.id.img_play)
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.img_play) {
            // The first tap after waitingToStart hides the play button and starts loading; later
            // taps go to startOrPause.
            if (waitingToStart) {
                waitingToStart = false;
                viewActionRoot.imgPlay.setVisibility(GONE);
                requestPermissionAndPlay();
                // This branch returns early, so it records the click itself; the call at the end
                // of the method covers the other path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            startOrPause(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches videoRoot to match-parent params and applies system bar margins.
        // Portrait restores the last visible params and removes the margins.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.screenType = screenTypeFull;
            if (fullLayoutParams != null) {
                this.videoRoot.setLayoutParams(fullLayoutParams);
            }
            this.viewActionRoot.applySystemBarMargin();
        } else {
            this.screenType = screenTypeNormal;
            if (visibleLayoutParams != null) {
                this.videoRoot.setLayoutParams(visibleLayoutParams);
            }
            this.viewActionRoot.resetSystemBarMargin();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setBottomActionBarLayout(int resource) {
        if (viewActionRoot.viewBottomBar != null) {
            viewActionRoot.viewBottomBar.inflateLayout(resource);
        }
    }

    public void setFitsSystem(boolean fit) {
        if (viewActionRoot != null) {
            viewActionRoot.setFitsSystem(fit);
        }
    }

    public void setLooping(boolean loop) {
        this.looping = loop;
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    public void setSeek(int position) {
        this.seekPosition = position;
    }

    public void setSeekBarEnable(boolean enable) {
        if (viewActionRoot != null) {
            viewActionRoot.setSeekBarEnable(enable);
        }
    }

    public void setTopActionBarLayout(int resource) {
        if (viewActionRoot.viewTopBar != null) {
            viewActionRoot.viewTopBar.inflateLayout(resource);
        }
    }

    public void setVideoTitle(String title) {
        viewActionRoot.setTitle(title);
    }

    public void setVisibleHeight(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoRoot.getLayoutParams();
        params.height = height;
        this.videoRoot.setLayoutParams(params);
        // Storing the edited params lets a later return from landscape restore this height instead
        // of full-screen params.
        this.visibleLayoutParams = params;
    }

    public void setVisibleTopMagin(int topMagin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoRoot.getLayoutParams();
        params.topMargin = topMagin;
        this.videoRoot.setLayoutParams(params);
        this.visibleLayoutParams = params;
        postInvalidate();
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated with a null parent, so its root layout attributes are not
        // applied; the match-parent params set below take their place.
        View rootView = LayoutInflater.from(context).inflate(2131493949, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        rootView.setLayoutParams(params);
        addView(rootView);
        fullLayoutParams.topMargin = 0;
        // Until setVisibleHeight or setVisibleTopMagin runs, portrait restores these match-parent
        // params.
        visibleLayoutParams = params;
        // The bound fields are null until this call, so the listener setup below must come after
        // it.
        ButterKnife.bind(this, rootView);

        //初始化actionbar
        viewActionRoot.setCallBack(this);
        viewActionRoot.setVideoView(this);
        viewActionRoot.setViewBottomBarCallBack(this);
        viewActionRoot.setViewTopBarCallBack(this);
    }

    private void requestPermissionAndPlay() {
        // The progress indicator appears before the permission request, so it is already showing
        // while the request is pending.
        viewActionRoot.showProgress();
        FZPermissionUtils.getInstance().requestPermission(getContext(), new FZPermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE), new FZSimplePermissionListener() {
            @Override
            public void onGranted() {
                // A positive seekPosition opens the video at that offset, so setSeek(15000)
                // followed by open starts at 15000. With 0 the video starts from the beginning.
                if (seekPosition > 0) {
                    videoPlayer.open(videoUrl, seekPosition);
                } else {
                    videoPlayer.open(videoUrl);
                }
                // The audio track opens only when a separate audio URL was passed to open.
                if (audioUrl != null) {
                    FZLog.logError(getClass().getSimpleName(), "open:audioUrl:" + audioUrl);
                    audioPlayer.open(audioUrl);
                }
            }

            @Override
            public void onDenied() {
                // The toast is skipped when the view no longer has a context.
                if (getContext() == null) {
                    return;
                }
                ToastUtils.show("播放失败，没有" + FZPermissionConstant.getPermissionName(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            }
        });
    }

    public void resume(boolean autoHide) {
        try {
            // Resumes only when a player exists and its state is not 0, 5 or -1; the meaning of
            // each state belongs to the player class.
            if (videoPlayer != null && videoPlayer.getState() != 0 && videoPlayer.getState() != 5 && videoPlayer.getState() != -1) {
                videoPlayer.start(autoHide);
                viewActionRoot.setVideoStatus(videoPlayer.getState());
                if (audioPlayer != null) {
                    audioPlayer.start(autoHide);
                }
            }
        } catch (Exception e) {
            FZLog.logError(FZVideoView.class.getSimpleName(), "start: " + e.getMessage());
            if (callBack != null) {
                callBack.onError("播放错误,请重新尝试!");
            }
        }
    }

    public void startOrPause(boolean autoHide) {
        try {
            if (videoPlayer != null) {
                // The video player alone decides whether this call pauses or starts; the audio
                // player just does the same.
                if (videoPlayer.isPlaying()) {
                    YouMengEvent.trackSimpleEvent("home_hot_dubbing_play");
                    videoPlayer.pause();
                    viewActionRoot.setVideoStatus(videoPlayer.getState());
                    if (audioPlayer != null) {
                        audioPlayer.pause();
                    }
                } else {
                    YouMengEvent.trackSimpleEvent("home_hot_dubbing_pause");
                    videoPlayer.start(autoHide);
                    viewActionRoot.setVideoStatus(videoPlayer.getState());
                    if (audioPlayer != null) {
                        audioPlayer.start(autoHide);
                    }
                }
            }
        } catch (Exception e) {
            FZLog.logError(FZVideoView.class.getSimpleName(), "startOrPause-error: " + e.getMessage());
            if (callBack != null) {
                callBack.onError("播放错误,请重新尝试!");
            }
        }
    }

    public void resumeIfShown() {
        if (orientationListener != null && getVisibility() == VISIBLE) {
            this.orientationListener.enable();
        }
        // While the view is hidden, and on the first call, this only sets resumed. Each later call
        // while visible resumes with auto-hide.
        if (resumed && getVisibility() == VISIBLE) {
            resume(true);
        } else {
            resumed = true;
        }
    }

    public FZVideoActionRootView getActionBar() {
        return viewActionRoot;
    }

    public FZVideoBottomActionBar getBottomActionBar() {
        return viewActionRoot.viewBottomBar;
    }

    public Bitmap getCover() {
        if (viewActionRoot.imgCover != null) {
            return AppUtils.drawableToBitmap(viewActionRoot.imgCover.getDrawable());
        }
        return null;
    }

    @Override
    public int getCurrentPosition() {
        if (videoPlayer != null) {
            return videoPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Unlike getCurrentPosition there is no null check here, so call this only while a video
     * player exists.
     */
    public long getDuration() {
        return videoPlayer.getDuration();
    }

    /**
     * 获取视频播放进度
     *
     * @return 视频播放进度比例
     */
    public float getPlayProgress() {
        try {
            // Ratio of position to duration as a float, so 30000 of 120000 gives 0.25. A null
            // player throws, which is caught, and 0 is returned.
            int position = this.videoPlayer.getCurrentPosition();
            int duration = this.videoPlayer.getDuration();
            float progress = (float) position / duration;
            return progress;
        } catch (Exception e) {
        }
        return 0;
    }

    public int getScreenType() {
        return this.screenType;
    }

    public FZVideoTopActionBar getTopActionBar() {
        return viewActionRoot.viewTopBar;
    }

    public void setOAudioUrl(String audioUrl) {
    }

    @Override
    public void onActionClick(View v, int code) {
        // Code 101 while in full screen first requests portrait. Every code is then forwarded to
        // the callback.
        if (code == 101 && this.screenType == screenTypeFull) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (this.callBack != null) {
            this.callBack.onViewAction(v, code);
        }
    }

    @Override
    public void onButtonClick(View v, int code) {
        // Code 201 toggles playback. Code 202 flips the requested orientation when full screen is
        // enabled. Any code, handled or not, is forwarded to the callback afterwards.
        if (code != 201) {
            if (code == 202 && fullScreenEnabled) {
                try {
                    YouMengEvent.trackSimpleEvent("home_hot_dubbing_full_screen");
                    // If the context is not an Activity the cast throws; the catch swallows it and
                    // fullScreen stays unchanged.
                    Activity activity = (Activity) getContext();
                    if (!fullScreen) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        fullScreen = true;
                    } else {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        fullScreen = false;
                    }
                } catch (Exception e) {
                }
            }
        } else {
            startOrPause(false);
        }
        if (this.callBack != null) {
            this.callBack.onViewAction(v, code);
        }
    }

    @Override
    public boolean onEvent(String playerName, int event, String data, FZIPlayer curPlayer) {
        FZLog.logError(FZVideoView.class.getSimpleName(), "player-callBack: " + curPlayer.getClass().getSimpleName() + event + ":" + data);
        // Events are routed by player name, which is the simple class name each player was given
        // when open created it.
        if (playerName.equals(FZAudioPlayer.class.getSimpleName())) {//音频
            switch (event) {
                // Codes 103 to 105 are reported to the callback as errors that include the
                // player's data string.
                case 103:
                case 104:
                case 105:
                    if (callBack != null) {
                        callBack.onError(String.format("音频播放出错,请重新尝试(%s)!", data));
                    }
                    break;
                case 108:
                    // If audio reports 108 while the video is in state 1, audio auto-play is
                    // switched off. The audio then waits for the video's own 108, handled below,
                    // to start it.
                    if (videoPlayer.getState() == 1) {
                        audioPlayer.setAutoPlay(false);
                    }
                    break;
            }
        } else {//视频
            if (videoPlayer != null) {
                if (callBack != null) {
                    // Every video event first reports the current player state to the callback,
                    // whatever its code.
                    callBack.onStatusChanged(videoPlayer.getState());
                }
                switch (event) {
                    case 103:
                    case 104:
                    case 105:
                        FZLog.logError(FZVideoView.class.getSimpleName(), "PLAYER_ERROR: " + data);
                        viewActionRoot.stopProgressUpdate();
                        if (callBack != null) {
                            callBack.onError(String.format("播放出错,请重新尝试!(%s)!", data));
                        }
                        break;
                    case 106://完成播放
                        viewActionRoot.setVideoStatus(videoPlayer.getState());
                        FZLog.logError(FZVideoView.class.getSimpleName(), "PLAYER_COMPLETIIONED");
                        break;
                    case 108:
                        FZLog.logError(FZVideoView.class.getSimpleName(), "PLAYER_PREPARED");
                        viewActionRoot.setVideoStatus(videoPlayer.getState());
                        //音频播放
                        if (audioPlayer != null && !audioPlayer.isAutoPlay()) {
                            audioPlayer.setAutoPlay(true);
                            audioPlayer.start(true);
                        }
                        break;
                    case 101:
                        viewActionRoot.hideBuffering();
                        break;
                    case 102:
                        viewActionRoot.showBuffering();
                        break;
                }
            }
        }
        return true;
    }

    @Override
    public void onProgressUpdate(int currentTimeMillis) {
        if (callBack != null) {
            callBack.onProgress(currentTimeMillis);
        }
        // Keeps the audio in step with the video: when the two positions are 300 or more apart,
        // audio seeks to the video position. With video at 10000 and audio at 9650 they differ by
        // 350, so audio jumps to 10000; at 9800 audio is left alone.
        if (audioPlayer != null && audioPlayer.isPlaying() && Math.abs(currentTimeMillis - audioPlayer.getCurrentPosition()) >= 300) {
            audioPlayer.seekTo(currentTimeMillis);
        }
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTrackingChanged(boolean tracking, SeekBar seekBar) {
        // While the user drags, neither bar hides itself. On release both bars are shown again and
        // both players jump to the seek bar's progress value.
        if (tracking) { // 开始拖动
            this.viewActionRoot.viewTopBar.cancelAutoHide();
            this.viewActionRoot.viewBottomBar.cancelAutoHide();
        } else { // 拖动结束
            int progress = seekBar.getProgress();
            this.viewActionRoot.viewTopBar.show();
            this.viewActionRoot.viewBottomBar.show();
            if (this.videoPlayer != null) {
                this.videoPlayer.seekTo(progress);
            }
            if (this.audioPlayer != null) {
                this.audioPlayer.seekTo(progress);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // The play button follows the controls' visibility only once a video player exists.
        if (this.videoPlayer != null) {
            if (visible) {
                this.viewActionRoot.imgPlay.setVisibility(View.VISIBLE);
            } else {
                this.viewActionRoot.imgPlay.setVisibility(View.GONE);
            }
        }
    }

    public void destroy() {
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        this.orientationListener = null;
        // The callback is dropped before the players are released, so events raised during release
        // reach no callback. Teardown errors are ignored, and both players are nulled even if a
        // release throws.
        this.callBack = null;
        try {
            viewVideo.suspend();
            if (videoPlayer != null) {
                videoPlayer.release();
            }
            if (audioPlayer != null) {
                audioPlayer.release();
            }
            viewActionRoot.release();
        } catch (Exception e) {
        }
        videoPlayer = null;
        audioPlayer = null;
    }

    public void openVideoTitle(String videoUrl, String videoTitle) {
        playVideo(videoUrl, null, videoTitle);
    }

    public void playVideo(String videoUrl, String audioUrl, String videoTitle) {
        open(videoUrl, audioUrl, videoTitle, true);
    }

    public void open(String videoUrl, String audioUrl, String videoTitle, boolean needSeekLower) {

        // The view is shown and the overlay reset (pending runs, watermark, cover) before any
        // player work.
        setVisibility(VISIBLE);

        requestFocus();
        this.viewActionRoot.cancelPendingRun();
        this.viewActionRoot.hideWaterMark();
        this.viewActionRoot.loadCover(videoTitle);
        this.audioUrl = audioUrl;
        this.videoUrl = videoUrl;
        //初始化videoPlayer
        if (videoPlayer == null) {
            // The third argument is true when a separate audio URL is given or mute is set. The
            // video player is created only once, so looping and that argument are fixed at the
            // first open until release or destroy nulls the player.
            videoPlayer = new FZVideoPlayer(viewVideo, context, audioUrl != null || muted, FZVideoPlayer.class.getSimpleName());
            videoPlayer.setCallBack(this);
            videoPlayer.setLooping(looping);
        }
        //初始化audioPlayer
        if (audioUrl != null && audioPlayer == null) {
            audioPlayer = new FZAudioPlayer(context, FZAudioPlayer.class.getSimpleName());
            audioPlayer.setCallBack(this);
            audioPlayer.setLooping(looping);
        } else {
            audioPlayer = null;
        }

        if (orientationListener != null) {
            this.orientationListener.enable();
        }
        // The media opens only after permission is granted inside requestPermissionAndPlay.
        requestPermissionAndPlay();
    }

    /**
     * release player
     */
    public void release() {
        try {
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
            // Nulling both players makes the next open create a new video player.
            videoPlayer = null;
            audioPlayer = null;
        } catch (Exception e) {
        }
    }

    public void pause() {
        try {
            if (videoPlayer != null) {
                videoPlayer.pause();
                viewActionRoot.setVideoStatus(videoPlayer.getState());
                if (audioPlayer != null) {
                    audioPlayer.pause();
                }
            }
        } catch (Exception e) {
            FZLog.logError(FZVideoView.class.getSimpleName(), "start: " + e.getMessage());
            if (callBack != null) {
                callBack.onError("播放错误,请重新尝试!");
            }
        }
    }

    public void restart() {
        try {
            // pause updates the control bar's status first; both players are then stopped but
            // kept, unlike in release.
            pause();
            if (videoPlayer != null) {
                videoPlayer.stop();
            }
            if (audioPlayer != null) {
                audioPlayer.stop();
            }
        } catch (Exception e) {
        }
    }

    /**
     * pause the player only while this view is shown
     */
    public void pauseIfShown() {
        // A hidden view keeps its current playback state and orientation listener.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        if (this.orientationListener != null) {
            this.orientationListener.disable();
        }
        pause();
    }

    /**
     * Implemented by the host and installed with setCallBack; destroy clears it. onError receives
     * a message meant for the user.
     */
    public interface FZVideoViewCallBack {
        void onViewAction(View v, int code);

        void onStatusChanged(int currentStatus);

        void onProgress(int currentTimeMillis);

        public void onError(String errorMsg);
    }
}
