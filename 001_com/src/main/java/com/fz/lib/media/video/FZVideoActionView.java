/*
 * Drives the control overlay drawn over a video: top and bottom bars, play buttons, seek bar, time
 * labels, cover image, buffering spinner, watermark and a definition picker. It binds its child
 * views after layout inflation, forwards clicks and seek drags to a VideoActionListener, and
 * redraws itself from player states pushed in through setVideoStatus. Three main-thread tasks run
 * through View.post: the view itself hides the controls after hideDelay, UpdateProgressRunnable
 * polls the listener for the position every progressUpdateDelay ms, and WaterMarkRunnable
 * refreshes the play icon after the watermark appears. A java.util.Timer runs on its own thread
 * while the buffering spinner shows off Wi-Fi, and after definitionSwitchDelay it posts back to
 * step the definition label down one level. The current definition, the definition map and the
 * listeners are shared by all of these paths.
 */
package com.fz.lib.media.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fz.lib.media.FZMediaConstants;
import com.fz.lib.media.FZMediaSDK;
import com.fz.lib.media.R;
import com.fz.lib.media.utils.FZMediaLog;
import com.fz.lib.media.utils.FZMediaUtils;

import java.util.Formatter;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener, seek-bar listener and Runnable. Its run() is the auto-hide task
 * that showControls posts and that hideControls and cancelAutoHide remove.
 */
public class FZVideoActionView extends RelativeLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, Runnable {
    /**
     * When true, showControls shows the lock-back button and hideControls leaves it visible, so it
     * outlives the bars.
     */
    private boolean lockBack;
    /**
     * Last value given to setMaxProgress. The seeking branch of setVideoStatus moves the thumb
     * here.
     */
    private int maxProgress;
    public RelativeLayout bottomBar, topBar;
    public ImageView backButton, lockBackButton, rightAction1Button, rightAction2Button;
    public TextView titleView, playedTimeView, drawTimeView, totalTimeView, definitionView;
    public ImageView playControlButton, wholeScreenButton;
    public SeekBar seekBar;
    public ImageView coverImage;
    public LinearLayout progressLayout;
    public ImageView switchDefinitionButton;
    public FZVideoWaterMarkView waterMarkView;
    public ImageView progressImage;
    public ImageView playCenterImage, rightCenterButton;
    public FZVideoView videoView;
    private VideoActionListener actionListener;
    private boolean hasWaterMark;
    private UpdateProgressRunnable updateProgressRunnable; // progress update
    /**
     * Milliseconds between ticks of the progress loop. It is also the start delay when the loop
     * restarts after READY, after resumeProgress or after a seek drag.
     */
    public int progressUpdateDelay = 500;
    /**
     * Milliseconds the controls stay up after showControls before run() hides them. Each
     * showControls call restarts this countdown.
     */
    private long hideDelay = 5000;
    /**
     * Only counts while the buffering spinner is up and the device is off Wi-Fi; hideProgress
     * cancels the timer before it fires.
     */
    private long definitionSwitchDelay = 15000; // after this long showing the progress UI, switch to a lower definition
    /**
     * alwaysHideBottomBar blocks showControls from sliding in either bar, not just the bottom one.
     * alwaysHidePlayIcon keeps the centre play image out of showControls.
     */
    private boolean alwaysHideBottomBar, alwaysHidePlayIcon;
    private GestureDetector gestureDetector;
    /**
     * Shared output buffer for formatter. formatTime clears it before each format, so a result
     * must be turned into a String before the next call. Both fields are meant for the main thread
     * only.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    private TopBarChangedListener topBarListener;
    private BottomBarChangedListener bottomBarListener;
    private WaterMarkRunnable waterMarkRunnable;
    private Timer definitionTimer;
    /**
     * Starts at STANDARD, which keeps showProgress from arming the downgrade timer until a higher
     * definition is set.
     */
    private FZVideoDefinition currentDefinition = FZVideoDefinition.STANDARD;
    /**
     * Definition-to-data map given to setDefinitions. The popup and the name lookup read it, and
     * so does the timer's posted task before it changes the label.
     */
    private Map<FZVideoDefinition, FZVideoData> definitionMap;
    private DefinitionSelectPopupWindow definitionPopup;
    /**
     * Custom icon resource ids. While a field stays 0 (its default), every icon update falls back
     * to the library's own drawable through the "> 0" checks.
     */
    private int fullScreenIconRes, smallScreenIconRes, playIconRes, suspendIconRes;
    private int playCenterIconRes;

    /**
     * None of the constructors binds child views. That happens only in onFinishInflate, so an
     * instance built in code without inflation keeps every view field null.
     */
    public FZVideoActionView(Context context) {
        super(context);
    }

    public FZVideoActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZVideoActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(21)
    public FZVideoActionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Looks up every child by id and registers this view as their click and seek listener. The
     * layout must contain all these ids, because the lookups are cast and used without null
     * checks. It also creates the two Runnables; scheduleProgressUpdate quietly does nothing until
     * they exist.
     */
    void initViews() {
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        topBar = (RelativeLayout) findViewById(R.id.viewTopBar);
        // Registering listeners on the two bars makes them clickable, so taps on a bar stop there.
        // onClick has no branch for these ids, so such taps produce no callback.
        topBar.setOnClickListener(this);
        bottomBar = (RelativeLayout) findViewById(R.id.viewBottomBar);
        bottomBar.setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.video_back);
        backButton.setOnClickListener(this);
        lockBackButton = (ImageView) findViewById(R.id.video_lock_back);
        lockBackButton.setOnClickListener(this);
        wholeScreenButton = (ImageView) findViewById(R.id.video_whole_screen);
        wholeScreenButton.setOnClickListener(this);
        rightAction1Button = (ImageView) findViewById(R.id.video_right_action1);
        rightAction1Button.setOnClickListener(this);
        rightAction2Button = (ImageView) findViewById(R.id.video_right_action2);
        rightAction2Button.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.video_title);
        playControlButton = (ImageView) findViewById(R.id.video_play_control);
        playControlButton.setOnClickListener(this);
        playedTimeView = (TextView) findViewById(R.id.video_played_time);
        drawTimeView = (TextView) findViewById(R.id.mDrawTime);
        totalTimeView = (TextView) findViewById(R.id.video_total_time);
        definitionView = (TextView) findViewById(R.id.video_definition);
        seekBar = (SeekBar) findViewById(R.id.video_hSeekBar);
        seekBar.setOnSeekBarChangeListener(this);
        coverImage = (ImageView) findViewById(R.id.imgCover);
        progressLayout = (LinearLayout) findViewById(R.id.viewProgress);
        switchDefinitionButton = (ImageView) findViewById(R.id.imgSwithDefinition);
        waterMarkView = (FZVideoWaterMarkView) findViewById(R.id.viewWaterMark);
        progressImage = (ImageView) findViewById(R.id.imgProgress);
        playCenterImage = (ImageView) findViewById(R.id.imgPlay);
        rightCenterButton = (ImageView) findViewById(R.id.imgRightCenter);
        rightCenterButton.setOnClickListener(this);
        playCenterImage.setOnClickListener(this);
        updateProgressRunnable = new UpdateProgressRunnable();
        waterMarkRunnable = new WaterMarkRunnable();
        // onScroll and onFling claim their events and onSingleTapUp declines. onDown keeps the
        // default result, which the detector hands back for the down event.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once initViews has run, the detector exists, so its result replaces the base
        // RelativeLayout touch handling entirely.
        if (gestureDetector != null) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Decides only from the bottom bar. During a hide animation the bar is still VISIBLE until the
     * animation ends, so a toggle in that window calls hideControls again rather than showing.
     */
    public void toggleControls() {
        if (bottomBar.getVisibility() == View.GONE) showControls();
        else hideControls();
    }

    /**
     * Notifies both bar listeners on every call, even when nothing is hidden. It animates in only
     * the views that are currently gone, then re-arms the auto-hide timer.
     */
    public void showControls() {
        if (topBarListener != null) topBarListener.onShow();
        if (bottomBarListener != null) bottomBarListener.onShow();
        // The GONE check keeps the in-animation from replaying on bars that are already up.
        if (bottomBar.getVisibility() == View.GONE && !alwaysHideBottomBar) {
            bottomBar.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_bottom_bar_in);
            bottomBar.setVisibility(View.VISIBLE);
            bottomBar.startAnimation(animation);
        }
        if (topBar.getVisibility() == View.GONE && !alwaysHideBottomBar) {
            topBar.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_top_bar_in);
            topBar.setVisibility(View.VISIBLE);
            topBar.startAnimation(animation);
        }
        if (lockBack) {
            lockBackButton.setVisibility(View.VISIBLE);
        }
        if (!alwaysHidePlayIcon) {
            playCenterImage.setVisibility(View.VISIBLE);
        }
        // fadeOut leaves the button INVISIBLE, not GONE, so it passes this check and fades back
        // in. A button set GONE through hideControlByAction stays out of the fade cycle.
        if (rightCenterButton.getVisibility() != View.GONE) {
            fadeIn(rightCenterButton);
        }
        // Removing before posting keeps a single pending hide. With the default 5000 ms, a second
        // showControls at 3 s moves the hide to 8 s rather than 5 s.
        removeCallbacks(this);
        postDelayed(this, hideDelay);
    }

    /**
     * Listeners hear onHidden on every call. All animation, visibility changes and the auto-hide
     * cancel happen only while the bottom bar is VISIBLE, so with alwaysHideBottomBar set only the
     * listener calls take effect.
     */
    public void hideControls() {
        if (topBarListener != null) topBarListener.onHidden();
        if (bottomBarListener != null) bottomBarListener.onHidden();
        if (bottomBar.getVisibility() == View.VISIBLE) {
            bottomBar.clearAnimation();
            Animation an_out = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_bottom_bar_out);
            an_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The bar is marked GONE only when its slide-out ends. Until then, visibility
                    // checks still see it as VISIBLE.
                    bottomBar.setVisibility(View.GONE);
                }
            });
            bottomBar.startAnimation(an_out);
            topBar.clearAnimation();
            Animation an_top_out = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_top_bar_out);
            an_top_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    topBar.setVisibility(View.GONE);
                }
            });
            topBar.startAnimation(an_top_out);
            // With lockBack set, the lock-back button stays on screen as the only way back while
            // the bars are hidden.
            if (!lockBack) lockBackButton.setVisibility(View.GONE);
            playCenterImage.setVisibility(View.GONE);
            if (rightCenterButton.getVisibility() != View.GONE) {
                fadeOut(rightCenterButton);
            }
            // Drops a pending auto-hide, since the controls are already going away.
            removeCallbacks(this);
        }
    }

    /**
     * Makes the view visible first so the 0-to-1 alpha animation over 500 ms is drawn.
     */
    private void fadeIn(View v) {
        v.setVisibility(View.VISIBLE);
        Animation animation = new AlphaAnimation(0, 1);
        animation.setDuration(500);
        v.startAnimation(animation);
    }

    /**
     * Fades from opaque to transparent over 500 ms, then sets INVISIBLE. The view keeps its layout
     * space, and the GONE checks in show and hide still treat it as active.
     */
    private void fadeOut(final View v) {
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.INVISIBLE);
            }
        });
        v.startAnimation(animation);
    }

    /**
     * Maps one player status onto the overlay. Codes other than the four handled here are ignored.
     * Only READY calls showControls; the other branches swap icons and start or stop the progress
     * loop.
     */
    public void setVideoStatus(int status) {
        if (status == FZMediaConstants.STATE_STOPPING) {//stop
            playCenterImage.setImageResource(playCenterIconRes > 0 ? playCenterIconRes : R.drawable.fz_lib_media_icon_play_big);
            cancelProgressUpdate();
            playControlButton.setImageResource(playIconRes > 0 ? playIconRes : R.drawable.fz_lib_media_icon_play);
        } else if (status == FZMediaConstants.STATE_PLAYING) {
            // A zero delay posts the first progress tick at once, so the time label catches up as
            // soon as playback runs.
            scheduleProgressUpdate(0);
            playCenterImage.setImageResource(R.color.lib_media_trans);
            waterMarkView.setVisibility(View.GONE);
            playControlButton.setImageResource(suspendIconRes > 0 ? suspendIconRes : R.drawable.fz_lib_media_icon_suspend);
        } else if (status == FZMediaConstants.STATE_READY) {
            // READY sizes the seek bar and total-time label from the player's duration. The
            // duration is in milliseconds, the same unit the progress loop feeds to setProgress
            // and formatTime.
            scheduleProgressUpdate(progressUpdateDelay);
            if (videoView != null && videoView.videoPlayer != null) {
                setMaxProgress(videoView.videoPlayer.getDuration());
                setTotalTime(videoView.videoPlayer.getDuration());
            }
            playCenterImage.setImageResource(R.color.lib_media_trans);
            playControlButton.setImageResource(suspendIconRes > 0 ? suspendIconRes : R.drawable.fz_lib_media_icon_suspend);
            hideProgress();
            hideCoverImage();
            showControls();
        } else if (status == FZMediaConstants.STATE_SEEKING) {
            playCenterImage.setImageResource(playCenterIconRes > 0 ? playCenterIconRes : R.drawable.fz_lib_media_icon_play_big);
            cancelProgressUpdate();
            // Stops polling, then pins the thumb to maxProgress and copies the total-time text
            // into the played-time label. The equals check skips a setText when both already
            // match.
            seekBar.setProgress(maxProgress);
            if (!playedTimeView.getText().toString().equals(totalTimeView.getText().toString())) {
                playedTimeView.setText(totalTimeView.getText());
            }
            // With a watermark configured, the watermark is shown and the play icon is left alone.
            // WaterMarkRunnable sets it from the player state 1900 ms later, and
            // removeWaterMarkCallback can cancel that.
            if (hasWaterMark) {
                waterMarkView.show();
                postDelayed(waterMarkRunnable, 1900);
            } else {
                playControlButton.setImageResource(playIconRes > 0 ? playIconRes : R.drawable.fz_lib_media_icon_play);
            }
        }
    }

    /**
     * Shows the suspend icon while the player is initializing, playing or ready, and the play icon
     * in any other state. It does nothing when no video view or player is attached.
     */
    private void updatePlayIcon() {
        if (videoView != null && videoView.videoPlayer != null) {
            if (videoView.videoPlayer.getState() == FZMediaConstants.STATE_INITIALIZING
                    || videoView.videoPlayer.getState() == FZMediaConstants.STATE_PLAYING
                    || videoView.videoPlayer.getState() == FZMediaConstants.STATE_READY) {
                playControlButton.setImageResource(suspendIconRes > 0 ? suspendIconRes : R.drawable.fz_lib_media_icon_suspend);
            } else {
                playControlButton.setImageResource(playIconRes > 0 ? playIconRes : R.drawable.fz_lib_media_icon_play);
            }
        }
    }

    /**
     * set progress drawable to change the progress image
     *
     * @param progressImage
     */
    public void setProgressDrawable(int progressImage) {
        // Any failure, such as a resource id that Resources cannot find, is swallowed and the seek
        // bar keeps its current drawable. setProgressThumb below behaves the same way.
        try {
            seekBar.setProgressDrawable(getContext().getResources().getDrawable(progressImage));
        } catch (Exception e) {
        }
    }

    public void setProgressThumb(int thumb) {
        try {
            seekBar.setThumb(getContext().getResources().getDrawable(thumb));
        } catch (Exception e) {
        }
    }

    public void setSeekBarEnable(boolean enable) {
        seekBar.setEnabled(enable);
    }

    /**
     * Once called, hasWaterMark stays true for the life of this view. The watermark is hidden here
     * and appears only in the seeking branch of setVideoStatus.
     */
    public void setWaterInfo(FZVideoWaterMarkInfo info) {
        hasWaterMark = true;
        waterMarkView.hide();
        waterMarkView.setWaterInfo(info);
    }

    /**
     * Both screen-mode methods swap the button icon and rescale the watermark. Each uses its
     * custom icon when one is set.
     */
    public void showSmallScreenMode() {
        wholeScreenButton.setImageResource(smallScreenIconRes > 0 ? smallScreenIconRes : R.drawable.fz_lib_media_icon_full);
        waterMarkView.resetScale();
    }

    public void showFullScreenMode() {
        wholeScreenButton.setImageResource(fullScreenIconRes > 0 ? fullScreenIconRes : R.drawable.fz_lib_media_icon_full);
        waterMarkView.setSmallScale();
    }

    /**
     * show the cover view and load the given cover into it
     *
     * @param cover
     */
    public void showCover(String cover) {
        // Makes the cover visible at once and hands the image load to FZMediaSDK's loader, passing
        // this view, the target ImageView, the source string and a colour resource.
        coverImage.setVisibility(VISIBLE);
        FZMediaSDK.getInstance().loadImage(this, coverImage, cover, false, 0, R.color.lib_media_c3);
    }

    /**
     * Fades the cover out and marks it GONE when the animation ends. If the animation cannot be
     * loaded or started, the catch hides the cover at once, so the cover never stays up.
     */
    public void hideCoverImage() {
        try {
            coverImage.clearAnimation();
            Animation adAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_cover_hide);
            adAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    coverImage.setVisibility(GONE);
                }
            });
            coverImage.startAnimation(adAnimation);
        } catch (Exception err) {
            coverImage.setVisibility(GONE);
        }
    }

    public void setDrawVisText(boolean visible) {
        drawTimeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the progress loop first so the thumb and time label freeze while the spinner shows.
     */
    public void showBuffering() {
        cancelProgressUpdate();
        showProgress();//buffering
    }

    /**
     * Shows the spinner and restarts its animation. Off Wi-Fi with a definition above STANDARD, it
     * also arms the downgrade timer. Errors are only logged, so a failed call can leave the layout
     * visible without animation.
     */
    public void showProgress() {
        try {
            progressLayout.setVisibility(VISIBLE);
            progressImage.clearAnimation();
            Animation adAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fz_lib_media_progress);
            progressImage.startAnimation(adAnimation);
            if (currentDefinition != FZVideoDefinition.STANDARD && !FZMediaUtils.isWifiConnected(getContext())) {
                startDefinitionTimer();
            }
        } catch (Exception err) {
            FZMediaLog.logError(FZVideoActionView.class.getSimpleName(), "showProgress-error: " + err.getMessage());
        }
    }

    /**
     * Restarts polling after one progressUpdateDelay and removes the spinner, which also cancels a
     * pending downgrade.
     */
    public void resumeProgress() {
        scheduleProgressUpdate(progressUpdateDelay);
        hideProgress();
    }

    public void pauseProgress() {
        cancelProgressUpdate();
    }

    public void hideProgress() {
        try {
            progressLayout.setVisibility(GONE);
            progressImage.clearAnimation();
            // Cancelling here means the downgrade fires only if the spinner stays up for the full
            // definitionSwitchDelay without a hideProgress call in between.
            cancelDefinitionTimer();
        } catch (Exception err) {
            FZMediaLog.logError(FZVideoActionView.class.getSimpleName(), "hideProgress-error: " + err.getMessage());
        }
    }

    public void hideWaterMark() {
        if (waterMarkView != null) {
            waterMarkView.hide();
        }
    }

    /**
     * Cancels the delayed play-icon refresh posted by the seeking branch of setVideoStatus.
     */
    public void removeWaterMarkCallback() {
        removeCallbacks(waterMarkRunnable);
    }

    /**
     * Reports each button to the listener with a fixed int code from FZMediaConstants. Back and
     * lock-back share STATE_IDLE; setActionImage, showControlByAction and hideControlByAction use
     * the same codes to address the same buttons. Clicks with no listener set are dropped.
     */
    @Override
    public void onClick(View view) {
        int view_id = view.getId();
        if (view_id == R.id.video_back || view_id == R.id.video_lock_back) {//back button
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.STATE_IDLE);
        } else if (view_id == R.id.video_right_action1) {
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.STATE_BUFFERING);
        } else if (view_id == R.id.video_play_control) {
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.MODE_LIST_ALIAS);
        } else if (view_id == R.id.video_whole_screen) {
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.PLAY_MODE_RANDOM);
        } else if (view_id == R.id.imgPlay) {
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.PLAY_MODE_REPEAT);
        } else if (view_id == R.id.imgRightCenter) {
            if (actionListener != null)
                actionListener.onAction(view, FZMediaConstants.STATE_STOPPED);
        }
    }

    public void cancelAutoHide() {
        removeCallbacks(this);
    }

    /**
     * Makes the button chosen by the code visible and sets its icon. STATE_PAUSED addresses
     * rightAction2Button. Codes not listed, including the play-control and centre-play codes, are
     * ignored.
     */
    public void setActionImage(int action, int iconId) {
        if (action == FZMediaConstants.STATE_IDLE) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setImageResource(iconId);
            lockBackButton.setVisibility(View.VISIBLE);
            lockBackButton.setImageResource(iconId);
        } else if (action == FZMediaConstants.STATE_BUFFERING) {
            rightAction1Button.setVisibility(View.VISIBLE);
            rightAction1Button.setImageResource(iconId);
        } else if (action == FZMediaConstants.STATE_PAUSED) {
            rightAction2Button.setVisibility(View.VISIBLE);
            rightAction2Button.setImageResource(iconId);
        } else if (action == FZMediaConstants.STATE_STOPPED) {
            rightCenterButton.setVisibility(View.VISIBLE);
            rightCenterButton.setImageResource(iconId);
        } else if (action == FZMediaConstants.PLAY_MODE_RANDOM) {
            wholeScreenButton.setVisibility(View.VISIBLE);
            wholeScreenButton.setImageResource(iconId);
        }
    }

    /**
     * STATE_STARTED is the only code here that hides anything: it removes both back buttons. The
     * lock-back button is shown for STATE_IDLE only when lockBack is set.
     */
    public void showControlByAction(int action) {
        if (action == FZMediaConstants.STATE_IDLE) {
            backButton.setVisibility(View.VISIBLE);
            if (lockBack) {
                lockBackButton.setVisibility(View.VISIBLE);
            }
            titleView.setGravity(Gravity.CENTER);
        } else if (action == FZMediaConstants.STATE_BUFFERING) {
            rightAction1Button.setVisibility(View.VISIBLE);
        } else if (action == FZMediaConstants.STATE_PAUSED) {
            rightAction2Button.setVisibility(View.VISIBLE);
        } else if (action == FZMediaConstants.STATE_STARTED) {
            backButton.setVisibility(View.GONE);
            lockBackButton.setVisibility(View.GONE);
            titleView.setGravity(Gravity.CENTER);
        } else if (action == FZMediaConstants.STATE_STOPPED) {
            rightCenterButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the button addressed by the code. Hiding the back buttons moves the title to the left,
     * and showControlByAction centres it again.
     */
    public void hideControlByAction(int action) {
        if (action == FZMediaConstants.STATE_IDLE) {
            backButton.setVisibility(View.GONE);
            lockBackButton.setVisibility(View.GONE);
            titleView.setGravity(Gravity.LEFT);
        } else if (action == FZMediaConstants.STATE_BUFFERING) {
            rightAction1Button.setVisibility(View.GONE);
        } else if (action == FZMediaConstants.STATE_PAUSED) {
            rightAction2Button.setVisibility(View.GONE);
        } else if (action == FZMediaConstants.STATE_STOPPED) {
            rightCenterButton.setVisibility(View.GONE);
        } else if (action == FZMediaConstants.PLAY_MODE_RANDOM) {//WholeScreenButton - FullScreen
            // The whole-screen button is collapsed to width 0 instead of being set GONE, so its
            // visibility is unchanged. Nothing in this class restores the width, and
            // setActionImage for this code only toggles visibility and the icon.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wholeScreenButton.getLayoutParams();
            params.width = 0;
            wholeScreenButton.setLayoutParams(params);
        }
    }

    public void setFitsSystem(boolean fitsSystem) {
        // no-op
    }

    /**
     * Stores both ids for the screen-mode methods and shows the full-screen icon right away. The
     * null check allows calling before inflation.
     */
    public void setFullScreenIcons(int fullScreenIcon, int smallScreenIcon) {
        fullScreenIconRes = fullScreenIcon;
        smallScreenIconRes = smallScreenIcon;
        if (wholeScreenButton != null) {
            wholeScreenButton.setImageResource(fullScreenIcon);
        }
    }

    /**
     * Stores both ids for later state changes and shows the play icon right away, whatever the
     * current player state.
     */
    public void setPlayIcons(int playIcon, int suspendIcon) {
        suspendIconRes = suspendIcon;
        playIconRes = playIcon;
        if (playControlButton != null) {
            playControlButton.setImageResource(playIcon);
        }
    }

    /**
     * Builds "current/total" and styles everything after the slash white at 8 dp. For example,
     * 65000 and 130000 ms give "01:05/02:10", which spans indices 6 to 11.
     */
    public void setTimeText(long currentMs, long totalMs) {
        String timeText = formatTime(currentMs) + "/" + formatTime(totalMs);
        SpannableString sp = new SpannableString(timeText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(FZMediaUtils.dp2px(getContext(), 8));
        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end take the same style.
        sp.setSpan(colorSpan, timeText.indexOf("/") + 1, timeText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        sp.setSpan(sizeSpan, timeText.indexOf("/") + 1, timeText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        drawTimeView.setText(sp);
    }

    public void setLockBack(boolean showLockBack) {
        lockBack = showLockBack;
    }

    /**
     * Converts milliseconds into h:mm:ss when the value is at least one hour, or mm:ss otherwise.
     * 3725000 ms gives 3725 s, which is 1 h 2 min 5 s, so "1:02:05"; 65000 ms gives "01:05".
     */
    private String formatTime(long pos) {
        int totalSeconds = (int) (pos / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to formatBuilder, so the buffer is cleared first; otherwise each
        // result would include every earlier one.
        formatBuilder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return formatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Stores the map and shows the definition label only when the map has entries. The click
     * handler captures listenerDefinition for the popup.
     */
    public void setDefinitions(Map<FZVideoDefinition, FZVideoData> definitions, final DefinitionSelectPopupWindow.DefinitionChangedListener listenerDefinition) {
        definitionMap = definitions;
        if (definitions == null || definitions.isEmpty()) {
            definitionView.setVisibility(View.GONE);
        } else {
            definitionView.setVisibility(View.VISIBLE);
            definitionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDefinitionPopup(listenerDefinition);
                }
            });
        }
    }

    private void showDefinitionPopup(DefinitionSelectPopupWindow.DefinitionChangedListener listener) {
        if (definitionPopup == null) {
            // The popup is built once with the map and listener current at that time. Later
            // setDefinitions calls change definitionMap and the label's handler but not an
            // existing popup.
            definitionPopup = new DefinitionSelectPopupWindow(getContext(), videoView, definitionMap, listener);
        }
        int[] location = new int[2];
        // Reads the video view's on-screen position so the popup's top lines up with the video.
        // videoView must be set before the label is tapped, since it is used without a null check.
        videoView.getLocationOnScreen(location);
        definitionPopup.height = videoView.getHeight();
        definitionPopup.updateSize(getResources().getConfiguration().orientation);
        definitionPopup.updateTextColor(currentDefinition);
        definitionPopup.showAtLocation(definitionView, Gravity.RIGHT | Gravity.TOP, 0, location[1]);
        // Hides the controls so the bars do not sit over the popup.
        hideControls();
    }

    /**
     * Records the definition and sets the label text for the three known values. Any other value
     * changes currentDefinition but leaves the text as it was.
     */
    public void setCurrentDefinition(FZVideoDefinition definition) {
        currentDefinition = definition;
        if (definition == FZVideoDefinition.STANDARD) {
            definitionView.setText("标清");
        } else if (definition == FZVideoDefinition.HEIGHT) {
            definitionView.setText("高清");
        } else if (definition == FZVideoDefinition.SUPER) {
            definitionView.setText("超清");
        }
    }

    /**
     * Finds the first map entry whose data key equals the name and applies its definition. A null
     * map or no match leaves the state unchanged.
     */
    public void setCurrentDefinition(String definitionName) {
        if (definitionMap == null) return;
        for (Map.Entry<FZVideoDefinition, FZVideoData> entry : definitionMap.entrySet()) {
            if (entry.getValue().key.equals(definitionName)) {
                setCurrentDefinition(entry.getKey());
                break;
            }
        }
    }

    public void setDefinitionBg(int bgResId) {
        if (definitionView != null) definitionView.setBackgroundResource(bgResId);
    }

    /**
     * Cancels any earlier timer so only one countdown exists. The task runs on the Timer's own
     * thread, which is why it touches views only through post.
     */
    public void startDefinitionTimer() {
        cancelDefinitionTimer();
        definitionTimer = new Timer();
        definitionTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (switchDefinitionButton != null) {
                    // For example, SUPER steps to HEIGHT after 15000 ms of spinner off Wi-Fi,
                    // while STANDARD has no lower level and the task ends here.
                    final FZVideoDefinition lowerDefinition = getLowerDefinition(currentDefinition);
                    if (lowerDefinition == null) return;
                    // Runs on the UI thread. It shows the switch hint and updates
                    // currentDefinition and the label. Within this class, nothing else about
                    // playback changes.
                    switchDefinitionButton.post(new Runnable() {
                        @Override
                        public void run() {
                            switchDefinitionButton.setVisibility(View.VISIBLE);
                            // Switches the label to the lower definition only when the map holds
                            // an entry for it.
                            if (definitionMap != null && definitionMap.get(lowerDefinition) != null) setCurrentDefinition(lowerDefinition);
                        }
                    });
                    // Removes the hint 2000 ms after it was posted, whether or not the label
                    // changed.
                    switchDefinitionButton.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (switchDefinitionButton != null) {
                                switchDefinitionButton.setVisibility(View.GONE);
                            }
                        }
                    }, 2000);
                }
            }
        }, definitionSwitchDelay);
    }

    /**
     * Cancelling and nulling lets startDefinitionTimer and hideProgress call this at any time,
     * including repeatedly or before any timer exists.
     */
    public void cancelDefinitionTimer() {
        if (definitionTimer != null) {
            definitionTimer.cancel();
            definitionTimer = null;
        }
    }

    /**
     * Steps one level down the fixed order SUPER to HEIGHT to STANDARD. STANDARD, null and any
     * other value return null.
     */
    private FZVideoDefinition getLowerDefinition(FZVideoDefinition definition) {
        if (definition == null) {
            return null;
        }
        if (definition == FZVideoDefinition.SUPER) {
            return FZVideoDefinition.HEIGHT;
        }
        if (definition == FZVideoDefinition.HEIGHT) {
            return FZVideoDefinition.STANDARD;
        }
        return null;
    }

    public long getDefinitionSwitchDelay() {
        return definitionSwitchDelay;
    }

    public void setDefinitionSwitchDelay(long delay) {
        definitionSwitchDelay = delay;
    }

    /**
     * Removes any queued tick before posting, so a restart never runs two loops at once. A delay
     * of 0 or less posts the tick immediately.
     */
    public void scheduleProgressUpdate(int delay) {
        if (updateProgressRunnable == null) {
            return;
        }
        cancelProgressUpdate();
        if (delay > 0)
            postDelayed(updateProgressRunnable, delay);
        else {
            post(updateProgressRunnable);
        }
    }

    public void cancelProgressUpdate() {
        if (updateProgressRunnable != null) {
            removeCallbacks(updateProgressRunnable);
        }
    }

    /**
     * Only drags update the played-time text here. Programmatic setProgress calls from the loop
     * skip this branch because the loop sets the text itself.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean isFromUser) {
        if (isFromUser) {
            setPlayedTime(i);
        }
    }

    /**
     * Stops the loop during a drag so polled positions do not pull the thumb away from the finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (actionListener != null) {
            actionListener.onSeekTracking(true, seekBar);
        }
        cancelProgressUpdate();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (actionListener != null) {
            actionListener.onSeekTracking(false, seekBar);
        }
        // Restarts the progress loop. Any queued run is removed first, so only one chain runs.
        scheduleProgressUpdate(progressUpdateDelay);
    }

    /**
     * The auto-hide task that showControls posts on this view.
     */
    @Override
    public void run() {
        hideControls();
    }

    public void setVideoView(FZVideoView videoView) {
        this.videoView = videoView;
    }

    public long getHideDelay() {
        return hideDelay;
    }

    public void setHideDelay(long ms) {
        hideDelay = ms;
    }

    /**
     * Turning the flag on hides both bars at once, if they are bound. Turning it off shows nothing
     * until the next showControls.
     */
    public void setAlwaysHideBottomBar(boolean alwaysHide) {
        alwaysHideBottomBar = alwaysHide;
        if (alwaysHide && bottomBar != null) {
            bottomBar.setVisibility(View.GONE);
            topBar.setVisibility(View.GONE);
        }
    }

    public boolean getAlwaysHideBottomBar() {
        return alwaysHideBottomBar;
    }

    public boolean getAlwaysHidePlayIcon() {
        return alwaysHidePlayIcon;
    }

    /**
     * Turning the flag on hides the centre play image at once. Turning it off waits for the next
     * showControls.
     */
    public void setAlwaysHidePlayIcon(boolean alwaysHide) {
        alwaysHidePlayIcon = alwaysHide;
        if (alwaysHide && playCenterImage != null) {
            playCenterImage.setVisibility(GONE);
        }
    }

    /**
     * A null title leaves the current text in place.
     */
    public void setTitle(String title) {
        if (title != null) {
            titleView.setText(title);
        }
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    /**
     * The max is kept in maxProgress as well, so the seeking branch of setVideoStatus can pin the
     * thumb to the end.
     */
    public void setMaxProgress(int max) {
        this.maxProgress = max;
        seekBar.setMax(max);
    }

    /**
     * Both time setters format milliseconds through formatTime.
     */
    public void setPlayedTime(long time) {
        playedTimeView.setText(formatTime(time));
    }

    public void setTotalTime(long time) {
        totalTimeView.setText(formatTime(time));
    }

    public void setListener(VideoActionListener listener) {
        this.actionListener = listener;
    }

    public void setTopBarChangedListener(TopBarChangedListener listener) {
        this.topBarListener = listener;
    }

    public void setBottomBarChangedListener(BottomBarChangedListener listener) {
        this.bottomBarListener = listener;
    }

    public void setPlayCenterIcon(int icon) {
        playCenterIconRes = icon;
        if (playCenterImage != null) {
            playCenterImage.setImageResource(icon);
        }
    }

    /**
     * Callbacks that connect the overlay to the player owner. The progress loop calls
     * getCurrentPosition, then onPositionUpdate; onClick calls onAction; and the seek bar calls
     * onSeekTracking with true when a drag starts and false when it ends.
     */
    public interface VideoActionListener {
        /**
         * Called after the seek bar and played-time label already show the new position.
         */
        void onPositionUpdate(int position);

        /**
         * Polled on the main thread each progressUpdateDelay; its value becomes both the seek-bar
         * progress and the time text.
         */
        int getCurrentPosition();

        void onAction(View view, int action);

        void onSeekTracking(boolean tracking, SeekBar seekBar);
    }

    /**
     * Both bar listeners hear onShow and onHidden on every showControls and hideControls call,
     * even when the bars do not change.
     */
    public interface TopBarChangedListener {
        void onShow();

        void onHidden();
    }

    public interface BottomBarChangedListener {
        void onShow();

        void onHidden();
    }

    /**
     * Created once in initViews and posted by the seeking branch of setVideoStatus to refresh the
     * play icon after the watermark delay.
     */
    public class WaterMarkRunnable implements Runnable {
        private WaterMarkRunnable() {
        }

        @Override
        public void run() {
            updatePlayIcon();
        }
    }

    /**
     * One tick of the progress loop. Each tick reschedules the next, so the chain runs until
     * cancelProgressUpdate removes it or no listener is set.
     */
    public class UpdateProgressRunnable implements Runnable {
        private UpdateProgressRunnable() {
        }

        @Override
        public void run() {
            // Without a listener the tick neither updates anything nor reposts, so the loop stops
            // by itself.
            if (actionListener != null) {
                final int p = actionListener.getCurrentPosition();
                setProgress(p);
                setPlayedTime(p);
                actionListener.onPositionUpdate(p);
                // Reposts the shared instance rather than a new one, so
                // removeCallbacks(updateProgressRunnable) can always stop the chain.
                postDelayed(updateProgressRunnable, progressUpdateDelay);
            }
        }
    }

}
