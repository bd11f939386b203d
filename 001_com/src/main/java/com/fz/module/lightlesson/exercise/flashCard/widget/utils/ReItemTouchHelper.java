package com.fz.module.lightlesson.exercise.flashCard.widget.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper for the card stack: it attaches itself to the callback's RecyclerView and can also
 * swipe the top card away without a touch ({@link #swipe(int)}).
 */
public class ReItemTouchHelper extends ItemTouchHelper {
    private final Callback callback;

    public ReItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
        attachToRecyclerView(callback.getRecyclerView());
    }

    public RecyclerView getRecyclerView() {
        return callback.getRecyclerView();
    }

    /**
     * Moves the top card (adapter position 0) out of the screen towards direction (UP, DOWN, LEFT or
     * RIGHT), then reports it to the callback as swiped.
     */
    public void swipe(final int direction) {
        final RecyclerView recyclerView = getRecyclerView();
        final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        final View view = holder.itemView;
        float dx = 0;
        float dy = 0;
        if (direction == LEFT) {
            dx = -recyclerView.getWidth();
        } else if (direction == RIGHT) {
            dx = recyclerView.getWidth();
        } else if (direction == UP) {
            dy = -recyclerView.getHeight();
        } else {
            dy = recyclerView.getHeight();
        }
        long duration = callback.getAnimationDuration(recyclerView, ANIMATION_TYPE_SWIPE_SUCCESS, dx, dy);
        view.animate().translationX(dx).translationY(dy).setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                        callback.onSwiped(holder, direction);
                    }
                }).start();
    }

    /**
     * Callback that knows the RecyclerView it works on.
     */
    public abstract static class Callback extends ItemTouchHelper.Callback {
        public abstract RecyclerView getRecyclerView();
    }
}
