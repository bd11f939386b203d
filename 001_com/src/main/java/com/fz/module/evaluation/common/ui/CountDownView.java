/*
 * Small countdown dial. It draws a fixed-size gray circle anchored at the view's top-left corner
 * and a white sector inside it whose angle shrinks as progress approaches max.
 */
package com.fz.module.evaluation.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.utils.FZUtils;

public class CountDownView extends View {
    private int max;
    private int progress;
    private Paint grayPaint;
    private int circleRadius;
    private Paint arcPaint;
    private RectF arcRect;
    private int arcRadius;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        grayPaint = new Paint();
        grayPaint.setColor(Color.parseColor("#B3C0C0"));
        // The circle is 20dp across, so its radius is half that in pixels; the circle is centred
        // at (circleRadius, circleRadius).
        circleRadius = FZUtils.dp2px(context, 20) / 2;
        arcPaint = new Paint();
        arcPaint.setColor(Color.WHITE);
        arcRadius = FZUtils.dp2px(context, 18) / 2;
        // The rectangle's centre works out to (circleRadius, circleRadius), so the white sector
        // shares the gray circle's centre.
        arcRect = new RectF((circleRadius - arcRadius) * 2, (circleRadius - arcRadius) * 2, arcRadius * 2, arcRadius * 2);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, grayPaint);
        // 剩余进度对应的扇形角度，逆时针绘制
        int sweepAngle = max > 0 ? (max - progress) * 360 / max : 0;
        canvas.drawArc(arcRect, 0, -sweepAngle, true, arcPaint);
    }

    /**
     * Calls no invalidate, so a new max only shows on the next redraw, such as the one setProgress
     * triggers.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
