/*
 * Keeps a float progress clamped to [min, max] and maps it linearly onto the width inside the
 * padding, inset by the thumb radius. Settings are copied out to a BubbleConfigBuilder and written
 * back by applyConfig, which re-validates the range, re-clamps progress and rebuilds the section
 * texts. Touching drags the thumb and reports each move; releasing snaps progress to the nearest
 * section boundary and reports the final value. setProgress is the programmatic path and reports
 * with fromUser false.
 */
package com.fz.lib.ui.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * Seek bar over a float range split into sections: track, section marks and texts, a thumb and the
 * progress shown above the thumb while dragging (or always). Settings come from
 * getConfigBuilder()...apply().
 */
public class BubbleSeekBar extends View {
    private float min = 0;
    private float max = 100;
    private float progress;
    private int sectionCount = 10;
    private int trackSize;
    private int thumbRadius;
    private int textSize;
    private int textMargin;
    private int sectionTextSize;
    private int sectionTextMargin;
    private int barColor = Color.LTGRAY;
    private int thumbColor = Color.BLUE;
    private int sectionTextColor = Color.GRAY;
    private int bubbleTextColor = Color.BLUE;
    private boolean showSectionMarks;
    private boolean showSectionText;
    private boolean alwaysShowBubble;
    private boolean touchToSeek = true;
    private boolean dragging;
    /**
     * Keyed by section index 0..sectionCount, so it holds sectionCount + 1 texts.
     */
    private SparseArray<String> sectionTexts = new SparseArray<>();
    private CustomSectionTextArray customSectionTextArray;
    private OnProgressChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        trackSize = (int) (2 * density);
        thumbRadius = (int) (8 * density);
        // Sizes are stored in pixels; these defaults are 14dp texts and 4dp margins.
        textSize = sectionTextSize = (int) (14 * density);
        textMargin = sectionTextMargin = (int) (4 * density);
        // Centered alignment lets section and bubble texts be drawn at the x of their mark or
        // thumb.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A builder holding the current settings; its apply() hands them back to this bar.
     */
    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        // Only fields stored on this bar are copied; showSectionDots and bubbleAlwaysVisible are
        // read only by applyConfig, which ORs them with their counterparts.
        builder.minProgress = min;
        builder.maxProgress = max;
        builder.sectionCount = sectionCount;
        builder.trackSize = trackSize;
        builder.thumbRadius = thumbRadius;
        builder.textSize = textSize;
        builder.textMargin = textMargin;
        builder.sectionTextSize = sectionTextSize;
        builder.sectionTextMargin = sectionTextMargin;
        builder.barColor = barColor;
        builder.thumbColor = thumbColor;
        builder.sectionTextColor = sectionTextColor;
        builder.bubbleTextColor = bubbleTextColor;
        builder.showSectionMarks = showSectionMarks;
        builder.showSectionText = showSectionText;
        builder.alwaysShowBubble = alwaysShowBubble;
        builder.touchToSeek = touchToSeek;
        return builder;
    }

    void applyConfig(BubbleConfigBuilder builder) {
        min = builder.minProgress;
        // max must exceed min so xOf never divides by zero; e.g. min 10 with max 5 gives max 11.
        max = builder.maxProgress > builder.minProgress ? builder.maxProgress : builder.minProgress + 1;
        // At least one section, since sectionCount is a divisor in the section texts, drawing and
        // snapping.
        sectionCount = Math.max(builder.sectionCount, 1);
        trackSize = builder.trackSize;
        thumbRadius = builder.thumbRadius;
        textSize = builder.textSize;
        textMargin = builder.textMargin;
        sectionTextSize = builder.sectionTextSize;
        sectionTextMargin = builder.sectionTextMargin;
        barColor = builder.barColor;
        thumbColor = builder.thumbColor;
        sectionTextColor = builder.sectionTextColor;
        bubbleTextColor = builder.bubbleTextColor;
        showSectionMarks = builder.showSectionMarks || builder.showSectionDots;
        showSectionText = builder.showSectionText;
        alwaysShowBubble = builder.alwaysShowBubble || builder.bubbleAlwaysVisible;
        touchToSeek = builder.touchToSeek;
        // Progress kept from before may lie outside the new range.
        progress = Math.max(min, Math.min(max, progress));
        initSectionTexts();
        requestLayout();
        invalidate();
    }

    private void initSectionTexts() {
        sectionTexts.clear();
        for (int i = 0; i <= sectionCount; i++) {
            // E.g. 0..100 in 10 sections gives "0", "10" up to "100"; values with a fraction keep
            // their float text.
            float value = min + (max - min) * i / sectionCount;
            sectionTexts.put(i, value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }
        if (customSectionTextArray != null) {
            // The callback gets the generated texts and its returned array replaces them, so it is
            // rerun on every rebuild.
            sectionTexts = customSectionTextArray.onCustomize(sectionCount, sectionTexts);
        }
    }

    public void setCustomSectionTextArray(CustomSectionTextArray customSectionTextArray) {
        this.customSectionTextArray = customSectionTextArray;
        initSectionTexts();
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // Clamped but not snapped to a section, unlike a release.
        this.progress = Math.max(min, Math.min(max, progress));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), false);
            listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), false);
        }
        invalidate();
    }

    public int getProgress() {
        // Rounded, e.g. 42.6 reads as 43.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the thumb diameter plus the bubble text band above it, and the section text row
        // below when shown; width takes the suggested minimum unless the spec decides otherwise.
        int height = getPaddingTop() + getPaddingBottom() + thumbRadius * 2 + textSize + textMargin;
        if (showSectionText) {
            height += sectionTextSize + sectionTextMargin;
        }
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        // Inset by the thumb radius so the thumb fits fully at both ends.
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        // E.g. width 220, no padding and radius 10 give 10..210; value 25 in 0..100 maps to 10 +
        // 200*0.25 = 60.
        return left() + (right() - left()) * (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track center sits below the bubble text band.
        float y = getPaddingTop() + textSize + textMargin + thumbRadius;
        float thumbX = xOf(progress);
        paint.setStrokeWidth(trackSize);
        paint.setColor(barColor);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(thumbColor);
        // The stretch from the start to the thumb is overdrawn in thumbColor to show progress.
        canvas.drawLine(left(), y, thumbX, y, paint);
        for (int i = 0; i <= sectionCount; i++) {
            float x = left() + (right() - left()) * i / sectionCount;
            if (showSectionMarks) {
                paint.setColor(x <= thumbX ? thumbColor : barColor);
                canvas.drawCircle(x, y, trackSize * 2, paint);
            }
            String text = sectionTexts.get(i);
            if (showSectionText && text != null) {
                paint.setColor(sectionTextColor);
                paint.setTextSize(sectionTextSize);
                canvas.drawText(text, x, y + thumbRadius + sectionTextMargin + sectionTextSize, paint);
            }
        }
        paint.setColor(thumbColor);
        // The thumb grows to full radius while dragged and is three quarters of it otherwise.
        canvas.drawCircle(thumbX, y, dragging ? thumbRadius : thumbRadius * 0.75f, paint);
        if (dragging || alwaysShowBubble) {
            paint.setColor(bubbleTextColor);
            paint.setTextSize(textSize);
            canvas.drawText(String.valueOf(getProgress()), thumbX, y - thumbRadius - textMargin, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // With touchToSeek off, a press more than two radii from the thumb is declined,
                // and so are the moves of that gesture.
                if (!touchToSeek && Math.abs(event.getX() - xOf(progress)) > thumbRadius * 2) {
                    return false;
                }
                dragging = true;
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // settles on the nearest section
                float step = (max - min) / sectionCount;
                // E.g. 0..100 in 10 sections: step 10, so progress 47 becomes 50.
                progress = min + Math.round((progress - min) / step) * step;
                invalidate();
                if (listener != null) {
                    // Release order is action up, then changed and finally, both with fromUser
                    // true; a cancel is reported the same way.
                    listener.getProgressOnActionUp(this, getProgress(), getProgressFloat());
                    listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
                    listener.getProgressOnFinally(this, getProgress(), getProgressFloat(), true);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(float x) {
        float width = right() - left();
        // Before layout the width can be zero and give no usable ratio, so progress goes to min;
        // e.g. x 60 with the layout above gives 25.
        float value = width <= 0 ? min : min + (max - min) * (x - left()) / width;
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), getProgressFloat(), true);
        }
        invalidate();
    }

    /**
     * Replaces the texts under the sections (keyed by section index).
     */
    public interface CustomSectionTextArray {
        /**
         * Receives the generated texts and returns the array to keep.
         */
        SparseArray<String> onCustomize(int sectionCount, SparseArray<String> array);
    }

    /**
     * onProgressChanged comes on every move, release and setProgress; getProgressOnActionUp only
     * on release; getProgressOnFinally on release and setProgress.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }
}
