package com.fz.module.lightlesson.exercise.flashCard.widget;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.exercise.flashCard.widget.utils.ReItemTouchHelper;

import java.util.List;

/**
 * Swipe handling of the card stack: a swiped card leaves the list (or goes to its end when the
 * stack is circular), the cards below grow towards the top position while the top card is dragged,
 * and the CardSetting listener is told about each swipe.
 */
public class CardTouchHelperCallback<T> extends ReItemTouchHelper.Callback {
    private final RecyclerView recyclerView;
    private final List<T> items;
    private final CardSetting setting;
    private int swipedCount;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> items, CardSetting setting) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.setting = setting;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = setting.isSwipeEnabled()
                ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swipes are started by CardLayoutManager for the top card only.
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return setting.getSwipeRatio();
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        return setting.getSwipeDuration();
    }

    /**
     * The listener gets the card that is now on top and how many cards have been swiped so far,
     * which is that card's position in the original list.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || position >= items.size()) {
            return;
        }
        viewHolder.itemView.setRotation(0);
        T removed = items.remove(position);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (setting.isCircular()) {
            items.add(removed);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        swipedCount++;
        OnSwipeCardListener listener = setting.getListener();
        if (listener == null) {
            return;
        }
        if (items.isEmpty()) {
            swipedCount = 0;
            listener.onAllSwiped();
        } else {
            listener.onCardSwiped(items.get(0), swipedCount);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState != ItemTouchHelper.ACTION_STATE_SWIPE) {
            return;
        }
        View itemView = viewHolder.itemView;
        float threshold = recyclerView.getWidth() * setting.getSwipeRatio();
        float ratio = threshold == 0 ? 0 : Math.min(1f, Math.max(Math.abs(dX), Math.abs(dY)) / threshold);
        itemView.setRotation(Math.signum(dX) * ratio * setting.getRotationDegrees());
        // The cards below move one level up as the top card leaves.
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);
            int level = childCount - 1 - i;
            if (level <= 0 || level >= setting.getVisibleCount()) {
                continue;
            }
            child.setScaleX(1 - level * setting.getScaleXStep() + ratio * setting.getScaleXStep());
            child.setScaleY(1 - level * setting.getScaleYStep() + ratio * setting.getScaleYStep());
        }
        OnSwipeCardListener listener = setting.getListener();
        if (listener != null) {
            listener.onSwiping(viewHolder, ratio, dX != 0 ? Math.signum(dX) : Math.signum(dY),
                    viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setRotation(0);
    }
}
