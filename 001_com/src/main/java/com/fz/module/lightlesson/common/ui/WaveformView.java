/*
 * Draws an animated waveform of five sine curves across the view's width, each pinched to the
 * center line at both ends by a downward parabola. The first curve uses the thick main paint; the
 * others use the thin trail paint with smaller amplitude and lower alpha. Each onDraw moves phase
 * forward and calls invalidate, so the curves keep scrolling frame after frame, and setAmplitude
 * scales their height from outside.
 */
package com.fz.module.lightlesson.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.module.lightlesson.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 波形图
 */

public class WaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint mainPaint;
    private Paint trailPaint;

    //波形颜色
    private int color;

    private Path path;
    // 常量设置
    private float mainStrokeWidth = 4f;
    private float trailStrokeWidth = 1.5f;

    /**
     * Same value setAmplitude uses as its lower limit.
     */
    private float amplitude = 0.0575f;      //默认振幅
    /**
     * Distance in x between path points; a smaller step gives smoother curves with more segments.
     */
    private int step = 2;                   //绘制频途的步长
    private int waveCount = 5;              //波形个数
    private float frequency = 0.1875f;      //频率
    private float phaseStep = -0.1875f;     //相位步增
    private float phase = -0.1875f;         //初相位

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints(context);
    }

    private void initPaints(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7581, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both paints share this color resource and differ only in stroke width and, for trail
        // curves, alpha.
        color = ContextCompat.getColor(context, R.color.c1);

        mainPaint = new Paint();
        mainPaint.setStrokeWidth(mainStrokeWidth);
        mainPaint.setAntiAlias(true);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(color);

        trailPaint = new Paint();
        trailPaint.setStrokeWidth(trailStrokeWidth);
        trailPaint.setAntiAlias(true);
        trailPaint.setStyle(Paint.Style.STROKE);
        trailPaint.setColor(color);

        // One Path serves every curve; onDraw resets it before building each one.
        path = new Path();

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7583, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();

        for (int i = 0; i < waveCount; i++) {
            //波形中心线的Y值
            float centerY = height / 2f;
            //波形中心线的X值
            float centerX = width / 2f;

            // With waveCount 5, progress is 1, 0.8, 0.6, 0.4 and 0.2, so normedAmplitude is
            // amplitude times 1, 0.7, 0.4, 0.1 and -0.2, and the last curve is drawn inverted.
            float progress = 1.0f - i * 1.0f / waveCount;                      //波形总个数的比例
            float normedAmplitude = (1.5f * progress - 0.5f) * amplitude;     //波形的实际振幅值

            // A quarter of the view height minus 4, the peak offset reached when scaling and
            // normedAmplitude are both 1.
            float halfHeight = centerY / 2f - 4f;                             //要绘制波形振幅的一半

            // Gives alpha of about 221, 187, 153 and 119 for curves 1 to 4; curve 0 uses
            // mainPaint, whose alpha is not changed here.
            float opacity = (float) Math.min(1.0, progress / 3.0f * 2.0f + 1.0f / 3.0f);

            if (i != 0) {
                trailPaint.setAlpha((int) (255 * opacity));
            }

            path.reset();

            // Stops at the first multiple of step at or past width, so the path reaches the right
            // edge.
            for (int x = 0; x < width + step; x += step) {

                //此处使用开口向下的二次函数
                float scaling = 1.0f - (float) Math.pow(1.0f / centerX * (x - centerX), 2.0);  //系数由开口向下的二次函数表示

                // The sine argument grows from phase to phase + 180 * frequency / PI, about 10.7
                // radians, so each curve shows about 1.7 periods.
                float y = scaling * halfHeight * normedAmplitude * (float) Math.sin(x * 180 * frequency / (width * Math.PI) +
                        phase) + centerY;


                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (i == 0) {
                canvas.drawPath(path, mainPaint);
            } else {
                canvas.drawPath(path, trailPaint);
            }
        }
        // Each frame shifts phase by phaseStep and asks for another draw, so the animation repeats
        // continuously.
        phase += phaseStep;
        invalidate();
    }


    public void setAmplitude(float rms) {
        if (PatchProxy.proxy(new Object[]{rms}, this, changeQuickRedirect, false, 7582, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values below 0.0575 are raised to it: 0.02 becomes 0.0575 while 0.3 stays 0.3; the new
        // height shows on the next onDraw.
        this.amplitude =  (Math.max(rms,0.0575f));
    }
}
