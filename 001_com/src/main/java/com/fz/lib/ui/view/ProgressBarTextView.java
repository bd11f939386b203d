/*
 * Draws a rounded track behind the text of a text view and fills it from the left in proportion to
 * progress/max; setMax and setProgress also rewrite the text as "progress/max".
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows "progress/max" over a bar filled to the progress.
 */
public class ProgressBarTextView extends AppCompatTextView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ProgressBarTextView(Context context) {
        this(context, null);
    }

    public ProgressBarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
        update();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        update();
    }

    private void update() {
        setText(progress + "/" + max);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the height as radius gives fully rounded ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#1A000000"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // max > 0 avoids dividing by zero; progress above max fills the whole bar while the text
        // still shows the raw value.
        if (max > 0 && progress > 0) {
            // E.g. width 200, progress 30 and max 100 give a fill 60 wide.
            rect.right = getWidth() * Math.min(progress, max) / (float) max;
            // Uses the text color with its alpha scaled by 0x66/0xFF, so opaque text gives a fill
            // of alpha 102.
            paint.setColor((getCurrentTextColor() & 0x00FFFFFF) | (Color.alpha(getCurrentTextColor()) * 0x66 / 0xFF) << 24);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // Called last so the text is drawn over the track.
        super.onDraw(canvas);
    }
}
