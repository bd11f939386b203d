/*
 * Bottom control bar for on-demand playback: a play button, a seek bar with current and total
 * time, a full-screen button, and a thin progress line that shows while the bar is hidden. The
 * control wrapper drives it through onPlayStateChanged, onPlayerStateChanged, onVisibilityChanged
 * and setProgress, and the view calls back into the wrapper to toggle play and full screen and to
 * seek. mIsDragging links the seek bar listener to setProgress, so periodic updates pause during a
 * drag. Taps on play and full screen are also reported to the Callback together with the work from
 * setData.
 */
package videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorksFollowEntity;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IControlComponent;
import videoplayer.util.PlayerUtils;

/**
 * 点播底部控制栏：播放/暂停、进度、全屏
 */
public class VodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    protected ControlWrapper mControlWrapper;
    private TextView mTotalTime;
    private TextView mCurrTime;
    private View mFullScreen;
    private View mBottomContainer;
    private SeekBar mVideoProgress;
    private ProgressBar mBottomProgress;
    private View mPlayButton;
    private boolean mIsDragging;
    private WorksFollowEntity entity;
    private Callback callback;

    public VodControlView(Context context) {
        this(context, null);
    }

    public VodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar starts hidden and appears only on play states 2 and 3.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_vod_control_view, this, true);
        mFullScreen = findViewById(R.id.fullscreen);
        mBottomContainer = findViewById(R.id.bottom_container);
        mVideoProgress = findViewById(R.id.seekBar);
        mTotalTime = findViewById(R.id.total_time);
        mCurrTime = findViewById(R.id.curr_time);
        mPlayButton = findViewById(R.id.iv_play);
        mBottomProgress = findViewById(R.id.bottom_progress);
        mFullScreen.setOnClickListener(this);
        mVideoProgress.setOnSeekBarChangeListener(this);
        mPlayButton.setOnClickListener(this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The work now playing, handed back in the callbacks. */
    public void setData(WorksFollowEntity entity) {
        this.entity = entity;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The full bar and the thin progress line are swapped: showing the controls hides the
        // line, and hiding them brings it back; the same animation plays on the bar in both
        // directions.
        if (isVisible) {
            mBottomContainer.setVisibility(VISIBLE);
            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            mBottomProgress.setVisibility(GONE);
        } else {
            mBottomContainer.setVisibility(GONE);
            if (anim != null) {
                mBottomContainer.startAnimation(anim);
            }
            mBottomProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            // States -1, 0 and 5 hide the view and reset both bars, buffered progress included, to
            // zero; states 1 and 8 hide it but keep the progress.
            case -1:
            case 0:
            case 5:
                setVisibility(GONE);
                mBottomProgress.setProgress(0);
                mBottomProgress.setSecondaryProgress(0);
                mVideoProgress.setProgress(0);
                mVideoProgress.setSecondaryProgress(0);
                break;
            case 1:
            case 8:
                setVisibility(GONE);
                break;
            case 2:
                // State 2 shows only the thin progress line, with the full bar hidden.
                setVisibility(VISIBLE);
                mBottomContainer.setVisibility(GONE);
                mBottomProgress.setVisibility(VISIBLE);
                break;
            case 3:
                // State 3 marks the play button selected and starts the wrapper's progress
                // updates, which arrive in setProgress.
                mPlayButton.setSelected(true);
                setVisibility(VISIBLE);
                mControlWrapper.startProgress();
                break;
            case 4:
                mPlayButton.setSelected(false);
                break;
            case 6:
            case 7:
                // States 6 and 7 ask the wrapper whether it is playing instead of assuming either
                // way.
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The full-screen button is selected only for player state 11.
        if (playerState == 11) {
            mFullScreen.setSelected(true);
        } else {
            mFullScreen.setSelected(false);
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // While the user drags, updates are skipped so the thumb is not pulled away from the
        // finger.
        if (mIsDragging) {
            return;
        }
        // A duration of zero or less disables seeking and skips the division; the time texts still
        // update.
        if (duration > 0) {
            mVideoProgress.setEnabled(true);
            // The position is scaled to the bar's range: position 30000 of 120000 with a max of
            // 1000 gives 250, and the thin line gets the same value.
            int pos = (int) (position * 1.0 / duration * mVideoProgress.getMax());
            mVideoProgress.setProgress(pos);
            mBottomProgress.setProgress(pos);
        } else {
            mVideoProgress.setEnabled(false);
        }
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
        mCurrTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the thin line, and unlocking shows the bar again, both
        // without animation.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        if (v == mFullScreen) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mControlWrapper.toggleFullScreen(activity);
            if (callback != null) {
                callback.onPlayChanged(!mControlWrapper.isFullScreen(), entity);
            }
        } else if (v == mPlayButton) {
            // The state is read before togglePlay so the callback names the action taken: a
            // playing video reports onPauseClick, a paused one onPlayClick.
            boolean wasPlaying = mControlWrapper.isPlaying();
            mControlWrapper.togglePlay();
            if (callback != null) {
                if (wasPlaying) {
                    callback.onPauseClick(entity);
                } else {
                    callback.onPlayClick(entity);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and the auto-hide timer stop during the drag, which keeps the bar on
        // screen and still.
        mIsDragging = true;
        mControlWrapper.stopProgress();
        mControlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mControlWrapper.getDuration();
        // The product is computed as a long: a duration of 7,200,000 times progress 1000 is 7.2
        // billion, beyond the int range; dividing by max gives the seek target.
        long newPosition = (duration * seekBar.getProgress()) / mVideoProgress.getMax();
        mControlWrapper.seekTo((int) newPosition);
        // The drag flag is cleared before progress updates restart, so setProgress accepts them
        // again.
        mIsDragging = false;
        mControlWrapper.startProgress();
        mControlWrapper.startFadeOut();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the user's drag updates the time text here, as a preview; the actual seek waits for
        // onStopTrackingTouch.
        if (!fromUser) {
            return;
        }
        long duration = mControlWrapper.getDuration();
        long newPosition = (duration * progress) / mVideoProgress.getMax();
        mCurrTime.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    public interface Callback {
        /** The full-screen button was tapped; isPortrait tells the screen mode after the tap. */
        void onPlayChanged(boolean isPortrait, WorksFollowEntity entity);

        void onPauseClick(WorksFollowEntity entity);

        void onPlayClick(WorksFollowEntity entity);
    }
}
