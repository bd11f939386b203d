/*
 * Draws a horizontal download bar: a filled rounded rectangle grows from the left padding in
 * proportion to a 0–100 progress, with a centred percentage label. onSizeChanged fixes the bar's
 * top, bottom, left edge and full width, and onDraw sets the right edge from the current progress
 * each frame. Progress can be set directly with setProgress or animated over one second with
 * setCurrentValues; reset cancels any animation and sets progress to -1, which draws nothing.
 */
package com.sylanix.library.mvp.bookactive;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sylanix.library.R;

public class DownloadProgress extends View {
    private Paint progressPaint = new Paint();
    private Paint textPaint = new Paint();
    private RectF progressRect = new RectF();
    private String progressText = "";

    private ValueAnimator progressAnimator;
    private float textWidth;
    private float progressWidth;

    private float progressHeight;

    public DownloadProgress(Context context) {
        this(context, null);
    }

    public DownloadProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.clr_64A134));

        textPaint.setAntiAlias(true);
        textPaint.setTextSize(dpToPx(16));
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.clr_ffffff));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress == -1) {
            return;
        }
        canvas.save();

        // The percentage is truncated, so 57.9 shows as "57%".
        progressText = ((int) progress) + "%";

        textWidth = measureTextWidth(textPaint, progressText);

        // For example, with 300px of content width, a progress of 40 fills 120px.
        float width = progressWidth * progress / 100;
        progressRect.right = getPaddingLeft() + width;

        // The horizontal corner radius is limited by the filled width, so a short bar stays round.
        // For example, width 10 and height 40 give rx 5 and ry 20.
        float diameter = Math.min(width, progressHeight);
        float rx = diameter / 2;
        float ry = progressHeight / 2;

        canvas.drawRoundRect(progressRect, rx, ry, progressPaint);
        // Centres the text horizontally by its measured bounds. Adding a third of the text size to
        // the vertical centre sets a baseline that roughly centres the glyphs.
        canvas.drawText(progressText, getWidth() / 2 - textWidth / 2,
                getHeight() / 2 + textPaint.getTextSize() / 3, textPaint);

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMeasureSpecNew = MeasureSpec.getSize(widthMeasureSpec);
        int heightMeasureSpecNew = MeasureSpec.getSize(heightMeasureSpec);

        // Without an exact size, the view falls back to its background's intrinsic size, or 0 when
        // it has no background.
        if (widthMode != MeasureSpec.EXACTLY) {
            Drawable background = getBackground();
            widthMeasureSpecNew = background != null ? background.getIntrinsicWidth() : 0;
        }

        if (heightMode != MeasureSpec.EXACTLY) {
            Drawable background = getBackground();
            heightMeasureSpecNew = background != null ? background.getIntrinsicHeight() : 0;
        }
        setMeasuredDimension(widthMeasureSpecNew, heightMeasureSpecNew);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        progressRect.left = getPaddingLeft();
        progressRect.top = getPaddingTop();
        progressRect.bottom = h - getPaddingBottom();
        progressWidth = w - getPaddingLeft() - getPaddingRight();
        progressHeight = h - getPaddingTop() - getPaddingBottom();
    }


    /**
     * -1 means hidden: onDraw returns early and nothing is painted.
     */
    private float progress = -1;

    public void reset() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progress = -1;
        invalidate();
    }

    /**
     * Clamps the target to the range 0 to maxValue and animates to it from the current progress,
     * which may still be -1.
     */
    public void setCurrentValues(float currentValues) {
        if (currentValues > this.maxValue) {
            currentValues = this.maxValue;
        }

        if (currentValues < 0) {
            currentValues = 0;
        }

        animateProgress(progress, currentValues);
    }

    /**
     * Cancels any running animation first, so only one animator writes to progress. Each frame
     * stores the animated value and redraws.
     */
    private void animateProgress(float currentProgress, float currentValue) {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        progressAnimator = ValueAnimator.ofFloat(currentProgress, currentValue);
        progressAnimator.setDuration((long) 1000);
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progressAnimator.start();
    }

    /**
     * Sets progress at once with no clamping or animation; BookActiveActivity uses this on each
     * download progress callback.
     */
    public void setProgress(float value) {
        this.progress = value;
        invalidate();
    }

    private float maxValue = 100;


    private int dpToPx(float dp) {
        DisplayMetrics displayMetrics = this.getContext().getResources().getDisplayMetrics();
        // Rounds half away from zero. For example, at density 2.75, 16dp is 44.0 + 0.5 and becomes
        // 44px.
        return (int) (displayMetrics.density * dp + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * Returns the tight pixel width from getTextBounds, which is used to centre the label.
     */
    private float measureTextWidth(Paint paint, String text) {
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.measureText(text);
        return bounds.width();
    }

}
