/*
 * A fixed 40dp square that draws a faint full ring with a thicker arc on top. The arc starts at 12
 * o'clock and grows clockwise in proportion to a percentage given to setProgress. init builds the
 * size, arc bounds and paints once. setProgress converts the percentage to a sweep angle and asks
 * for a redraw, and onDraw paints both rings from that state.
 */
package com.fz.module.wordbook.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TimeProgressView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int strokeWidth;
    private Context context;
    private int size;
    /**
     * Arc length in whole degrees, derived from progress by setProgress.
     */
    private int sweepAngle;
    private Paint backgroundPaint, progressPaint;
    private RectF arcRect;

    public TimeProgressView(Context context) {
        super(context);
        init(context, null);
    }

    public TimeProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TimeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When a redirect is registered and reports the call as supported, it replaces this setup
        // and the method returns early.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 17237, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        size = FZUtils.dpToPx(context, 40);  // 固定大小
        strokeWidth = FZUtils.dpToPx(this.context, 1);
        int padding = FZUtils.dpToPx(this.context, 2);
        // The arc bounds are inset by half the 2dp progress stroke, so the thick stroke stays
        // inside the view; the background ring uses its own 1dp inset in onDraw.
        arcRect = new RectF(padding / 2f, padding / 2f, size - padding / 2f, size - padding / 2f);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.parseColor("#4d2acf6f"));
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.parseColor("#2ACF6F"));
        // The progress arc uses the 2dp padding value as its stroke width, twice the background
        // ring's stroke, with round caps at both ends.
        progressPaint.setStrokeWidth(padding);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17239, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // 绘制浅色的背景圆环
        canvas.drawCircle(size / 2f, size / 2f, (size - strokeWidth) / 2f, backgroundPaint);

        // 绘制深色的进度圆环
        canvas.drawArc(arcRect, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 17240, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Both dimensions are forced to the fixed size whatever the parent asks for, which keeps
        // them matched to the bounds built in init.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 17238, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Maps 0..100 onto 0..360 degrees and truncates, so 25 gives 90 and 33 gives 118.8, stored
        // as 118.
        this.sweepAngle = (int) (progress * 3.6f);
        invalidate();
    }
}
