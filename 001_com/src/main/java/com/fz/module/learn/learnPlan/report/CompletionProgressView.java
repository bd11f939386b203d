/*
 * Draws a small fixed-size completion ring: a thin full circle is the track, and a thicker
 * round-capped arc starts at the top with a length that follows a percentage. init builds the two
 * paints and the arc bounds once. onMeasure forces the view to that one size. setProgress turns
 * the percentage into a sweep angle and calls invalidate so that onDraw repaints.
 */
package com.fz.module.learn.learnPlan.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CompletionProgressView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private Paint trackPaint;  // 跑道画笔
    private Paint progressPaint;  // 进度画笔
    private int strokeWidth;  // 跑道宽度
    /**
     * Side length of the square view, 30 dp via FZUtils.dpToPx. It is used for measuring, for the
     * circle centre and for the arc bounds.
     */
    private int size;
    /**
     * Bounds for the progress arc, inset by half the progress stroke width on every side so the
     * thicker stroke is not clipped at the view edge.
     */
    private RectF arcBounds;
    /**
     * Stays 0 until setProgress is called.
     */
    private int sweepAngle; // 扇形扫过的角度

    public CompletionProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public CompletionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CompletionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * All three constructors call this. attrs is accepted but not read, so XML attributes do not
     * change the size, colours or stroke widths.
     */
    private void init(Context context, AttributeSet attrs) {
        // If a Robust patch redirect reports isSupported, the patch runs and the body below is
        // skipped; the same guard opens many methods in these files.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 7287, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported)
            return;
        this.context = context;

        size = FZUtils.dpToPx(this.context, 30);
        strokeWidth = FZUtils.dpToPx(this.context, .5f);
        int progressStrokeWidth = FZUtils.dpToPx(this.context, 2);

        // Example: a stroke of 6 px gives offset 3, so a 90 px view draws its arc on a square from
        // 3 to 87, which puts the stroke's outer edge on the view edge.
        int offset = progressStrokeWidth / 2;
        arcBounds = new RectF(offset, offset, size - offset, size - offset);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(this.context, R.color.c7));
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(this.context, R.color.c1));
        progressPaint.setStrokeWidth(progressStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7289, new Class[]{Canvas.class}, Void.TYPE).isSupported)
            return;
        super.onDraw(canvas);
        // A radius of (size - strokeWidth)/2 keeps the thin track stroke inside the view. The
        // centre and radius use integer division, so an odd size loses half a pixel.
        canvas.drawCircle(size / 2, size / 2, (size - strokeWidth) / 2, trackPaint);
        // Start angle 270 is twelve o'clock in Canvas angles, and a positive sweep runs clockwise.
        // useCenter false draws only the rim, not a pie slice.
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 7290, new Class[]{int.class, int.class}, Void.TYPE).isSupported)
            return;
        // The incoming specs are ignored: both dimensions are always exactly size, so a layout
        // width or height from XML has no effect.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 7288, new Class[]{Integer.TYPE}, Void.TYPE).isSupported)
            return;
        // The cast truncates: 50 gives 180, 100 gives 360, and 33 gives 118 (118.8 cut down).
        // Values over 100 give a full turn or more.
        sweepAngle = (int) (progress * 3.6f);  // 1%-3.6°
        invalidate();
    }
}
