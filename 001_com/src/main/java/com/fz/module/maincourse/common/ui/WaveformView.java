/*
 * Draws a stack of animated sine curves across the view's width, centered vertically and pinched
 * to the middle line at both edges. initPaints builds two stroke paints and one reusable Path at
 * construction. onDraw rebuilds that Path once per curve, drawing the first curve with the thicker
 * main paint and the rest with the thin secondary paint at falling alpha. Each onDraw shifts phase
 * and calls invalidate, so frames keep coming while the view is shown.
 */
package com.fz.module.maincourse.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Path path;

    private Paint mainPaint;
    private Paint secondaryPaint;
    private float mainStrokeWidth = 4f;
    private float secondaryStrokeWidth = 1.5f;

    /**
     * Scales every curve's height; 460/8000 is 0.0575.
     */
    private float amplitude = 460f / 8000f;
    private int color = Color.WHITE;
    private int step = 2;

    private int waveCount = 5;

    /**
     * At x = width the sine argument grows by 180 * 0.1875 / π ≈ 10.74 radians, about 1.7 periods
     * across the view.
     */
    private float frequency = 27.0f / 144f;
    /**
     * phase starts at this same value, -0.1875, and drops by it once per frame.
     */
    private float phaseStep = -27.0f / 144f;
    private float phase = -27.0f / 144f;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11156, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mainPaint = new Paint();
        mainPaint.setStrokeWidth(mainStrokeWidth);
        mainPaint.setAntiAlias(true);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(color);

        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(color);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 11158, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < waveCount; i++) {
            float centerY = height / 2f;
            float centerX = width / 2f;

            //取值范围是1到0
            float t = 1f - i * 1f / waveCount;
            //范围是-0.5到1
            float s = 1.5f * t - 0.5f;

            // With waveCount 5, i = 0..4 gives s = 1, 0.7, 0.4, 0.1, -0.2, so the curves shrink
            // and the last one is mirrored upside down.
            float m = amplitude * s;
            float maxA = centerY / 2f - 4f;
            // For the secondary curves, i = 1 gives t = 0.8, a ≈ 0.867 and alpha 221, while i = 4
            // gives t = 0.2, a ≈ 0.467 and alpha 119. Curve 0 skips this and keeps the full alpha
            // of mainPaint's color.
            float a = Math.min(1, (t / 3f) * 2 + 0.33333334f);

            if(i != 0) {
                secondaryPaint.setAlpha((int) (a * 255f));
            }

            // The single Path is shared by every curve, so it must be reset first or earlier
            // curves would be drawn again.
            path.reset();
            // Looping while x < width + step puts the last point at or past the right edge, so the
            // line reaches the border.
            for (int x = 0; x < width + step; x += step) {


                //二次函数
                final float scaling = 1 - (float) Math.pow(1 / centerX * (x - centerX), 2);


                // scaling is 1 at the center and 0 at x = 0 and x = width, so each curve pinches
                // to centerY at both ends. The peak offset is scaling * maxA * m; for example,
                // height 200 gives maxA 46, and curve 0 then peaks about 2.6 px from center.
                float y = scaling * maxA * m * (float) Math.sin(x * 180 * frequency / (width * Math.PI) + phase) + centerY;

                // The first point must open a new contour, because a lineTo straight after reset
                // would draw a stray segment from (0,0).
                if(x == 0){
                    path.moveTo(x, y);
                }else {
                    path.lineTo(x, y);
                }
            }

            if(i == 0) {
                canvas.drawPath(path, mainPaint);
            } else {
                canvas.drawPath(path, secondaryPaint);
            }
        }
        // phase moves once after all curves, so every curve shifts by the same amount per frame;
        // invalidate then schedules the next draw.
        phase += phaseStep;

        invalidate();
    }
}
