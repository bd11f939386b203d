package com.fz.module.lightlesson.exercise.flashCard.widget.utils;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface that can be used to deal with various parts of the Drag & Drop & Swipe events.
 */
public interface ReItemTouchUIUtil {

    /**
     * Prepares the View when it gets selected.
     *
     * @param view The View which is being dragged or swiped by the user.
     */
    void onSelected(View view);

    /**
     * Draws the View moved by the given offsets.
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param recyclerView      The RecyclerView which holds the View
     * @param view              The View which is being dragged or swiped by the user
     * @param dX                The distance in pixels that the user has dragged
     *                          this View on the X axis.
     * @param dY                The distance in pixels that the user has dragged
     *                          this View on the Y axis.
     * @param actionState       The type of interaction on the View.
     * @param isCurrentlyActive True if this view is currently being controlled by the user.
     */
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                      int actionState, boolean isCurrentlyActive);

    /**
     * Resets the View to its original state.
     *
     * @param view The View which has been dragged or swiped by the user.
     */
    void clearView(View view);

    /**
     * Draws the View after the RecyclerView's children, so it appears above them. Takes the same
     * arguments as onDraw. An implementation may leave this empty when onDraw already places the
     * View.
     */
    void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                      int actionState, boolean isCurrentlyActive);
}
