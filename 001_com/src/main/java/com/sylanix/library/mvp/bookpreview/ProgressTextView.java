/*
 * Text view that draws a circular progress ring behind its own label. A brown full circle is the
 * track, and a green arc drawn clockwise from the top shows progress. The label shows the
 * percentage with a smaller "%" sign. The geometry is set in onSizeChanged from the width alone,
 * so the ring assumes a square view.
 */
package com.sylanix.library.mvp.bookpreview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.sylanix.lib_common.utils.display.DensityUtils;

public class ProgressTextView extends AppCompatTextView {

    private Paint trackPaint;
    private Paint progressPaint;

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private int progress;
    int strokeWidth;
    int width;
    int radius;
    int centerX;
    RectF arcRect;
    private int sweepAngle;

    private void initPaints() {
        // The stroke is 2dp wide, and half of it is inset on every side so that the ring is not
        // clipped at the view's edges.
        strokeWidth = DensityUtils.dpToPx(getContext(), 2f);
        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#A46838"));
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStyle(Paint.Style.STROKE);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#6B983B"));

        setTextColor(Color.parseColor("#6B983B"));
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(centerX, centerX, radius, trackPaint);
        arcRect.left = strokeWidth / 2;
        arcRect.top = strokeWidth / 2;
        arcRect.right = width - strokeWidth / 2;
        arcRect.bottom = width - strokeWidth / 2;
        // An angle of -90 starts the arc at twelve o'clock.
        canvas.drawArc(arcRect, -90, sweepAngle, false, progressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        radius = w / 2 - strokeWidth / 2;
        centerX = w / 2;
        // onDraw uses arcRect, so drawing depends on onSizeChanged having run first.
        arcRect = new RectF();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Integer math truncates the angle, e.g. 37 gives 37*360/100 = 133 degrees and 50 gives
        // 180.
        sweepAngle = progress * 360 / 100;
        // At 100 the label reads "100" with no percent sign.
        if (progress == 100) {
            setText(String.valueOf(100));
        } else {
            RelativeSizeSpan smallerSize = new RelativeSizeSpan(0.6f);
            SpannableString builder = new SpannableString(progress + "%");
            // The span covers only the "%" character, e.g. for 37 it spans index 2 to 3, shrinking
            // "%" to 60% size.
            builder.setSpan(smallerSize, String.valueOf(progress).length(), String.valueOf(progress).length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            setText(builder);
        }
    }
}
