/*
 * Draws five animated sine waves across the middle of the view, each pinched to zero at the left
 * and right edges by a parabolic envelope. The first wave uses a thicker, fully opaque stroke; the
 * others use a thinner stroke whose alpha drops line by line. Every onDraw advances the phase and
 * invalidates, so the view redraws continuously. setAmplitude scales the wave height from the next
 * frame on.
 */
package com.fz.module.secondstudy.common.ui;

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

    private Paint primaryPaint;
    private Paint secondaryPaint;
    private Path path;

    private float primaryStrokeWidth = 4.0f;
    private float secondaryStrokeWidth = 1.5f;
    /**
     * Default and minimum amplitude, 0.0575. setAmplitude never lets the value fall below it.
     */
    private float amplitude = 0.05f * 1.15f;
    private int color = Color.WHITE;
    private int step = 2;
    private int lineCount = 5;
    /**
     * A frequency of 0.1875 gives about 1.7 sine cycles across the full width. The phase moves by
     * -0.1875 radians per frame and starts one step in.
     */
    private float frequency = 0.25f * 0.75f;
    private float phaseSpeed = -0.25f * 0.75f;
    private float phase = phaseSpeed;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers have already run by this point, so the paints pick up the stroke
        // widths and colour above. The shorter constructors chain here, so every instance gets its
        // paints exactly once.
        initPaints();
    }

    private void initPaints() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13834,new Class[0], Void.TYPE).isSupported){
             return ;
        }
        primaryPaint = new Paint();
        primaryPaint.setStrokeWidth(primaryStrokeWidth);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setColor(color);

        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(color);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {

        if(PatchProxy.proxy(new Object[]{canvas},this,changeQuickRedirect,false,13836,new Class[]{Canvas.class}, Void.TYPE).isSupported){
             return ;
        }
        int width = getWidth();
        int height = getHeight();
        for (int n = 0; n < lineCount; ++n) {
            float halfHeight = ((float) height) / 2.0f;
            float midWidth = ((float) width) / 2.0f;
            // For n = 0..4, progress is 1.0, 0.8, 0.6, 0.4 and 0.2. normedAmplitude is then 1.0,
            // 0.7, 0.4, 0.1 and -0.2 times amplitude, so the last wave is drawn upside down.
            float progress = 1.0f - ((float) n) * 1.0f / ((float) lineCount);
            float normedAmplitude = (1.5f * progress - 0.5f) * amplitude;
            // In a 200px-tall view _dp is 46, so the centre of the main wave moves at most 46 ×
            // 0.0575 ≈ 2.6px at default amplitude, or 46px at amplitude 1.
            float _dp = halfHeight / 2.0f - 4.0f;
            float opacity = Math.min(1.0f, progress / 3.0f * 2.0f + 1.0f / 3.0f);
            if (n != 0) {
                secondaryPaint.setAlpha((int) (opacity * 255));
            }
            path.reset();
            // Samples a point every step pixels. The bound width + step lets x reach width itself
            // when width is a multiple of step, and the envelope is zero there.
            for (int x = 0; x < width + step; x += step) {
                // parabolic envelope: full height in the middle, zero at both edges
                float scaling = 1.0f - (float) Math.pow(1 / midWidth * (x - midWidth), 2);
                // At x = width the sine argument has moved 180 × 0.1875 / π ≈ 10.7 radians past
                // the phase, about 1.7 cycles.
                float v = scaling * _dp * normedAmplitude * (float) Math.sin((x * 180 * frequency) / (width * Math.PI) + phase);
                float y = halfHeight + v;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (n == 0) {
                canvas.drawPath(path, primaryPaint);
            } else {
                canvas.drawPath(path, secondaryPaint);
            }
        }
        // Shifting the phase and invalidating inside onDraw schedules the next draw, which makes
        // the waves scroll frame after frame.
        phase += phaseSpeed;
        invalidate();
    }

    public void setAmplitude(float amplitude) {
        if(PatchProxy.proxy(new Object[]{new Float(amplitude)},this,changeQuickRedirect,false,13835,new Class[]{Float.TYPE}, Void.TYPE).isSupported){
             return;
        }
        // Any value below 0.0575, including a negative one, is raised to 0.0575.
        this.amplitude = Math.max(amplitude, 0.05f * 1.15f);
    }

}
