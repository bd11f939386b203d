/*
 * Base bar that slides in and out over a video. show makes a GONE bar VISIBLE with the show
 * animation and posts itself as a Runnable, so run calls hide after FZVideoView.hideDelay. hide
 * plays the hide animation and only sets GONE when that animation ends. Every constructor passes
 * the context through setContext, which subclasses override to inflate their layout and choose the
 * two animation resources. onShow, onHide, showActionView and setVideoStatus are empty here and
 * act as hooks for subclasses.
 */
package refactor.common.baseUi.video.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class FZVideoActionBar extends RelativeLayout implements Runnable {
    protected Context context;
    protected int hideAnimRes;
    protected int showAnimRes;

    public FZVideoActionBar(Context context) {
        super(context);
        setContext(context);
    }

    public FZVideoActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public FZVideoActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
    }

    @TargetApi(21)
    public FZVideoActionBar(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setContext(context);
    }

    /**
     * Called from inside each constructor, so an override runs before the subclass constructor
     * body and any subclass field initializers.
     */
    protected void setContext(Context context) {
        this.context = context;
    }

    public void cancelAutoHide() {
        removeCallbacks(this);
    }

    /**
     * Acts only when VISIBLE, and the view stays VISIBLE until onAnimationEnd sets it GONE.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            clearAnimation();
            Animation hideAnim = AnimationUtils.loadAnimation(context, hideAnimRes);
            hideAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            startAnimation(hideAnim);
            onHide();
            // Drops any pending auto-hide so run does not call hide a second time.
            removeCallbacks(this);
        }
    }

    public void onHide() {

    }

    public void onShow() {

    }

    public void show() {
        if (getVisibility() == GONE) {
            clearAnimation();
            Animation showAnim = AnimationUtils.loadAnimation(context, showAnimRes);
            setVisibility(VISIBLE);
            startAnimation(showAnim);
            onShow();
        }
        // Runs even when the bar was already visible, so each show call restarts the auto-hide
        // countdown from hideDelay.
        removeCallbacks(this);
        postDelayed(this, FZVideoView.hideDelay);
    }

    public void showActionView(int actionType) {

    }

    public void setVideoStatus(int currStatus) {

    }

    /**
     * Anything not GONE, including INVISIBLE, takes the hide branch, and hide then does nothing
     * unless the bar is VISIBLE.
     */
    public void toggle() {
        if (getVisibility() == GONE) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void run() {
        hide();
    }

    /**
     * Replaces all children with the given layout attached to this view, then binds the annotated
     * fields of the runtime class through ButterKnife, so subclass views are usable once this
     * returns.
     */
    public void inflateLayout(int layoutId) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, this, true);
        ButterKnife.bind(this, view);
    }
}
