/*
 * Shows the centre feedback panel during a slide gesture: onStartSlide hides the controls and
 * reveals the panel, onPositionChange or onVolumeChange fill it, and onStopSlide fades it out.
 * Seeking shows an icon and a time text; volume shows an icon, a percent text and a bar. The whole
 * view is hidden in play states 0, 8, 1, 2, -1 and 5, so gestures give no visible feedback then.
 * attach must run before a slide starts, since mControlWrapper is used without a check.
 */
package videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.module.dub.R;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IGestureComponent;
import videoplayer.util.PlayerUtils;

/**
 * 手势控制：滑动时在中间显示快进/快退位置或音量
 */
public class GestureView extends FrameLayout implements IGestureComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mIcon;
    private final ProgressBar mProgressPercent;
    private final TextView mTextPercent;
    private final View mCenterContainer;

    public GestureView(Context context) {
        this(context, null);
    }

    public GestureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_gesture_control_view, this, true);
        mIcon = findViewById(R.id.iv_icon);
        mProgressPercent = findViewById(R.id.pro_percent);
        mTextPercent = findViewById(R.id.tv_percent);
        mCenterContainer = findViewById(R.id.center_container);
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
    public void onStartSlide() {
        mControlWrapper.hide();
        mCenterContainer.setVisibility(VISIBLE);
        // Alpha is reset to 1 because the previous onStopSlide fade left the panel at 0.
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // The panel fades over 300 ms and only becomes GONE when the fade ends.
        mCenterContainer.animate().alpha(0).setDuration(300).withEndAction(() -> mCenterContainer.setVisibility(GONE)).start();
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // The volume bar is hidden while seeking, since the time text alone shows the position.
        mProgressPercent.setVisibility(GONE);
        // Sliding past the current position shows fast-forward; an equal or earlier position shows
        // rewind.
        mIcon.setImageResource(slidePosition > currentPosition ? R.drawable.dkplayer_ic_action_fast_forward : R.drawable.dkplayer_ic_action_fast_rewind);
        mTextPercent.setText(String.format("%s/%s", PlayerUtils.stringForTime(slidePosition), PlayerUtils.stringForTime(duration)));
    }

    @Override
    public void onVolumeChange(int percent) {
        mProgressPercent.setVisibility(VISIBLE);
        // Zero or a negative percent shows the muted icon; the bar and text take the percent as it
        // is, so 40 gives the text 40% and a bar at 40.
        mIcon.setImageResource(percent <= 0 ? R.drawable.dkplayer_ic_action_volume_off : R.drawable.dkplayer_ic_action_volume_up);
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Sliding only makes sense while something is loaded to seek in.
        if (playState == 0 || playState == 8 || playState == 1 || playState == 2 || playState == -1 || playState == 5) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
