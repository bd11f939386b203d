/*
 * Container laid over the video that ties the cover image, buffering spinner, watermark and the
 * top and bottom bars to player state. A GestureDetector fed from onTouchEvent toggles both bars
 * on each down event and notifies the optional listener. setVideoStatus maps a numeric player
 * state to the play icon, progress polling and cover or spinner visibility. Children are bound in
 * onFinishInflate, so the view must be inflated from XML before any method that touches the bound
 * views. videoView is set separately and is read when the delayed run refreshes the bottom bar
 * from the player.
 */
package refactor.common.baseUi.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.peiyin.util.loadImageView.ImageLoadHelper;

import refactor.common.baseUi.video.player.FZBasePlayer;
import refactor.common.utils.FZSystemBarHelper;
import refactor.thirdParty.FZLog;

public class FZVideoActionRootView extends RelativeLayout implements Runnable {
    private Context context;
    @BindView(2131302653)
    FZVideoBottomActionBar viewBottomBar;
    @BindView(2131297397)
    ImageView imgCover;
    @BindView(2131302694)
    LinearLayout viewProgress;
    @BindView(2131297466)
    ImageView imgProgress;
    @BindView(2131297450)
    ImageView imgPlay;
    @BindView(2131302699)
    FZVideoTopActionBar viewTopBar;
    public FZVideoView videoView;
    @BindView(2131302708)
    FZVideoWaterMarkView viewWaterMark;
    private GestureDetector gestureDetector;
    private boolean hasWaterMark;
    private FZIVideoAcionRootViewListener callBack;

    /**
     * When true, applySystemBarMargin and resetSystemBarMargin move the top bar's top margin; the
     * default false leaves the margin alone.
     */
    private boolean fitsSystem = false;

    public interface FZIVideoAcionRootViewListener {
        void onTouchDown();
    }

    public FZVideoActionRootView(Context context) {
        super(context);
        initialize(context);
    }

    public FZVideoActionRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FZVideoActionRootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @TargetApi(21)
    public FZVideoActionRootView(Context context, AttributeSet attrs, int defStyleAttr,
                                 int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    /**
     * The listener reads viewTopBar and viewBottomBar only when a touch arrives, so they need to
     * be bound by the first touch, not at construction.
     */
    private void initialize(final Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                if (callBack != null) {
                    callBack.onTouchDown();
                }
                // Each bar toggles on its own visibility, so the two stay in step only because
                // they are shown and hidden together.
                viewTopBar.toggle();
                viewBottomBar.toggle();
                return super.onDown(e);
            }

            // Fling and scroll report the event as handled and do nothing else.
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }
        });
        this.context = context;
    }

    public void loadCover(String url) {
        // The cover is made visible before loading, so a cover hidden by hideCover reappears for
        // the new url.
        imgCover.setVisibility(VISIBLE);
        ImageLoadHelper.getImageLoader().loadImage(this, imgCover, url, 2131099690,
                2131099690);
    }

    public void cancelPendingRun() {
        removeCallbacks(this);
    }

    public void stopProgressUpdate() {
        viewBottomBar.stopProgressUpdate();
    }

    public void hideCover() {
        // The cover fades out and goes GONE only when the animation ends; if loading or starting
        // the animation throws, it goes GONE at once.
        try {
            imgCover.clearAnimation();
            Animation hideCoverAnim = AnimationUtils.loadAnimation(context, 2130772014);
            hideCoverAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    imgCover.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            imgCover.startAnimation(hideCoverAnim);
        } catch (Exception e) {
            imgCover.setVisibility(GONE);
        }
    }

    public void hideProgress() {
        // Hides the spinner container and stops its animation; any exception is logged rather than
        // thrown.
        try {
            viewProgress.setVisibility(GONE);
            imgProgress.clearAnimation();
        } catch (Exception e) {
            FZLog.logError(FZVideoActionRootView.class.getSimpleName(),
                    "hideProgress-error: " + e.getMessage());
        }
    }

    public void hideWaterMark() {
        if(viewWaterMark != null){
            viewWaterMark.hide();
        }
    }

    public void applySystemBarMargin(){
        // Pushes the top bar below the status bar and, with a watermark, resets its scale;
        // resetSystemBarMargin undoes both, so the two calls work as a pair.
        if (fitsSystem) {
            LayoutParams params = (LayoutParams) viewTopBar.getLayoutParams();
            params.topMargin = FZSystemBarHelper.getStatusBarHeight(context);
            viewTopBar.setLayoutParams(params);
        }

        if (hasWaterMark) {
            viewWaterMark.resetScale();
        }
    }

    public void resetSystemBarMargin() {
        if (fitsSystem) {
            LayoutParams params = (LayoutParams) viewTopBar.getLayoutParams();
            params.topMargin = 0;
            viewTopBar.setLayoutParams(params);
        }

        if (hasWaterMark) {
            viewWaterMark.shrink();
        }
    }

    public void showProgress() {
        // clearAnimation first means each call restarts the spin from its start.
        try {
            viewProgress.setVisibility(VISIBLE);
            imgProgress.clearAnimation();
            Animation progressAnim = AnimationUtils.loadAnimation(context, 2130772015);
            imgProgress.startAnimation(progressAnim);
        } catch (Exception e) {
            FZLog.logError(FZVideoActionRootView.class.getSimpleName(),
                    "showProgress-error: " + e.getMessage());
        }
    }

    public void release() {
        // Stops polling and detaches the bottom bar callback; the update runnable reschedules
        // itself only while that callback is set, so polling ends. Exceptions are ignored.
        try {
            viewBottomBar.stopProgressUpdate();
            viewBottomBar.setCallBack(null);
        } catch (Exception e) {

        }
    }

    public void hideBuffering() {
        // Polling resumes after 500 ms, while showBuffering stops it first, so the played time
        // stays frozen during buffering.
        viewBottomBar.scheduleProgressUpdate(500);
        hideProgress();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This view is both target and source, so every bound child must be present in the
        // inflated XML, or the required lookup in the binding throws.
        ButterKnife.bind(this, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result becomes this view's result.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void run() {
        if (videoView != null) {
            FZBasePlayer player = videoView.videoPlayer;
            if (player != null) {
                viewBottomBar.setVideoStatus(player.getState());
            }
        }
    }

    public void setCallBack(FZIVideoAcionRootViewListener callBack) {
        this.callBack = callBack;
    }

    public void setFitsSystem(boolean fitsSystem) {
        this.fitsSystem = fitsSystem;
    }

    public void setSeekBarEnable(boolean enable) {
        // Reaches directly into the bottom bar's public seek bar field.
        viewBottomBar.video_hSeekBar.setEnabled(enable);
    }

    public void setTitle(String title) {
        if (viewTopBar != null) {
            viewTopBar.setTitle(title);
        }
    }

    /**
     * Only states 2 to 5 have an effect; any other value changes nothing. Example: status 2 starts
     * polling after 500 ms, sets the seek maximum and total time from the player duration, then
     * hides the spinner and the cover.
     */
    public void setVideoStatus(int status) {
        if (status == 4) {
            imgPlay.setBackgroundResource(2131232023);
            viewBottomBar.stopProgressUpdate();
            viewBottomBar.setVideoStatus(status);
        } else if (status == 3) {
            // A delay of 0 makes scheduleProgressUpdate post without waiting, so status 3 polls at
            // once.
            viewBottomBar.scheduleProgressUpdate(0);
            imgPlay.setBackgroundResource(2131232025);
            viewWaterMark.setVisibility(GONE);
            viewBottomBar.setVideoStatus(status);
        } else if (status == 2) {
            viewBottomBar.scheduleProgressUpdate(500);
            if (videoView != null) {
                if (videoView.videoPlayer != null) {
                    // Maximum and total time share the duration's unit, so positions from
                    // getCurrentPosition land on the same seek bar scale.
                    viewBottomBar.setMaxProgress(videoView.videoPlayer.getDuration());
                    viewBottomBar.setTotalTime(videoView.videoPlayer.getDuration());
                }
            }
            imgPlay.setBackgroundResource(2131232025);
            hideProgress();
            hideCover();
            viewBottomBar.setVideoStatus(status);
        } else if (status == 5) {
            imgPlay.setBackgroundResource(2131232023);
            viewBottomBar.stopProgressUpdate();
            // With a watermark, the bottom bar update is deferred to run, 1900 ms later.
            if (hasWaterMark) {
                viewWaterMark.show();
                postDelayed(this, 1900);
            } else {
                viewBottomBar.setVideoStatus(status);
            }
        }
    }

    public void setVideoView(FZVideoView videoView) {
        this.videoView = videoView;
    }

    public void setViewBottomBarCallBack(FZVideoBottomActionBar.FZVideoBottomActionBarCallback callBack) {
        viewBottomBar.setCallBack(callBack);
    }

    public void setViewTopBarCallBack(FZVideoTopActionBar.FZVideoTopActionBarCallback callback) {
        viewTopBar.setCallBack(callback);
    }

    public void showBuffering() {
        // Polling stops before the spinner appears, so the played time and seek bar hold still
        // while buffering.
        viewBottomBar.stopProgressUpdate();
        showProgress();
    }
}
