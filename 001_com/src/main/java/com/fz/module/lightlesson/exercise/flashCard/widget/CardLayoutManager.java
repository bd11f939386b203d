/*
 * Lays out a RecyclerView's items as a centred stack of cards, with each deeper card scaled down
 * and shifted by the values CardSetting supplies. Every layout pass scraps all attached views and
 * re-adds them from the deepest level to position 0. Because of that order the top card is added
 * last and drawn above the rest. Only the top card gets touch hooks, and these hand the gesture to
 * ReItemTouchHelper.startSwipe once it becomes a drag. The touch-down coordinates are shared
 * between the DOWN and MOVE events of the plain touch listener.
 */
package com.fz.module.lightlesson.exercise.flashCard.widget;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.module.lightlesson.exercise.flashCard.widget.utils.ReItemTouchHelper;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Also the source of recyclerView, which the constructor takes from it, so the manager always
     * serves the helper's RecyclerView.
     */
    private final ReItemTouchHelper touchHelper;
    private final RecyclerView recyclerView;
    private CardSetting cardSetting;
    /**
     * Written on ACTION_DOWN and read on each ACTION_MOVE to measure how far the finger has
     * travelled.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * Attached only in the branch with no more items than visibleCount, and only to a top card
     * whose root is not a SwipeTouchLayout.
     */
    private final View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                    // Returning false lets the view's own onTouchEvent also receive the down
                    // event.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    // 如果滑动超过一定距离，就将滑动事件移交给ReItemTouchHelper
                    if (Math.abs(touchDownX - event.getX())
                            >= ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop() ||
                            Math.abs(touchDownY - event.getY())
                                    >= ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop()) {
                        touchHelper.startSwipe(holder);
                        return false;
                    }
                    return true;
                default:
                    // Up, cancel and any other action go straight to the view's own handler, and
                    // its result is returned.
                    return v.onTouchEvent(event);
            }
        }
    };

    public CardLayoutManager(ReItemTouchHelper touchHelper, CardSetting builder) {
        this.recyclerView = touchHelper.getRecyclerView();
        this.touchHelper = touchHelper;
        this.cardSetting = builder;
    }

    /**
     * Installed on the top card when that card is a SwipeTouchLayout. Only the swipe start acts;
     * move and release are left to ReItemTouchHelper.
     */
    private SwipeTouchLayout.SwipeTouchListener swipeListener = new SwipeTouchLayout.SwipeTouchListener() {
        @Override
        public void onSwipeStart(View v, MotionEvent event) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
            touchHelper.startSwipe(holder);
        }

        @Override
        public void onTouchMove(MotionEvent event) {

        }

        @Override
        public void onTouchRelease(MotionEvent event) {

        }
    };

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching everything first means each pass rebuilds the whole stack, so positions and
        // transforms follow the current item count.
        detachAndScrapAttachedViews(recycler);

        int itemCount = getItemCount();
        int visibleCount = cardSetting.getVisibleCount();
        float scaleYStep = cardSetting.getScaleYStep();
        float scaleXStep = cardSetting.getScaleXStep();
        // 层叠方向：1 向上偏移，4 向左偏移，8 向右偏移，其它向下偏移
        if (itemCount > visibleCount) {
            for (int position = visibleCount; position >= 0; position--) {

                //获得item的view
                View view = recycler.getViewForPosition(position);
                // In this branch every item root must be a SwipeTouchLayout, or layout throws.
                if (view instanceof SwipeTouchLayout) {
                } else {
                    throw new IllegalArgumentException("pls use SwipeTouchLayout as root on your item xml");
                }
                view.setClickable(true);

                addView(view);
                //把item的尺寸量出来
                measureChildWithMargins(view, 0, 0);
                //让item居中显示
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view));
                if (position == visibleCount) {
                    // 让最底层的卡片与上一层重叠，隐藏在其下面
                    view.setScaleX(1 - (position - 1) * scaleXStep);
                    view.setScaleY(1 - (position - 1) * scaleYStep);
                    switch (cardSetting.getDirection()) {
                        case 4:
                            // The offset is computed in int arithmetic, so it truncates. For
                            // example, a card 1290 high at level 4 gives -5160/14 = -368.
                            view.setTranslationX(-(position - 1) * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 8:
                            view.setTranslationX((position - 1) * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 1:
                            view.setTranslationY(-(position - 1) * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                        default:
                            view.setTranslationY((position - 1) * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                    }
                } else if (position > 0) {
                    // 按层级缩放并偏移
                    view.setScaleX(1 - (position) * scaleXStep);
                    view.setScaleY(1 - (position) * scaleYStep);
                    switch (cardSetting.getDirection()) {
                        case 4:
                            view.setTranslationX(-position * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 8:
                            view.setTranslationX(position * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 1:
                            view.setTranslationY(-position * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                        default:
                            view.setTranslationY(position * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                    }
                } else {
                    ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                }
            }
        } else {
            // With no more items than visibleCount, each item sits at its own level and no hidden
            // extra card is laid out.
            for (int position = itemCount - 1; position >= 0; position--) {

                //获得item的view
                View view = recycler.getViewForPosition(position);
                view.setClickable(true);

                addView(view);
                //把item的尺寸量出来
                measureChildWithMargins(view, 0, 0);
                //让item居中显示
                int widthSpace = getWidth() - getDecoratedMeasuredWidth(view);
                int heightSpace = getHeight() - getDecoratedMeasuredHeight(view);
                layoutDecoratedWithMargins(view, widthSpace / 2, heightSpace / 2,
                        widthSpace / 2 + getDecoratedMeasuredWidth(view),
                        heightSpace / 2 + getDecoratedMeasuredHeight(view));
                if (position > 0) {
                    // 按层级缩放并偏移
                    view.setScaleX(1 - (position) * scaleXStep);
                    view.setScaleY(1 - (position) * scaleYStep);
                    switch (cardSetting.getDirection()) {
                        case 4:
                            view.setTranslationX(-position * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 8:
                            view.setTranslationX(position * view.getMeasuredWidth() / cardSetting.getOffsetDivisor());
                            break;
                        case 1:
                            view.setTranslationY(-position * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                        default:
                            view.setTranslationY(position * view.getMeasuredHeight() / cardSetting.getOffsetDivisor());
                            break;
                    }
                } else if (view instanceof SwipeTouchLayout) {
                    ((SwipeTouchLayout) view).setSwipeTouchListener(swipeListener);
                } else {
                    view.setOnTouchListener(touchListener);
                }
            }
        }

    }
}
