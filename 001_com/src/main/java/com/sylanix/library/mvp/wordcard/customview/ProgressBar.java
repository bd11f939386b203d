/*
 * Draws a horizontal bar with rounded ends in one fixed colour, its filled width set by progress
 * divided by max. The size is cached in onMeasure and onSizeChanged, and each onDraw rebuilds the
 * bar's rectangle from that size and the padding.
 */
package com.sylanix.library.mvp.wordcard.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressBar extends View {
    private int max;
    private int progress;
    private Paint paint;
    private RectF rect;
    private int viewWidth;
    private int viewHeight;

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    private void updateRect() {
        rect.left = getPaddingLeft();
        rect.top = getPaddingTop();
        rect.bottom = viewHeight - getPaddingBottom();
        // The right edge scales from zero, not from the left padding: width 200, right padding 10,
        // progress 3 and max 10 give (200 - 10) * 3 / 10 = 57. The product is taken in int before
        // the float division, and max needs a positive value before the first draw.
        rect.right = (viewWidth - getPaddingRight()) * progress * 1f / max;
    }

    private void setup(Context context) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#3C7F9F"));
        rect = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateRect();
        // Corner radii of half the height give fully round ends.
        canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    /**
     * There is no redraw here, so a new max shows on the next setProgress or other invalidation.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
