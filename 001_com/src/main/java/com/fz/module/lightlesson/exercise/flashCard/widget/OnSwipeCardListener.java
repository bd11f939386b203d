package com.fz.module.lightlesson.exercise.flashCard.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callbacks of the card stack set through {@link CardSetting#setListener}.
 */
public interface OnSwipeCardListener<T> {

    void onSwiping(RecyclerView.ViewHolder holder, float ratio, float direction, int pos);

    void onCardSwiped(T data, int idx);

    void onCardSwiped(RecyclerView.ViewHolder holder, T data, int idx);

    void onAllSwiped();
}
