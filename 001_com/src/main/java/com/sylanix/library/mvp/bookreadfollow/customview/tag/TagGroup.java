/*
 * A flow layout that measures visible children left to right and starts a new line when the next
 * child would pass the inner width. It then places them by the same rule, and gone children take
 * no space in either pass. Tags added through addTag are TextViews whose clicks report their text.
 */
package com.sylanix.library.mvp.bookreadfollow.customview.tag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Lays its tags out left to right, wrapping to a new line when a tag does not fit.
 */
public class TagGroup extends ViewGroup {

    /**
     * Receives the text of a tag that was clicked.
     */
    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    private OnTagClickListener onTagClickListener;

    public TagGroup(Context context) {
        super(context);
    }

    public TagGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Appends a plain text tag; a click reports its text to the listener.
     */
    public void addTag(CharSequence tag) {
        final TextView tv = new TextView(getContext());
        tv.setText(tag);
        tv.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                // The text is read at click time, so a later change to the text is what gets
                // reported.
                onTagClickListener.onTagClick(tv.getText().toString());
            }
        });
        addView(tv);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The inner width after padding; wrapping only applies when the width spec is bounded.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A line must hold a child before it can wrap, so a child wider than maxWidth sits
            // alone on its line. Example: maxWidth 300 with widths 120, 150 and 100: 120+150 = 270
            // fits, 270+100 > 300 wraps, giving width 270.
            if (!unbounded && lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            width = Math.max(width, lineWidth);
        }
        // The loop adds a line's height only on wrapping, so the last line is added here.
        height += lineHeight;
        // resolveSize keeps the wanted size within the spec's limit or exact size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrap edge in local coordinates, inside the right padding.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // Uses the same wrap test as onMeasure, so the placed lines match the measured ones;
            // the first child of a line is placed even if it overflows.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
