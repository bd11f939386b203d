/*
 * Recording overlay for AudioTouchImageView: a centred mic icon plus a circular panel, anchored
 * bottom-right, holding a garbage icon at the top and a speak icon at the bottom. show stretches
 * the panel to three times its base height and swings the garbage icon upright. hide reverses both
 * and, once shrunk, clears the cancel state and hides the panel and mic. Cancel state swaps the
 * mic and garbage images, and the panel's base height sets the slide distance that triggers it.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sylanix.library.R;

public class RecAudioStatusView extends RelativeLayout implements AudioTouchImageView.AnimView {

    private ImageView micIcon;
    private AnimRelativeLayoutWrapper animWrapper;
    private SquareImageView garbageIcon;
    /**
     * Set by markCancel and cleared by unmarkCancel, including at the end of each hide animation.
     */
    private boolean cancelled;
    private int garbageTopY;
    /**
     * Panel height recorded by matchSize; show, hide and the cancel distance all scale from it.
     */
    private int baseHeight;

    private static final int circleBgRes = R.drawable.abc_reading_shape_rec_anim_bg_circle_70;

    public RecAudioStatusView(Context context) {
        this(context, null);
    }

    public RecAudioStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecAudioStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        initMicIcon();
        initAnimViews();
    }

    private void initAnimViews() {
        animWrapper = new AnimRelativeLayoutWrapper(getContext());
        animWrapper.setBackgroundResource(circleBgRes);

        garbageIcon = new SquareImageView(getContext());
        garbageIcon.setImageResource(R.mipmap.abc_reading_rec_anim_garbage_closed);
        garbageIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LayoutParams garbageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 equals RelativeLayout.TRUE; aligning both left and right makes the icon span the
        // panel's width.
        garbageLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        garbageLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        garbageLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        int margin = getResources().getDimensionPixelSize(R.dimen.dp_8);
        garbageLp.setMargins(margin, margin, margin, margin);
        animWrapper.addView(garbageIcon, garbageLp);

        ImageView speakIcon = new ImageView(getContext());
        speakIcon.setImageResource(R.mipmap.abc_reading_ic_speak);
        speakIcon.setScaleType(ImageView.ScaleType.FIT_END);

        LayoutParams iconLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        iconLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        animWrapper.addView(speakIcon, iconLp);

        // Initial 70dp panel size, replaced by the touch view's size when matchSize runs.
        int size = getResources().getDimensionPixelOffset(R.dimen.dp_70);
        LayoutParams animLp = new LayoutParams(size, size);
        animLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        animLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        addView(animWrapper, animLp);
    }

    private void initMicIcon() {
        micIcon = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        micIcon.setImageResource(R.mipmap.abc_reading_rec_audio_recording_icon);

        addView(micIcon, lp);
    }

    /**
     * Gives the panel the touch view's width and height and keeps that height as the base for
     * every animation.
     */
    public void matchSize(View view) {
        LayoutParams lp = (LayoutParams) animWrapper.getLayoutParams();
        lp.width = view.getWidth();
        lp.height = view.getHeight();
        animWrapper.requestLayout();
        this.baseHeight = lp.height;
    }

    public void show() {
        showAnim();
    }

    private void showAnim() {

        animWrapper.setVisibility(VISIBLE);
        micIcon.setVisibility(VISIBLE);

        // Animating "height" calls AnimRelativeLayoutWrapper.setHeight each frame; with a base of
        // 140 px the panel grows to 420 px in 300 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(animWrapper, "height", baseHeight, baseHeight * 3);
        animator.setDuration(300);
        animator.start();

        // The garbage icon starts 100 ms in and turns from -90 to 0 degrees in 200 ms, ending
        // together with the panel.
        ObjectAnimator iconAnim = ObjectAnimator.ofFloat(garbageIcon, "rotation", -90, 0);
        iconAnim.setDuration(200);
        iconAnim.setStartDelay(100);
        iconAnim.start();
    }

    public void hide() {
        hideAnim();
    }

    private void hideAnim() {
        // Always starts from three base heights and shrinks to one in 200 ms.
        ObjectAnimator animator = ObjectAnimator.ofInt(animWrapper, "height", baseHeight * 3, baseHeight);
        animator.setDuration(200);
        animator.start();

        // Cancel state is cleared only when shrinking ends, which lets AudioTouchImageView read
        // isCancelled right after calling hide.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                unmarkCancel();
                animWrapper.setVisibility(INVISIBLE);
                micIcon.setVisibility(INVISIBLE);
            }
        });

        ObjectAnimator iconAnim = ObjectAnimator.ofFloat(garbageIcon, "rotation", 0, -90);
        iconAnim.setDuration(150);
        iconAnim.start();
    }

    public void markCancel() {
        // Repeated calls during a move return early, so images are set only when the state
        // changes.
        if (cancelled) return;

        cancelled = true;
        micIcon.setImageResource(R.mipmap.abc_reading_rec_audio_cancle_icon);
        garbageIcon.setImageResource(R.mipmap.abc_reading_rec_anim_garbage_open);
    }

    public void unmarkCancel() {
        if (!cancelled) return;

        cancelled = false;
        micIcon.setImageResource(R.mipmap.abc_reading_rec_audio_recording_icon);
        garbageIcon.setImageResource(R.mipmap.abc_reading_rec_anim_garbage_closed);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Called from AudioTouchImageView.release.
     */
    public void reset() {
        this.animWrapper.clearAnimation();
        this.garbageIcon.clearAnimation();
    }

    @Override
    public float getShowCancelDistancePx() {
        // Upward slide needed to cancel: two base heights less 20 px, e.g. 120 px for a 70 px
        // base.
        return baseHeight * 2 - 20;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int[] location = new int[2];
        garbageIcon.getLocationOnScreen(location);
        garbageTopY = location[1] - garbageIcon.getHeight() / 2;
    }
}
