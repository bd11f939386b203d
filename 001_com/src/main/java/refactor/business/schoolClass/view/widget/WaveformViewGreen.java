/*
 * Draws five animated sine waves across the view: the first with a thicker, opaque stroke, the
 * others thinner and fading, and all of them shrinking to nothing at both edges. Each onDraw moves
 * the phase and invalidates, so the waves keep scrolling. setAmplitude scales their height, with a
 * floor of 0.0575.
 */
package refactor.business.schoolClass.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WaveformViewGreen extends View {
    private float mainStrokeWidth = 4f;
    private float subStrokeWidth = 1.5f;
    /**
     * Sets how dense the waves are in onDraw and, negated, how far the phase moves each frame.
     */
    private float frequency = 0.1875f;
    /**
     * Height scale shared by all the waves; 0.0575 is also the lowest value setAmplitude accepts.
     */
    private float amplitude = 0.0575f;
    private int lineColor = Color.parseColor("#2ACF6F");
    /**
     * Horizontal distance in pixels between path points.
     */
    private int step = 2;
    private int waveCount = 5;
    private Paint mainPaint;
    private Paint subPaint;
    private Path wavePath;
    /**
     * The phase starts at -0.1875 and moves by that much every frame.
     */
    private float phaseStep = -frequency;
    private float phase = phaseStep;
    public static ChangeQuickRedirect changeQuickRedirect;

    public WaveformViewGreen(Context context) {
        this(context, null);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformViewGreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45011, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mainPaint = new Paint();
        mainPaint.setStrokeWidth(mainStrokeWidth);
        mainPaint.setAntiAlias(true);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setColor(lineColor);

        subPaint = new Paint();
        subPaint.setStrokeWidth(subStrokeWidth);
        subPaint.setAntiAlias(true);
        subPaint.setStyle(Paint.Style.STROKE);
        subPaint.setColor(lineColor);

        wavePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 45013, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        // For wave i, progress = 1 - i/5 gives 1, 0.8, 0.6, 0.4 and 0.2, and factor = (1.5 *
        // progress - 0.5) * amplitude gives 1.0, 0.7, 0.4, 0.1 and -0.2 times amplitude, so the
        // last wave is drawn flipped.
        for (int i = 0; i < waveCount; i++) {
            float center = height / 2f;
            float halfLength = width / 2f;
            float progress = 1f - i * 1f / waveCount;
            float factor = (1.5f * progress - 0.5f) * amplitude;
            // A quarter of the height less 4 px; e.g. a height of 200 gives 46.
            float maxHalfHeight = (center / 2f - 4);
            // Gives 1.0 for the main wave, then about 0.87, 0.73, 0.6 and 0.47 for the thinner
            // ones.
            float alpha = Math.min(1f, 2f * (progress / 3) + 0.33333334f);
            if (i != 0) {
                subPaint.setAlpha((int) (alpha * 255));
            }

            wavePath.reset();
            // x runs while x < width + step, so the last point reaches the right edge; example:
            // width 100 and step 2 give x = 0, 2, …, 100.
            for (int x = 0; x < step + width; x += step) {
                float y;
                // The result is 1 at the center and 0 at both edges; with width 100, x = 50 gives
                // 1 and x = 0 or x = 100 gives 0.
                float scaling = 1 - (float) Math.pow(1 / halfLength * (x - halfLength), 2);  //振幅 缩放参考因子
                double d = x * 180 * frequency;  // 频率 参考因子
                y = center + scaling * maxHalfHeight * factor * (float) Math.sin(d / (width * Math.PI) + phase);
                if (x == 0) {
                    wavePath.moveTo(x, y);
                } else {
                    wavePath.lineTo(x, y);
                }
            }
            if (i == 0) {
                canvas.drawPath(wavePath, mainPaint);
            } else {
                canvas.drawPath(wavePath, subPaint);
            }
        }
        // Invalidating at the end of every draw asks for the next frame, so drawing repeats with
        // the phase moved on.
        phase += phaseStep;
        invalidate();
    }

    public void setAmplitude(float amplitude) {
        // 振幅不低于最小值
        if (PatchProxy.proxy(new Object[]{new Float(amplitude)}, this, changeQuickRedirect, false, 45012, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Example: 0.02 becomes 0.0575 and 0.4 stays 0.4; the new value is used from the next
        // frame.
        this.amplitude = Math.max(amplitude, 0.0575f);
    }
}
