/*
 * Overlay component that stays hidden until the player reports play state -1, then comes to the
 * front over the other components; play state 0 hides it again. Its retry button hides the overlay
 * and asks the control wrapper to replay, and setData puts the failed video's cover behind that
 * button. The remaining component callbacks do nothing.
 */
package videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.module.dub.R;
import com.fz.module.dub.showDetail.bean.VideoData;

import videoplayer.controller.ControlWrapper;
import videoplayer.controller.IControlComponent;

/**
 * 播放出错时显示的界面：视频封面上的重试按钮
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView thumbImage;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.module_dub_dkplayer_layout_error_view, this, true);
        thumbImage = findViewById(R.id.iv_thumb);
        // The listener uses mControlWrapper directly, so attach must have run before the button
        // can be tapped; replay is called with false.
        findViewById(R.id.iv_refresh).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                mControlWrapper.replay(false);
            }
        });
        // Because it is clickable, the overlay consumes touches, so they do not reach views
        // beneath it while it is shown.
        setClickable(true);
    }

    /** Shows the cover of the video that failed. */
    public void setData(VideoData data) {
        LoaderOptions options = new LoaderOptions();
        // data must not be null; its cover URL goes straight to the shared image loader.
        options.setUrl(data.getCover());
        ImageLoader.getInstance().load(thumbImage, options);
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == -1) {
            // bringToFront keeps the overlay above components that were added after it.
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == 0) {
            setVisibility(GONE);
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
