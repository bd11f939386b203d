/*
 * Measures like a normal RecyclerView, then clamps its height so a long option list scrolls inside
 * a bounded area instead of growing without limit.
 */
package com.fz.module.common.ui.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.utils.FZUtils;

/**
 * 限制高度的OptionRecyclerView
 */
public class OptionRecyclerView extends RecyclerView {
    public OptionRecyclerView(Context context) {
        super(context);
    }

    public OptionRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OptionRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The cap is 70% of FZUtils.getScreenWidth, truncated to int. For a value of 1080 the cap
        // is 756, so a measured height of 900 becomes 756 while 500 is kept.
        int maxHeight = (int) (FZUtils.getScreenWidth(getContext())*0.70);
        if (getMeasuredHeight() > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight);
        }
    }
}
