/*
 * Plays one video inside a fragment. The arguments supply a PlayMediaInfo; onViewCreated wires the
 * views and starts a MediaAsyncTask, whose onResult passes the resolved MediaEnity to initPlayer,
 * which prepares a MediaPlayer on a single background thread. onPrepared then sizes the
 * SurfaceView, sets up the seek bar and total time, starts a 500 ms timer and begins playback
 * unless the fragment is paused. The timer pushes progress to the main thread through a Handler
 * and counts down to auto-hide the control bar and title. The prepared and initializing flags gate
 * starting, pausing and re-initialising, and full-screen switching is handed to an
 * OnScreenSizeChangeListener set by the host.
 */
package com.prilavex.peiyin.Room.Course;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welvonor.publicutils.TaskUtils;
import com.prilavex.peiyin.IShowDubbingApplication;
import com.prilavex.peiyin.R;
import com.prilavex.peiyin.baseclass.BaseFragment;
import com.prilavex.peiyin.util.loadImageView.IImageLoader;
import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;
import com.prilavex.peiyin.view.CLog;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import refactor.business.main.activity.FZMainActivity;
import refactor.common.baseUi.FZToast;

/**
 * Serves as its own listener for player events, surface lifecycle, clicks and the async lookup
 * result, so every callback below reads and writes the same shared fields.
 */
public class PlayerFragment extends BaseFragment implements MediaPlayer.OnBufferingUpdateListener, MediaAsyncTask.ITaskResult,
        View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    private String title = "";
    /**
     * When true, updateViews shows the error-collection icon and attaches errorCollectionListener
     * to it; like the next two flags, it is read only in updateViews.
     */
    private boolean showErrorCollection;
    private boolean hideHomeButton;
    private boolean wholeScreenEnabled = true;

    private ViewGroup contentView;
    private ViewGroup containerView;
    private ViewGroup.LayoutParams containerLayoutParams;
    private RelativeLayout.LayoutParams portraitLayoutParams;
    private RelativeLayout.LayoutParams fullScreenLayoutParams;
    /**
     * shortSide and longSide are the display's smaller and larger dimensions, whatever the current
     * orientation, and feed every size computed in adjustVideoSize.
     */
    private int shortSide = 0;
    private int longSide = 0;
    /**
     * Flipped by the whole-screen button; the back button and onPause set it back to false when
     * leaving full screen.
     */
    private boolean isFullScreen;
    /**
     * Taken from the "is_full" argument; in adjustVideoSize it makes the container match its
     * parent instead of taking the computed box size.
     */
    private boolean startFullScreen;
    /**
     * True while a show or hide animation runs; taps on the surface are ignored and the hide
     * countdown is frozen during that time.
     */
    private boolean controlsShowing;

    private PlayMediaInfo playMediaInfo;//调用端传过来
    private MediaEnity mediaEntity;//adi返回的

    /**
     * Set by initPlayer and cleared by onPrepared or any failure path, so onResult cannot start a
     * second preparation while one is in flight.
     */
    private boolean initializing = false;
    /**
     * Becomes true only in onPrepared; startPlayer, pausePlayer and the whole-screen button do
     * nothing while it is false.
     */
    private boolean prepared = false;//platermediaplayer装载成功
    /**
     * Set in onPause and cleared in onResume; onPrepared starts playback automatically only while
     * it is false.
     */
    private boolean paused = false;

    /**
     * Counted in timer ticks of 500 ms and reset to 6 on each interaction, so the controls hide
     * about 3 seconds (6 × 500 ms) after the last touch. Hiding fires only on the tick where the
     * value is exactly 0.
     */
    private int hideCountdown = 6;

    private Animation showPlayControlAnim;
    private Animation showTitleAnim;
    private Animation hidePlayControlAnim;
    private Animation hideTitleAnim;

    /**
     * Milliseconds; the timer refreshes it while playing, startPlayer seeks to it after starting,
     * and releasePlayer and onCompletion reset it to 0.
     */
    private int playPosition;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Formatted duration, shown in the current-time label when playback completes.
     */
    private String totalTimeText;
    /**
     * A single worker thread, so the blocking prepare() in initPlayer runs off the main thread and
     * preparations never overlap.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);

    private MediaPlayer mediaPlayer;
    private String adImageUrl;
    private String adLinkUrl;
    /**
     * The running MediaAsyncTask; loadMedia and onError create a new one only when
     * TaskUtils.canExecute allows it.
     */
    private AsyncTask<?, ?, ?> initTask;

    private Unbinder unbinder;

    private IImageLoader imageLoader;

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.iv_error_collection)
    ImageView ivErrorCollection;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_to_home)
    TextView tvToHome;
    @BindView(R.id.iv_stop_play)
    ImageView ivStopPlay;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_whole_screen)
    ImageView btnWholeScreen;
    @BindView(R.id.rl_playcontrol)
    RelativeLayout rlPlayControl;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.sb_player)
    SeekBar sbPlayer;
    @BindView(R.id.iv_progressicon_display)
    ImageView mProgressIv;
    @BindView(R.id.riv_ad)
    ImageView mivAd;
    @BindView(R.id.riv_close)
    ImageView mivCancel;
    @BindView(R.id.rl_rl_ad)
    RelativeLayout mrlAd;
    @BindView(R.id.ryt_back)
    RelativeLayout rytBack;

    private SurfaceView surfaceView;

    /**
     * Supplied by the host; it receives the fragment's own view on entering full screen and the
     * original parent container on exit.
     */
    private OnScreenSizeChangeListener screenSizeListener;
    private View.OnClickListener errorCollectionListener;

    /**
     * Turns milliseconds into mm:ss, or hh:mm:ss once an hour is reached; values over 24 hours
     * give "00:00:00". For example, 3725500 splits into hour 1, leftSeconds 125500, minutes 2,
     * secondsm 5500, seconds 5, giving "01:02:05".
     */
    private String formatTime(int time) {
        if (time > 24 * 60 * 60 * 1000) {
            return "00:00:00";
        }

        int hour = time / (60 * 60 * 1000);
        int leftSeconds = time % (60 * 60 * 1000);

        // Whole hours return early, padded. For example, 3600000 gives "01:00:00".
        if (leftSeconds == 0) {
            // With hour 0 this branch is reached only for a time of exactly 0, which gives
            // "00:00".
            return hour == 0 ? "00:00" : padZero(hour) + ":00:00";
        }


        int minutes = leftSeconds / (60 * 1000);
        int secondsm = leftSeconds % (60 * 1000);
        // Whole minutes also return early, padded. For example, 120000 gives "02:00".
        if (secondsm == 0) {
            return hour == 0 ? padZero(minutes) + ":00" : padZero(hour) + ":" + padZero(minutes) + ":" + "00";
        }

        // Leftover milliseconds are truncated, so 65999 gives minutes 1 and seconds 5, that is
        // "01:05", and 500 gives "00:00".
        int seconds = secondsm / 1000;

        if (hour == 0) {
            return padZero(minutes) + ":" + padZero(seconds);
        }

        return padZero(hour) + ":" + padZero(minutes) + ":" + padZero(seconds);
    }

    /**
     * Only 0 to 9 get a leading zero: 7 becomes "07" and 12 stays "12".
     */
    private String padZero(long value) {
        return (value > 9) ? "" + value : "0" + value;
    }

    /**
     * Runs on the main thread through message 1. ButterKnife's unbind nulls the bound views, so
     * the check skips updates that arrive after onDestroyView.
     */
    private void updateProgress(int position) {
        if (sbPlayer != null) {
            sbPlayer.setProgress(position);
            tvPlayTime.setText(formatTime(position));
        }
    }

    /**
     * Shared by both hide animations, so each callback runs once per animated view. The controls
     * count as showing while the fade runs and become INVISIBLE when it ends.
     */
    private Animation.AnimationListener hideAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            controlsShowing = true;
            rlPlayControl.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            controlsShowing = false;
            rlPlayControl.setVisibility(View.INVISIBLE);
            rlTitle.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Makes the bar and title visible at the start; unlike the hide listener, it leaves visibility
     * unchanged when the animation ends.
     */
    private Animation.AnimationListener showAnimListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
            controlsShowing = true;
            rlPlayControl.setVisibility(View.VISIBLE);
            rlTitle.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            controlsShowing = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Message 1 carries the play position in arg1 from the timer thread; 7, 8 and 9 show the error
     * toasts that initPlayer's failure paths send.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateProgress(msg.arg1);
                    break;
                case 7:
                    FZToast.show(getActivity(), R.string.can_not_open_video);
                    break;
                case 8:
                    FZToast.show(getActivity(), R.string.video_file_not_found);
                    break;
                case 9:
                    FZToast.show(getActivity(), R.string.can_not_operation);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Called from the timer and executor threads; putting the message at the front of the queue
     * lets progress and error toasts jump ahead of pending work.
     */
    private void sendMessage(int what, int arg1) {
        if (handler == null) {
            return;
        }

        Message msg = new Message();
        msg.what = what;
        msg.arg1 = arg1;
        handler.sendMessageAtFrontOfQueue(msg);
    }


    /**
     * Animations and layout params are built here, before any view exists, so every later callback
     * can rely on them being non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = ImageLoadHelper.getImageLoader();

        loadAnimations();
        initLayoutParams();

        readArguments();
    }

    /**
     * Without arguments, or without "play_media_info", playMediaInfo stays null and onViewCreated
     * never starts loading.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            playMediaInfo = (PlayMediaInfo) args.getSerializable("play_media_info");
            startFullScreen = args.getBoolean("is_full");
        }
    }

    /**
     * Each show animation shares showAnimListener and each hide animation shares hideAnimListener,
     * which keeps the bar and title state in step.
     */
    private void loadAnimations() {
        showPlayControlAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        showTitleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
        hidePlayControlAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
        hideTitleAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_out);
        showPlayControlAnim.setAnimationListener(showAnimListener);
        showTitleAnim.setAnimationListener(showAnimListener);
        hidePlayControlAnim.setAnimationListener(hideAnimListener);
        hideTitleAnim.setAnimationListener(hideAnimListener);

    }

    /**
     * The Unbinder is kept so onDestroyView can release the bound views; the view is inflated
     * against the container but not attached to it here.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedinstancestate) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_player_linear, container, false);
        unbinder = ButterKnife.bind(this, view);

        surfaceView = (SurfaceView) view.findViewById(R.id.surfaceview);

        return view;
    }

    /**
     * The parent captured here is the container that adjustVideoSize resizes and that the listener
     * gets back when full screen is left.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        contentView = (ViewGroup) view;
        containerView = (ViewGroup) contentView.getParent();

        if (playMediaInfo != null) {
            loadMedia();
        }
    }

    /**
     * Both params start at 0×0, centred; adjustVideoSize fills in the real sizes once the video's
     * dimensions are known.
     */
    private void initLayoutParams() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        if (width > height) {
            shortSide = height;
            longSide = width;
        } else {
            shortSide = width;
            longSide = height;
        }

        portraitLayoutParams = new RelativeLayout.LayoutParams(0, 0);
        fullScreenLayoutParams = new RelativeLayout.LayoutParams(0, 0);
        portraitLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        fullScreenLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
    }

    /**
     * Views and listeners are wired before the task starts, so surface callbacks and clicks are in
     * place by the time onResult arrives.
     */
    private void loadMedia() {
        initViews();

        if (TaskUtils.canExecute(initTask)) {
            initTask = new MediaAsyncTask(getActivity(), this, playMediaInfo, false).execute(new Void[0]);
        }
    }

    /**
     * Listeners are detached first so stop and release cannot call back into this fragment.
     * Exceptions are only printed, so the fields and flags below are reset in every case and a
     * later onResult can prepare again.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.setOnBufferingUpdateListener(null);
                mediaPlayer.setOnCompletionListener(null);
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.setOnErrorListener(null);
                mediaPlayer.setOnInfoListener(null);

                mediaPlayer.stop();
                mediaPlayer.release();
                surfaceView.getHolder().removeCallback(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }

        playPosition = 0;

        prepared = false;
        initializing = false;

        if (mProgressIv != null) {
            mProgressIv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * shutdownNow interrupts any preparation still running on the worker, and cancel(true) may
     * interrupt the async lookup.
     */
    private void cancelTasks() {
        if (!executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }

        if (initTask != null) {
            try {
                initTask.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The ad is shown only when both the image and link URLs are non-empty; both ad views then
     * route their clicks to onClick.
     */
    private void showAd() {
        if (TextUtils.isEmpty(adImageUrl) || TextUtils.isEmpty(adLinkUrl)) {
            return;
        }

        imageLoader.loadDefault(this, mivAd, adImageUrl);
        mrlAd.setVisibility(View.VISIBLE);

        mivAd.setOnClickListener(this);
        mivCancel.setOnClickListener(this);
    }

    /**
     * Called from onPrepared. The embedded box is sized from the short screen side at a 464:260
     * width-to-height ratio, and the video is fitted inside it, and inside the full screen,
     * keeping its aspect.
     */
    private void adjustVideoSize() {
        int width = mediaPlayer.getVideoWidth();
        int height = mediaPlayer.getVideoHeight();
        // If either video dimension is 0, the layout params keep their current sizes and the
        // container is not touched.
        if (width == 0 || height == 0) {
            return;
        }

        // A video wider than 464:260 fills the box width; otherwise it fills the box height. For
        // example, with shortSide 1080 and a 1920×1080 video, 1920 is below 1927.4, so height =
        // 1080×260/464 = 605 and width = 605×1920/1080 = 1075.
        if (width > (double) height * 464 / 260) {
            portraitLayoutParams.width = shortSide;
            portraitLayoutParams.height = shortSide * height / width;
        } else {
            portraitLayoutParams.height = shortSide * 260 / 464;
            portraitLayoutParams.width = portraitLayoutParams.height * width / height;
        }
        // The same test against the screen's own aspect: with longSide 2340 and shortSide 1080,
        // the 1920×1080 video fails it and gets height 1080 and width 1920.
        if (width > (double) height * longSide / shortSide) {
            fullScreenLayoutParams.width = longSide;
            fullScreenLayoutParams.height = longSide * height / width;
        } else {
            fullScreenLayoutParams.height = shortSide;
            fullScreenLayoutParams.width = fullScreenLayoutParams.height * width / height;
        }

        containerLayoutParams = containerView.getLayoutParams();
        containerLayoutParams.width = shortSide;
        containerLayoutParams.height = shortSide * 260 / 464;
        if (isFullScreen) {
            surfaceView.setLayoutParams(fullScreenLayoutParams);
        } else {
            // When started full screen, the container fills its parent instead of taking the
            // 464:260 box.
            if (startFullScreen) {
                containerLayoutParams.width = containerLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            containerView.setLayoutParams(containerLayoutParams);
            surfaceView.setLayoutParams(portraitLayoutParams);
        }
    }

    /**
     * Only reached through loadMedia, which runs only when playMediaInfo is set, so the cover read
     * below has a non-null owner.
     */
    private void updateViews() {
        showAd();

        tvTitle.setText(title);

        if (showErrorCollection) {
            ivErrorCollection.setVisibility(View.VISIBLE);
            ivErrorCollection.setOnClickListener(errorCollectionListener);
        }
        if (hideHomeButton) {
            tvToHome.setVisibility(View.GONE);
        }
        if (wholeScreenEnabled) {
            btnWholeScreen.setOnClickListener(this);
        } else {
            btnWholeScreen.setVisibility(View.INVISIBLE);
        }

        // With no cover URL the cover view is removed; otherwise the image loader fills it.
        String cover = playMediaInfo.cover;
        if (cover == null) {
            ivCover.setVisibility(View.GONE);
        } else {
            imageLoader.loadDefault(this, ivCover, cover);
        }
    }

    private void initViews() {
        updateViews();
        setSurfaceListeners();
        setControlListeners();
    }

    private void setSurfaceListeners() {
        surfaceView.setOnClickListener(this);
        surfaceView.getHolder().addCallback(this);
    }

    private void setControlListeners() {
        rlPlayControl.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rytBack.setOnClickListener(this);
        tvToHome.setOnClickListener(this);
        ivStopPlay.setOnClickListener(this);
        sbPlayer.setOnClickListener(this);

        // Acts only when the thumb is released. If the player is not playing, the new position is
        // stored and startPlayer seeks there after starting; otherwise it seeks directly.
        sbPlayer.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null) {
                    return;
                }

                try {
                    hideCountdown = 6;

                    if (!mediaPlayer.isPlaying()) {
                        playPosition = seekBar.getProgress();
                        startPlayer();
                    } else {
                        mediaPlayer.seekTo(seekBar.getProgress());
                    }
                } catch (IllegalStateException e) {
                    CLog.logVerbose("PlayerFragment", "seekTo IllegalStateException");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    /**
     * Reuses an existing Timer and schedules a new task at once and then every 500 ms. The task
     * runs on the timer thread, so UI work goes through a view post or the handler.
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                CLog.logVerbose("PlayerFragment", "startTimer run");
                if (mediaPlayer == null) {
                    CLog.logVerbose("PlayerFragment", "startTimer mMediaPlayer == null");
                    return;
                }

                if (rlPlayControl == null) {
                    return;
                }

                if (!controlsShowing) {
                    hideCountdown--;
                }

                // Hides only when the countdown has reached 0, no animation is running and the bar
                // is visible; the animation is posted to the UI thread.
                if (hideCountdown == 0 && !controlsShowing && rlPlayControl.getVisibility() == View.VISIBLE) {
                    rlPlayControl.post(new Runnable() {
                        @Override
                        public void run() {
                            if (rlPlayControl != null) {
                                rlPlayControl.startAnimation(hidePlayControlAnim);
                                rlTitle.startAnimation(hideTitleAnim);
                            }
                        }
                    });
                }

                // The position is read only while playing, so a paused player keeps its last
                // recorded playPosition.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    try {
                        playPosition = mediaPlayer.getCurrentPosition();
                        sendMessage(1, playPosition);
                    } catch (IllegalArgumentException e) {
                        CLog.logVerbose("PlayerFragment", "startTimer IllegalArgumentException:" + e);
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        CLog.logVerbose("PlayerFragment", "startTimer IllegalStateException:" + e);
                        e.printStackTrace();
                    }
                }
            }
        };

        timer.schedule(timerTask, 0, 500);
    }

    /**
     * Nulls the timer so the next startPlayer creates a fresh one; a cancelled Timer cannot be
     * scheduled again.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    /**
     * Expects a non-null mediaPlayer; onClick returns early before reaching this when there is
     * none.
     */
    public void togglePlayPause() {
        if (mediaPlayer.isPlaying()) {
            pausePlayer();
        } else {
            startPlayer();
        }
    }

    public void pausePlayer() {
        if (mediaPlayer == null) {
            CLog.logVerbose("PlayerFragment", "pausePlayer mMediaPlayer == null");
            return;
        }

        if (!prepared) {
            CLog.logVerbose("PlayerFragment", "pausePlayer not init success");
            return;
        }

        mediaPlayer.pause();

        if (ivStopPlay != null) {
            ivStopPlay.setImageResource(R.drawable.go_play);
        }
    }

    /**
     * The display is attached on every start, and the seek comes after start, so resuming
     * continues from the last position the timer recorded, which is at most 500 ms behind where it
     * stopped.
     */
    public void startPlayer() {
        if (mediaPlayer == null) {
            CLog.logVerbose("PlayerFragment", "startPlayer mMediaPlayer == null");
            return;
        }

        if (!prepared) {
            CLog.logVerbose("PlayerFragment", "startPlayer not init success");
            return;
        }

        // onPrepared starts the timer itself, so this mainly restarts it after onCompletion has
        // stopped it.
        if (timer == null) {
            startTimer();
        }

        if (ivCover != null) {
            ivCover.setVisibility(View.GONE);
        }

        try {
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.start();
            mediaPlayer.seekTo(playPosition);
            CLog.logVerbose("PlayerFragment", "mediaPlayer start");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        ivStopPlay.setImageResource(R.drawable.player_play_normal_play);
    }

    /**
     * Shows the cover and progress icon on the calling thread, then does the blocking work on the
     * executor. The player is created once and reused after reset.
     */
    private void initPlayer(MediaEnity mediaEnity) {
        if (mediaEnity == null) {
            CLog.logVerbose("PlayerFragment", "initPlayer mediaEnity == null");
            return;
        }

        final String videoPath = mediaEnity.getVideoPath();
        initializing = true;
        prepared = false;
        ivCover.setVisibility(View.VISIBLE);
        mProgressIv.setVisibility(View.VISIBLE);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer == null) {
                    CLog.logVerbose("PlayerFragment", "initPlayer mMediaPlayer == null");
                    mediaPlayer = new MediaPlayer();
                    if (mediaPlayer == null) {
                        prepared = false;
                        initializing = false;
                        return;
                    }
                }

                // A missing path clears both flags without showing any toast.
                if (videoPath == null) {
                    CLog.logVerbose("PlayerFragment", "initPlayer videoPath == null");
                    prepared = false;
                    initializing = false;
                    return;
                }

                // Failures map to toasts: IllegalArgumentException sends 7, IOException sends 8,
                // and IllegalStateException or any other exception sends 9. Each path also clears
                // both flags so a later result can retry.
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setOnCompletionListener(PlayerFragment.this);
                    mediaPlayer.setOnPreparedListener(PlayerFragment.this);
                    mediaPlayer.setOnErrorListener(PlayerFragment.this);
                    mediaPlayer.setOnInfoListener(PlayerFragment.this);
                    mediaPlayer.setOnBufferingUpdateListener(PlayerFragment.this);
                    mediaPlayer.setDataSource(videoPath);
                    CLog.logVerbose("PlayerFragment", "initPlayer videoPath:" + videoPath);
                    mediaPlayer.prepare();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    CLog.logVerbose("PlayerFragment", "initPlayer IllegalArgumentException");
                    prepared = false;
                    initializing = false;
                    sendMessage(7, 0);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    CLog.logVerbose("PlayerFragment", "initPlayer IllegalStateException");
                    prepared = false;
                    initializing = false;
                    sendMessage(9, 0);
                } catch (IOException e) {
                    e.printStackTrace();
                    CLog.logVerbose("PlayerFragment", "initPlayer IOException");
                    prepared = false;
                    initializing = false;
                    sendMessage(8, 0);
                } catch (Exception e) {
                    prepared = false;
                    initializing = false;
                    CLog.logVerbose("PlayerFragment", "initPlayer Exception");
                    sendMessage(9, 0);
                }
            }
        });
    }

    /**
     * Buffering percentages are only logged.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        CLog.logVerbose("PlayerFragment", "" + percent);
    }

    /**
     * Back, ad close and ad click are handled before the null-player check, so they still work
     * while nothing has loaded. Back finishes the activity unless full screen is active with a
     * player.
     */
    @Override
    public void onClick(View view) {
        if ((view.getId() == R.id.ryt_back || view.getId() == R.id.iv_back) && (!isFullScreen || mediaPlayer == null)) {
            getActivity().finish();
            return;
        }
        if (view.getId() == R.id.iv_cancel) {
            mrlAd.setVisibility(View.GONE);
            return;
        }
        if (view.getId() == R.id.iv_ad) {
            mrlAd.setVisibility(View.GONE);
            IShowDubbingApplication.getInstance().trackEvent("course_player_ad_click");
            try {
                // Opens the ad link with ACTION_VIEW; any failure, such as no app able to handle
                // the URI, is ignored.
                Uri uri = Uri.parse(adLinkUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
            }
            return;
        }
        if (mediaPlayer == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ryt_back:
                // Reached only in full screen with a player: it leaves full screen instead of
                // finishing.
                if (!isFullScreen) {
                    getActivity().finish();
                    break;
                }
                btnWholeScreen.setImageResource(R.drawable.smallscreen);
                screenSizeListener.onExitFullScreen(containerView);
                surfaceView.setLayoutParams(portraitLayoutParams);
                isFullScreen = false;
                break;
            case R.id.rl_play_control:
            case R.id.sb_player:
                hideCountdown = 6;
                break;
            case R.id.surfaceview:
                // Taps during a running animation are ignored; otherwise a tap toggles the bar and
                // title between showing and hidden.
                if (!controlsShowing) {
                    if (rlPlayControl.getVisibility() == View.VISIBLE) {
                        rlPlayControl.startAnimation(hidePlayControlAnim);
                        rlTitle.startAnimation(hideTitleAnim);
                    } else {
                        hideCountdown = 6;
                        rlPlayControl.startAnimation(showPlayControlAnim);
                        rlTitle.startAnimation(showTitleAnim);
                    }
                }
                break;
            // Returns to the main screen, with CLEAR_TOP removing activities above it, and closes
            // this one.
            case R.id.tv_to_home:
                getActivity().startActivity(new Intent(getActivity(), FZMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                getActivity().finish();
                break;
            case R.id.iv_stop_play:
                hideCountdown = 6;
                togglePlayPause();
                break;
            // Needs a listener and a prepared player, because the full-screen sizes come from
            // adjustVideoSize in onPrepared.
            case R.id.btn_whole_screen:
                if (screenSizeListener == null) {
                    return;
                }

                if (!prepared) {
                    return;
                }

                if (!isFullScreen) {
                    btnWholeScreen.setImageResource(R.drawable.go_whole);
                    surfaceView.setLayoutParams(fullScreenLayoutParams);
                    screenSizeListener.onEnterFullScreen(contentView);
                    CLog.logVerbose("PlayerFragment", "LayoutParamsVert " + fullScreenLayoutParams.width + " " + fullScreenLayoutParams.height);
                } else {
                    btnWholeScreen.setImageResource(R.drawable.smallscreen);
                    screenSizeListener.onExitFullScreen(containerView);
                    surfaceView.setLayoutParams(portraitLayoutParams);
                    CLog.logVerbose("PlayerFragment", "LayoutParamsPort " + portraitLayoutParams.width + " " + portraitLayoutParams.height);
                }

                isFullScreen = !isFullScreen;
                break;
            default:
                break;
        }
    }

    /**
     * Stops the timer and resets the position so the next start begins at 0; the current-time
     * label is set to the full duration.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        CLog.logVerbose("PlayerFragment", "onCompletion");
        stopTimer();
        playPosition = 0;

        if (ivStopPlay != null) {
            ivStopPlay.setImageResource(R.drawable.go_play);
        }

        try {
            pausePlayer();
            tvPlayTime.setText(totalTimeText);
        } catch (Exception e) {
        }
    }

    /**
     * The flags are updated before the null check, so a prepare that finishes after release still
     * clears initializing.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        CLog.logVerbose("PlayerFragment", "onPrepared");

        prepared = true;
        initializing = false;
        if (mediaPlayer == null) {
            CLog.logVerbose("PlayerFragment", "onPrepared mMediaPlayer == null");
            return;
        }

        adjustVideoSize();

        if (mProgressIv != null) {
            mProgressIv.setVisibility(View.GONE);
        }
        mediaPlayer.setLooping(true); // 设置播放 可循环
        int duration = mediaPlayer.getDuration();
        sbPlayer.setMax(duration);

        totalTimeText = formatTime(duration);
        tvTotalTime.setText(totalTimeText);

        ivCover.setVisibility(View.GONE);
        startTimer();

        mrlAd.setVisibility(View.GONE);

        // A video prepared while paused waits with its first frame hidden until the user presses
        // play.
        if (!paused) {
            startPlayer();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CLog.logVerbose("PlayerFragment", "surfaceCreated");
    }

    /**
     * Re-attaches the player whenever the surface changes and is valid, so the picture follows a
     * recreated surface.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CLog.logVerbose("PlayerFragment", "surfaceChanged " + format + " " + width + " " + height);
        if (mediaPlayer != null) {
            if (holder.getSurface().isValid()) {
                mediaPlayer.setDisplay(holder);
            }
        }
    }

    /**
     * Pauses when the surface goes away; the surface itself is attached again in surfaceChanged or
     * startPlayer.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CLog.logVerbose("PlayerFragment", "surfaceDestroyed");

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            pausePlayer();
        }
    }

    /**
     * Only what == -38 tears the player down and starts a fresh lookup; other codes are just
     * logged. Returning true marks the error handled, so MediaPlayer does not go on to call
     * onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        CLog.logVerbose("PlayerFragment", "onError what:" + what + " extra:" + extra);

        if (what == -38) {
            stopTimer();
            releasePlayer();

            if (TaskUtils.canExecute(initTask)) {
                initTask = new MediaAsyncTask(getActivity(), this, playMediaInfo, false).execute(new Void[0]);
            }
        }

        return true;
    }

    /**
     * Returning false leaves every info event to MediaPlayer's default handling.
     */
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        CLog.logVerbose("PlayerFragment", "onInfo what:" + what + " extra:" + extra);
        return false;
    }

    /**
     * Leaves full screen first so the host restores its layout, then pauses and sets paused, so a
     * preparation that completes in the background will not autostart.
     */
    @Override
    public void onPause() {
        if (isFullScreen) {
            isFullScreen = false;
            btnWholeScreen.setImageResource(R.drawable.smallscreen);
            screenSizeListener.onExitFullScreen(containerView);
            surfaceView.setLayoutParams(portraitLayoutParams);
        }

        if (mediaPlayer != null) {
            pausePlayer();
        }

        paused = true;
        super.onPause();
    }

    /**
     * The timer is stopped before release so its thread stops querying the player; the pending
     * tasks are cancelled after that.
     */
    @Override
    public void onDestroy() {
        stopTimer();
        releasePlayer();

        cancelTasks();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Only clears the flag; playback is not resumed here and waits for the user.
     */
    @Override
    public void onResume() {
        super.onResume();

        paused = false;
    }

    /**
     * A null result is ignored. Preparation starts only when neither prepared nor in progress, so
     * a result arriving mid-preparation is dropped.
     */
    @Override
    public void onResult(MediaEnity result) {
        if (result == null) {
            CLog.logVerbose("PlayerFragment", "onSuccess mediaEnity == null");
            return;
        }

        mediaEntity = result;

        if (!prepared && !initializing) {
            initPlayer(result);
        }
    }

    /**
     * Stored for updateViews and applied at once if the views are already bound.
     */
    public void setTitle(String title) {
        this.title = title;

        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setOnScreenSizeChangeListener(OnScreenSizeChangeListener listener) {
        screenSizeListener = listener;
    }

    /**
     * Implemented by the host to move the player between its embedded container and a full-screen
     * area.
     */
    public interface OnScreenSizeChangeListener {
        void onEnterFullScreen(View view);

        void onExitFullScreen(ViewGroup viewGroup);
    }
}
