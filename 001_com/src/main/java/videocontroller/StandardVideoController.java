/*
 * Adds a lock button and a loading indicator to the gesture controller and turns a double tap into
 * a like of the current work. The lock button is shown only in screen mode 11 while the controls
 * are showing, and its selected state follows the lock. A double tap goes to the Callback when
 * both the callback and the work from setData are set, and otherwise to the parent's gesture
 * handling. While the controller is locked, a double tap is consumed and ignored.
 */
package videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.fz.module.dub.R;
import com.fz.module.dub.works.data.WorksFollowEntity;

import videoplayer.controller.GestureVideoController;

/**
 * 作品播放控制器：加载圈、全屏时的锁屏按钮，双击点赞当前作品
 */
public class StandardVideoController extends GestureVideoController implements View.OnClickListener {

    protected View mLockButton;
    protected ProgressBar mLoadingProgress;
    private WorksFollowEntity entity;
    private Callback callback;

    public StandardVideoController(Context context) {
        this(context, null);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StandardVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.module_dub_dkplayer_layout_standard_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mLockButton = findViewById(R.id.lock);
        // The lock button's clicks come back to onClick, which toggles the lock.
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.loading);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** The work now playing (liked on a double tap) and the page it plays on. */
    public void setData(WorksFollowEntity entity, String from) {
        this.entity = entity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A locked controller swallows the double tap, so nothing happens, not even the parent's
        // handling.
        if (isLocked()) {
            return true;
        }
        // The tap becomes a like only when both a callback and a work are set; if either is
        // missing, the parent's double-tap handling runs.
        if (callback != null && entity != null) {
            callback.onDoubleClick(entity);
            return true;
        }
        return super.onDoubleTap(e);
    }

    @Override
    public void onClick(View v) {
        if (v == mLockButton) {
            setLocked(!isLocked());
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // The button's selected state mirrors the lock, so its drawable can show locked or
        // unlocked.
        mLockButton.setSelected(isLocked);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The lock button follows the controls' show and hide only in full screen, and it shares
        // their animation.
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(isVisible ? VISIBLE : GONE);
            if (anim != null) {
                mLockButton.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onScreenModeChanged(int screenMode) {
        super.onScreenModeChanged(screenMode);
        // In mode 11 the button appears only if the controls are already showing; any other mode
        // hides it and clears its selected look.
        if (screenMode == 11) {
            if (isShowing()) {
                mLockButton.setVisibility(VISIBLE);
            }
        } else {
            mLockButton.setVisibility(GONE);
            mLockButton.setSelected(false);
        }
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            // States 1 and 6 show the loading circle; state 0 also clears the lock button's
            // selected look; every other state hides the circle.
            case 1:
            case 6:
                mLoadingProgress.setVisibility(VISIBLE);
                break;
            case 0:
                mLockButton.setSelected(false);
                mLoadingProgress.setVisibility(GONE);
                break;
            default:
                mLoadingProgress.setVisibility(GONE);
                break;
        }
    }

    public interface Callback {
        /** The player was double-tapped while this work played. */
        void onDoubleClick(WorksFollowEntity entity);
    }
}
