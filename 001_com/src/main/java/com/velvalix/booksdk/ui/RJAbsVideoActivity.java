/*
 * Plays one video full-screen, with overlay controls that hide on their own and an entry animation
 * that grows the video out of a source rectangle. Subclasses supply the actual player through the
 * abstract hooks at the end of the class, and they call start() once playback is ready. All timing
 * goes through one Handler. MSG_UPDATE re-posts itself every 200 ms to refresh the time labels and
 * the seek bar, and MSG_HIDE hides the controls 3000 ms after it is posted. The seek bar works on
 * a 0–10000 scale, both when the user seeks and when playback progress is shown. Back and the
 * close button run a reverse animation that finishes the activity, and onDestroy stops both
 * messages and posts a VideoEvent.
 */
package com.velvalix.booksdk.ui;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ViewPropertyAnimatorCompatSet;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.velvalix.booksdk.R;
import com.velvalix.booksdk.event.VideoEvent;
import com.velvalix.booksdk.tool.RJUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public abstract class RJAbsVideoActivity extends BaseAppCompatActivity implements Handler.Callback {
    /**
     * A single DecelerateInterpolator shared by the enter and exit animations.
     */
    private static final Interpolator interpolator = new DecelerateInterpolator();
    public static final String ARG_URL = "video_url";
    public static final String ARG_SIZE = "video_size";
    private static final long DURATION = 300;
    /**
     * Handler(Callback) binds to the looper of the thread that builds the activity, which is the
     * main thread, and routes messages to handleMessage.
     */
    private Handler handler = new Handler(this);
    private static final int MSG_HIDE = 0;
    private static final int MSG_UPDATE = 1;
    /**
     * Time in milliseconds that the controls stay visible before MSG_HIDE hides them.
     */
    private static final long SHOW_DURATION = 3000;
    protected String videoUrl;
    protected TextureView textureView;
    protected boolean isPrepared;
    private boolean controlShow;
    private ImageView playPauseBtn;
    private View controlLayout;
    private View videoLayout;
    private ProgressBar progressBar;
    private TextView playTimeView;
    private TextView totalTimeView;
    private SeekBar seekBar;
    private View layout_2;
    private View closeBtn;
    private Rect fromRect;
    private float scaleX, scaleY;
    private int deltaX, deltaY;
    /**
     * True while the finger is on the seek bar. While it is set, updateProgress leaves the primary
     * progress alone so the thumb is not pulled away during a drag.
     */
    private boolean isTracking;

    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // Cancels any pending hide so the controls stay up for the whole drag.
            handler.removeMessages(MSG_HIDE);
            isTracking = true;
        }

        @Override
        @SensorsDataInstrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
            isTracking = false;
            // Restarts the 3 s hide countdown once the drag ends.
            handler.sendEmptyMessageDelayed(MSG_HIDE, SHOW_DURATION);
            // 执行seek操作
            if (isPrepared) {
                long totalTime = getDuration();
                int value = seekBar.getProgress();
                // Maps the 0–10000 bar value to a fraction of the duration. For example, a
                // duration of 120000 and a bar value of 2500 give 120000*2500/10000 = 30000. The
                // product is computed in long before the cast to int.
                int seekTo = (int) (totalTime * value / 10000L);
                seekTo(seekTo);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
        }
    };

    /**
     * Called by subclasses when the player is ready. It shows the texture and hides the spinner,
     * then starts the self-repeating MSG_UPDATE loop and shows the controls, which also arms the
     * hide timer if already playing.
     */
    protected void start() {
        isPrepared = true;
        textureView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        handler.sendEmptyMessage(MSG_UPDATE);
        showControl(true);
    }

    /**
     * videoSize is the width/height aspect ratio given to the percent layout. onCreate passes 16/9
     * when the intent has none.
     */
    protected void setVideoSize(float videoSize) {

        PercentRelativeLayout.LayoutParams layoutParams =
                (PercentRelativeLayout.LayoutParams) videoLayout.getLayoutParams();
        layoutParams.getPercentLayoutInfo().aspectRatio = videoSize;
        videoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Waits for the first pre-draw so that getGlobalVisibleRect reports the laid-out bounds. The
     * listener removes itself, so the animation runs only once.
     */
    private void onUiReady() {
        videoLayout.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        videoLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                        prepareScene();
                        runEnterAnimation();
                        return true;
                    }
                });
    }

    /**
     * Computes the transform that maps the final video bounds back onto fromRect. For example,
     * fromRect 200x112 at (40,300) and final bounds 1080x608 at (0,400) give scaleX ≈ 0.185,
     * scaleY ≈ 0.184, deltaX = 40 and deltaY = -100.
     */
    private void prepareScene() {
        Rect toBounds = new Rect();
        videoLayout.getGlobalVisibleRect(toBounds);

        scaleX = 1.f * fromRect.width() / toBounds.width();
        scaleY = 1.f * fromRect.height() / toBounds.height();
        deltaX = fromRect.left - toBounds.left;
        deltaY = fromRect.top - toBounds.top;
    }

    private void runEnterAnimation() {
        // With the pivot at the top-left corner, scaling keeps that corner fixed, so the
        // translation alone places it at fromRect's corner.
        videoLayout.setPivotX(0);
        videoLayout.setPivotY(0);
        videoLayout.setScaleX(scaleX);
        videoLayout.setScaleY(scaleY);
        videoLayout.setTranslationX(deltaX);
        videoLayout.setTranslationY(deltaY);
        videoLayout.setAlpha(0.8f);
        // The surrounding layout starts almost transparent and fades in together with the video.
        layout_2.setAlpha(0.1f);

        ViewPropertyAnimatorCompat animatorCompat =
                ViewCompat.animate(videoLayout).alpha(1.f).
                        scaleX(1).scaleY(1).translationX(0).translationY(0);

        ViewPropertyAnimatorCompat animatorCompat2 =
                ViewCompat.animate(layout_2).alpha(1.f);

        // Both animators run together with the same 300 ms duration and interpolator.
        ViewPropertyAnimatorCompatSet s = new ViewPropertyAnimatorCompatSet();
        s.play(animatorCompat).play(animatorCompat2).
                setDuration(DURATION).setInterpolator(interpolator).start();
    }

    /**
     * Reverses the enter animation using the scale and offsets stored by prepareScene. finish()
     * runs in the end action of the layout fade, and overridePendingTransition(0, 0) drops the
     * default window transition so that only this animation is seen.
     */
    private void runExitAnimation() {
        ViewPropertyAnimatorCompat animatorCompat =
                ViewCompat.animate(videoLayout).alpha(0.8f).
                        scaleX(scaleX).scaleY(scaleY).translationX(deltaX).translationY(deltaY);

        ViewPropertyAnimatorCompat animatorCompat2 =
                ViewCompat.animate(layout_2).alpha(0.1f).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                        overridePendingTransition(0, 0);
                    }
                });

        ViewPropertyAnimatorCompatSet s = new ViewPropertyAnimatorCompatSet();
        s.play(animatorCompat).play(animatorCompat2).
                setDuration(DURATION).setInterpolator(interpolator).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent param = getIntent();
        videoUrl = param.getStringExtra(ARG_URL);
        // If the intent carries no size, the aspect ratio falls back to 16:9.
        float videoSize = param.getFloatExtra(ARG_SIZE, 16f / 9f);
        fromRect = param.getSourceBounds();

        // An empty URL finishes the activity before setContentView. The return keeps the view
        // lookups below from running.
        if (TextUtils.isEmpty(videoUrl)) {
            toast("无效的视频地址");
            finish();
            return;
        }

        setContentView(R.layout.activity_video);

        closeBtn = findViewById(R.id.close_video);
        layout_2 = findViewById(R.id.layout);
        videoLayout = findViewById(R.id.video_layout);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        textureView = (TextureView) findViewById(R.id.video);
        playPauseBtn = (ImageView) findViewById(R.id.btn_play_pause);
        playTimeView = (TextView) findViewById(R.id.play_time_view);
        totalTimeView = (TextView) findViewById(R.id.play_duration_view);
        seekBar = (SeekBar) findViewById(R.id.seekbar);
        // 10000 steps on the bar; the same scale is used in onStopTrackingTouch, bufferUpdate and
        // updateProgress.
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        controlLayout = findViewById(R.id.control_bar);

        playPauseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                playPause();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        textureView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the video toggles the controls only while playing. When paused, the tap
                // changes nothing.
                if (isPlaying()) {
                    showControl(!controlShow);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setVideoSize(videoSize);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // 隐藏按钮
                v.setVisibility(View.GONE);
                // Goes through the overridden onBackPressed, so closing also runs the exit
                // animation.
                RJAbsVideoActivity.this.onBackPressed();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        systemUiHelper = new SystemUiHelper(this, 3, 3);
        onUiReady();

    }

    private SystemUiHelper systemUiHelper;

    @Override
    protected void onResume() {
        super.onResume();
        systemUiHelper.apply();
    }

    @Override
    public void onBackPressed() {
        // super is not called. The activity finishes from the exit animation's end action instead.
        runExitAnimation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停播放
        if (isPlaying()) {
            // playPause also cancels MSG_HIDE, so the controls stay as they are while the activity
            // is away.
            playPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes both messages. Without this, MSG_UPDATE would keep re-posting itself and
        // touching views after destroy.
        handler.removeMessages(MSG_HIDE);
        handler.removeMessages(MSG_UPDATE);
        // Tells EventBus subscribers that the video screen has closed.
        EventBus.getDefault().post(new VideoEvent());
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When pausing, the hide timer is cancelled so the controls remain visible. When playing, a 3
     * s hide timer starts.
     */
    protected void playPause() {
        if (isPlaying()) {
            pause();
            updatePlayState(false);
            handler.removeMessages(MSG_HIDE);
        } else {
            play();
            updatePlayState(true);
            handler.sendEmptyMessageDelayed(MSG_HIDE, SHOW_DURATION);
        }
    }

    /**
     * progress is a 0–100 percentage scaled to the bar's 0–10000 range; 45 becomes 4500.
     * updateProgress may overwrite it on its next tick.
     */
    protected void bufferUpdate(int progress) {
        seekBar.setSecondaryProgress(progress * 100);
    }

    /**
     * Shows or hides the play button, control bar and close button together and refreshes the play
     * icon. The hide countdown is restarted only when showing while playing.
     */
    private void showControl(boolean show) {
        controlShow = show;
        playPauseBtn.setVisibility(controlShow ? View.VISIBLE : View.GONE);
        controlLayout.setVisibility(controlShow ? View.VISIBLE : View.GONE);
        closeBtn.setVisibility(controlShow ? View.VISIBLE : View.GONE);
        updatePlayState(isPlaying());
        if (show && isPlaying()) {
            // 开始隐藏倒计时
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_HIDE, SHOW_DURATION);
        }
    }

    protected void updatePlayState(boolean playing) {
        playPauseBtn.setImageResource(playing ? R.drawable.new_pause_video : R.drawable.new_play_video);
    }

    /**
     * Runs every 200 ms from MSG_UPDATE. Positions are cast to int before formatting and scaling;
     * a position of 30000 with a duration of 120000 sets the bar to 2500.
     */
    private void updateProgress() {
        int currentPosition = (int) getCurrentPosition();
        int bufferPosition = (int) getBufferPosition();
        int duration = (int) getDuration();

        playTimeView.setText(RJUtils.makeTimeString(currentPosition));
        totalTimeView.setText(RJUtils.makeTimeString(duration));

        // The duration > 0 check avoids dividing by zero before the player knows the length.
        if (duration > 0 && !isTracking) {
            int progress = (int) (10000L * currentPosition / duration);
            seekBar.setProgress(progress);
        }
        // The buffered position sets the secondary progress on the same 0–10000 scale, and only
        // once it is above zero.
        if (duration > 0 && bufferPosition > 0) {
            int progress = (int) (10000L * bufferPosition / duration);
            seekBar.setSecondaryProgress(progress);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_HIDE:
                showControl(false);
                return true;
            case MSG_UPDATE:
                updateProgress();
                // Re-posting here keeps the loop running until onDestroy removes MSG_UPDATE.
                handler.sendEmptyMessageDelayed(MSG_UPDATE, 200);
                return true;
        }
        return false;
    }

    /**
     * Player hooks for subclasses. updateProgress divides current and buffer positions by
     * getDuration, so they must share one unit; seekTo receives that unit as msec.
     */
    protected abstract boolean isPlaying();

    protected abstract void play();

    protected abstract void pause();

    protected abstract long getCurrentPosition();

    protected abstract long getBufferPosition();

    protected abstract long getDuration();

    protected abstract void seekTo(int msec);
}
