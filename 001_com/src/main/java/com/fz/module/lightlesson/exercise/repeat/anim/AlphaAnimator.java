/*
 * Animates a RecyclerView's item changes: removed rows fade from opaque to transparent, and moved
 * rows slide vertically from their old spot to their new one, each over 500 ms. The animate
 * callbacks only queue holders in the pending lists. runPendingAnimations then starts each one and
 * puts its holder into a running list. Each end callback takes its holder off that list, and once
 * isRunning finds all four lists empty it reports that every animation has finished.
 */
package com.fz.module.lightlesson.exercise.repeat.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class AlphaAnimator extends SimpleItemAnimator {

    /**
     * 待执行动画的列表
     */
    List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    /**
     * 正在播放动画的列表
     */
    List<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    /**
     * 待移动动画的列表
     */
    List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    /**
     * 正在移动动画的列表
     */
    List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    /**
     * Called once for each row whose fade ends.
     */
    private AnimationListener listener;
    public AlphaAnimator(AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        // Returning false means additions get no animation and no later pass.
        return false;
    }

    /**
     * 把创建的动画添加到列表当中去，等到开始执行动画的时候会用到
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // The holder is only queued here and the fade starts in runPendingAnimations; returning
        // true tells RecyclerView to call that method.
        pendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Shifts the view back by the distance it moved, so it first shows at its old spot and the
        // slide animates this offset to 0. Example: fromY 300 and toY 200 give an offset of 100.
        // Only the vertical distance is applied; fromX and toX are not used.
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes get no animation, so nothing is queued for them; both holders are reported
        // finished at once so the old one leaves the list.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    /**
     * 播放动画的入口方法，执行所有待执行的动画
     */
    @Override
    public void runPendingAnimations() {
        if (!pendingAdditions.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingAdditions) {
                // Removed rows go through the fade-from-opaque-to-transparent animation; the row
                // ends its animation invisible.
                animateFadeOut(holder);
            }
            // Clearing does not end isRunning early, because each holder was already put into
            // addAnimations.
            pendingAdditions.clear();
        }

        if (!pendingMoves.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingMoves) {
                // Moves start in the same pass as the fades, with no delay between them.
                animateSlideIn(holder);
            }
            pendingMoves.clear();
        }
    }

    /**
     * 移动动画
     */
    private void animateSlideIn(final RecyclerView.ViewHolder holder) {
        moveAnimations.add(holder);
        View view = holder.itemView;
        // Runs from the offset set in animateMove down to 0, which is the row's real position.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                dispatchMoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchMoveFinished(holder);
                // The holder leaves the running list before the isRunning check, so the last
                // animation to end is the one that reports that all are finished.
                moveAnimations.remove(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }
        });
        animator.start();
    }

    /**
     * 淡出
     */
    private void animateFadeOut(final RecyclerView.ViewHolder holder) {
        // Tracking the holder here keeps isRunning true while the fade plays.
        addAnimations.add(holder);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchAddStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                addAnimations.remove(holder);
                dispatchAddFinished(holder);
                listener.onAnimationDone();
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // This is a view Animation, so it changes only how the row is drawn and leaves the view's
        // alpha property as it was.
        holder.itemView.startAnimation(alphaAnimation);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {
    }

    @Override
    public boolean isRunning() {
        // True while any holder is queued or animating in any of the four lists.
        return !(pendingAdditions.isEmpty() && addAnimations.isEmpty()
                && pendingMoves.isEmpty() && moveAnimations.isEmpty());
    }

    public interface AnimationListener {
        void onAnimationDone();
    }
}
