/*
 * Draws an animated stack of sine waves across the full width of the view. Each layer is shorter
 * and fainter than the one before, and the first layer uses a thicker, fully opaque stroke. init
 * resolves the color, builds two stroke paints and one reusable path. onDraw rebuilds that path
 * for each layer, shifts the shared phase and then invalidates the view, so every frame schedules
 * the next one. setAmplitude changes the height factor that the next frame reads.
 */
package com.fz.lib.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 音频动效界面
 */

public class WaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Paint firstPaint, otherPaint;
    private int color;
    /**
     * Fallback color used when no attributes are given or the color attribute is unset.
     */
    private static final int DEFAULT_COLOR = Color.parseColor("#2bc329");

    private float firstStrokeWidth = 4, otherStrokeWidth = 1.5f;
    //振幅
    private float amplitude = 0.0575f;
    private Path path;
    /**
     * Horizontal sampling spacing in pixels between path points; smaller values give smoother
     * curves but more segments.
     */
    private int step = 2;
    private int layerCount = 5;
    //波峰数量
    private float frequency = 0.1875f;
    /**
     * The phase starts at minus the frequency and drops by the same amount each frame, so the
     * waves drift steadily.
     */
    private float phaseStep = -frequency;
    private float phase = -frequency;

    public WaveformView(Context context) {
        this(context, null);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // When the proxy call reports the method as supported, the whole setup is skipped and the
        // paints and path stay null.
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1764, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_WaveformView);
            color = typedArray.getColor(R.styleable.lib_ui_WaveformView_lib_ui_color, DEFAULT_COLOR);
            typedArray.recycle();
        } else {
            color = DEFAULT_COLOR;
        }
        firstPaint = new Paint();
        firstPaint.setStrokeWidth(firstStrokeWidth);
        firstPaint.setAntiAlias(true);
        firstPaint.setStyle(Paint.Style.STROKE);
        firstPaint.setColor(color);
        otherPaint = new Paint();
        otherPaint.setStrokeWidth(otherStrokeWidth);
        otherPaint.setAntiAlias(true);
        otherPaint.setStyle(Paint.Style.STROKE);
        otherPaint.setColor(color);
        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1766, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        final int width = getWidth();
        final int height = getHeight();
        for (int i = 0; i < layerCount; i++) {
            float midY = height / 2f;
            float midX = width / 2f;
            // Layer heights step down linearly and can go negative: with five layers, i=0 gives 1,
            // i=1 gives 0.7, i=2 gives 0.4, i=3 gives 0.1 and i=4 gives -0.2 (an inverted wave),
            // each then multiplied by the amplitude.
            float scaling = 1f - i * 1f / layerCount;
            scaling *= 1.5f;
            scaling -= 0.5f;
            scaling *= amplitude;
            float factor = midY / 2 - 4;
            // Opacity falls with depth: i=0 gives 1.0 and i=4 gives 0.2*2/3+1/3≈0.47, about 119
            // out of 255; min caps it at 1.
            final float alpha = (float) java.lang.Math.min(1.0, (1f - i * 1f / layerCount) / 3f * 2f + 0.33333334f);
            // Layer 0 always draws with firstPaint at full opacity, so only the shared otherPaint
            // has its alpha changed.
            if (i != 0) {
                otherPaint.setAlpha((int) (255f * alpha));
            }
            path.reset();
            // The loop runs to width+step so that the last segment reaches or passes the right
            // edge.
            for (int x = 0; x < width + step; x += step) {
                // The envelope 1-((x-midX)/midX)^2 is 0 at both edges and 1 at the center, so
                // every wave tapers to the midline at the sides.
                float scaledY = factor * (1 - (float) java.lang.Math.pow(1f / midX * (x - midX), 2)) * scaling;
                // At x=width the angle is 180*0.1875/π≈10.7 radians, about 1.7 cycles across the
                // view, whatever its width.
                float y = scaledY * (float) java.lang.Math.sin(x * 180 * frequency / (width * Math.PI) + phase) + midY;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (i == 0) {
                canvas.drawPath(path, firstPaint);
            } else {
                canvas.drawPath(path, otherPaint);
            }
        }
        // Advancing the phase and invalidating on every draw keeps the animation running for as
        // long as the view is drawn.
        phase += phaseStep;
        invalidate();
    }

    /**
     * 设置振幅，不小于 0.0575
     * @param max 振幅
     */
    public void setAmplitude(float max) {
        if (PatchProxy.proxy(new Object[]{new Float(max)}, this, changeQuickRedirect, false, 1765, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values below the default 0.0575 are raised to it, so the waves never flatten out.
        amplitude = java.lang.Math.max(max, 0.0575f);
    }
}
