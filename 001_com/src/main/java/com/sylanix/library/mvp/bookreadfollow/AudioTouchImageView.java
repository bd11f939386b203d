/*
 * Turns press, slide and release on an image into recording gestures. A press shows the attached
 * AnimView and reports onTouchDown, and sliding up far enough marks a cancel. Release hides the
 * AnimView and reports either onTouchCancel or onTouchUp with the hold time in milliseconds. The
 * AnimView supplies the cancel distance and keeps the cancel flag, which this view reads on
 * release.
 */
package com.sylanix.library.mvp.bookreadfollow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylanix.lib_common.utils.Logger2;

public class AudioTouchImageView extends AppCompatImageView {
    /**
     * Defaults to true, which makes ACTION_DOWN return false so the view receives none of the rest
     * of that gesture; setIntercept(false) is needed before any recording touch works.
     */
    private boolean intercept = true;
    /**
     * Mirrors setEnabled; when false, onTouchEvent falls back to the ImageView default and no
     * listener or anim callbacks run.
     */
    private boolean enabled = true;
    /**
     * Wall-clock time of the accepted press, subtracted on release to give the duration passed to
     * onTouchUp.
     */
    private long touchDownTime;
    private OnAudioTouchListener listener;
    /**
     * Y of the press in view coordinates; ACTION_MOVE subtracts the current Y from it to measure
     * upward travel.
     */
    private float touchDownY;

    /**
     * After this, with neither anim view nor listener, a press is no longer consumed and the rest
     * of the gesture is not delivered.
     */
    public void release() {
        if (animView != null) {
            animView.reset();
            animView = null;
        }
        this.listener = null;
    }

    /**
     * Overlay driven by this view: matchSize on each size change, show on press, markCancel or
     * unmarkCancel on every move, then hide and isCancelled on release.
     */
    public interface AnimView {

        void matchSize(View view);

        void show();

        void hide();

        boolean isCancelled();

        void markCancel();

        void unmarkCancel();

        void reset();

        /**
         * Upward travel in pixels beyond which a move marks the gesture cancelled.
         */
        float getShowCancelDistancePx();
    }

    public interface OnAudioTouchListener {
        void onTouchUp(long duration);
        void onTouchCancel();
        void onTouchDown();
        /**
         * Checked first on press; true leaves the press unconsumed so the whole gesture is
         * skipped.
         */
        boolean shouldIgnoreTouch();
    }

    private AnimView animView;

    public AudioTouchImageView(Context context) {
        this(context, null);
    }

    public AudioTouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioTouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The overlay is resized to this view and kept invisible until the next press makes it
        // visible.
        if (animView != null) {
            animView.matchSize(this);
            if (animView instanceof View) {
                ((View) animView).setVisibility(INVISIBLE);
            }
        }
    }

    public void setupAnimView(AnimView animView) {
        this.animView = animView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (!this.enabled) {
            return super.onTouchEvent(event);
        }
        Logger2.logDebug("AudioTouchImageView onTouchEvent" + event.getAction());
        boolean consumed;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null && listener.shouldIgnoreTouch()) {
                    return false;
                }
                if (intercept) return false;

                touchDownTime = System.currentTimeMillis();
                touchDownY = event.getY();

                // The press is consumed only if an anim view or listener reacts to it; otherwise
                // no move or release events follow.
                consumed = false;
                if (animView != null) {
                    if (animView instanceof View) {
                        ((View) animView).setVisibility(View.VISIBLE);
                    }
                    animView.show();
                    consumed = true;
                }
                if (listener != null) {
                    listener.onTouchDown();
                    consumed = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = event.getY();
                if (animView != null) {
                    // Worked case: press at y=500 and move to y=300 gives 200 px of upward travel;
                    // with a cancel distance of 180 the gesture is marked cancelled, and sliding
                    // back under 180 unmarks it.
                    if (touchDownY - curY > animView.getShowCancelDistancePx()) {
                        //取消录音
                        animView.markCancel();
                    } else {
                        animView.unmarkCancel();
                    }
                    consumed = true;
                } else {
                    consumed = false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // ACTION_CANCEL is handled like a release, so a system-cancelled gesture is
                // reported as onTouchUp unless the overlay was marked cancelled.
                long recTime = System.currentTimeMillis() - touchDownTime;

                consumed = true;
                // Without an anim view, the release is reported to the listener as onTouchUp,
                // since no cancel can be marked.
                if (animView != null) {
                    animView.hide();
                    if (listener != null) {
                        // In RecAudioStatusView the flag is cleared only when the hide animation
                        // ends, so it is still set here right after hide.
                        if (animView.isCancelled()) {
                            listener.onTouchCancel();
                        } else {
                            listener.onTouchUp(recTime);
                        }
                    }
                } else if (listener != null) {
                    listener.onTouchUp(recTime);
                } else {
                    consumed = false;
                }
                break;
            default:
                consumed = false;
                break;
        }

        return consumed;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    /**
     * Pass false to let presses through; see the intercept field.
     */
    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public void setOnAudioTouchListener(OnAudioTouchListener listener) {
        this.listener = listener;
    }
}
