/*
 * Video controller built on the gesture controller. It inflates its own layout, shows a loading
 * spinner only in certain play states and sends replay clicks to the control wrapper. initView
 * runs the base setup, injects routed fields and then looks up the spinner and the optional replay
 * button. onPlayStateChanged lets the base class handle each state first, then sets the spinner's
 * visibility. In screen mode 10 the controller stretches to fill its parent.
 */
package refactor.business.main.videoSubtitle;

import com.prilavex.peiyin.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.launcher.ARouter;

import videoplayer.controller.GestureVideoController;
import videoplayer.util.PlayerUtils;

public class PlayerBaseVideoController extends GestureVideoController implements View.OnClickListener{
    /**
     * Looked up in initView and dereferenced in onPlayStateChanged without a check. A layout
     * lacking R.id.loading would throw there.
     */
    protected ProgressBar mLoadingProgress;

    public PlayerBaseVideoController(Context context) {
        this(context, null);
    }

    public PlayerBaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerBaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_layout_vod_controller;
    }

    @Override
    public void initView() {
        super.initView();
        ARouter.getInstance().inject(this);
        mLoadingProgress = (ProgressBar) findViewById(R.id.loading);
        View replayButton = findViewById(R.id.player_btn_replay);
        // The replay button may be absent from the layout. In that case no listener is attached
        // and onClick never sees its id.
        if (replayButton != null) {
            replayButton.setOnClickListener(this);
        }
    }


    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        mControlWrapper.isFullScreen();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        // Only states 1 and 6 show the spinner, and every other listed state hides it. Any
        // unlisted state leaves its visibility unchanged.
        switch (playState) {
            case -1:
            case 2:
            case 4:
            case 7:
                mLoadingProgress.setVisibility(GONE);
                break;
            case 0:
                mLoadingProgress.setVisibility(GONE);
                break;
            case 1:
            case 6:
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case 3:
                mLoadingProgress.setVisibility(GONE);
                break;
            case 5:
                mLoadingProgress.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenModeChanged(int screenMode) {
        super.onScreenModeChanged(screenMode);
        // Mode 10 swaps in match-parent FrameLayout params so the controller fills its parent.
        // Other modes keep their current params.
        if (screenMode == 10) {
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT));
        }

        if (mActivity != null && hasCutout()) {
            mActivity.getRequestedOrientation();
            PlayerUtils.dp2px(getContext(), 24.0F);
            getCutoutHeight();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the replay button triggers a replay. Any other click that reaches this listener
        // does nothing.
        if (v.getId() == R.id.player_btn_replay) {
            mControlWrapper.replay();
        }
    }
}
