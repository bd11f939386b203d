/*
 * Draws count dots in a centered row, the one at currentIndex in selectedColor and the rest in
 * indicatorColor. Measuring asks for room for every dot at a fixed 6dp plus gaps and padding,
 * while drawing shrinks each dot to the content height when that is smaller.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots for pages, the current one in the selected color.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int currentIndex;
    private int spacing;
    private int indicatorColor = Color.LTGRAY;
    private int selectedColor = Color.DKGRAY;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default gap of 4dp; setSpacing takes pixels.
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setCount(int count) {
        this.count = count;
        // If the new count leaves the selection past the last dot, it moves back to the first.
        if (currentIndex >= count) {
            currentIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    public void setIndicatorCount(int count) {
        setCount(count);
    }

    public void setCurrentIndex(int index) {
        // Not checked against count; an index outside 0..count-1 leaves every dot unselected.
        currentIndex = index;
        invalidate();
    }

    public void setCurrentPosition(int position) {
        setCurrentIndex(position);
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    private int dotSize() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        return height > 0 ? Math.min(size, height) : size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        // Example at density 2 with 5 dots and the default gap: 5*12 + 4*8 = 92 pixels plus
        // horizontal padding.
        int width = count * size + Math.max(count - 1, 0) * spacing + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        int size = dotSize();
        int total = count * size + (count - 1) * spacing;
        // Starts at the center of the first dot so the row of width total is centered in the view
        // width; e.g. view 100 and total 92 give x = 4 + 6 = 10.
        float x = (getWidth() - total) / 2f + size / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == currentIndex ? selectedColor : indicatorColor);
            canvas.drawCircle(x, y, size / 2f, paint);
            x += size + spacing;
        }
    }
}
