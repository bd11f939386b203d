/*
 * Reorders child drawing so the child at selectedPosition is painted last, above the others; every
 * constructor turns custom drawing order on.
 */
package com.fz.module.lightlesson.exercise.pickOption;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleRecyclerView extends RecyclerView {
    private int selectedPosition = 0;

    public ScaleRecyclerView(Context context) {
        super(context);
        enableDrawingOrder();
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableDrawingOrder();
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableDrawingOrder();
    }

    private void enableDrawingOrder() {
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        if (selectedPosition < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return selectedPosition <= i ? selectedPosition : i;
        }

        if (i == selectedPosition) {
            return childCount - 1;
        }

        return i;

    }

    //记录选中的元素，绘制时放在最后
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
