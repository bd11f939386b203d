/*
 * Animated view that draws waveCount horizontal sine waves across its width. The first wave is
 * wider and opaque, and the rest are thinner with fading alpha. Each onDraw advances phase and
 * calls invalidate, so the waves scroll continuously while the view is drawn. setAmplitude changes
 * the height of the frames that follow. The two paints and the single reused Path are built once
 * in the constructor.
 */
package refactor.business.main.soundRectifying.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SoundRecWaveformView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private float basePaintStrokeWidth = 4.0f;
    private float wavePaintStrokeWidth = 1.5f;
    /**
     * Default value and lower bound for amplitude; setAmplitude never stores anything smaller.
     */
    private float amplitude = 0.0575f;
    private int waveColor = 0xFF00FF00;
    /**
     * Horizontal distance in pixels between path points; a smaller step gives a smoother but
     * costlier curve.
     */
    private int pointStep = 2;
    private int waveCount = 5;
    private float frequency = 0.1875f;
    /**
     * Added to phase after each frame; because it is negative, the crests move toward larger x.
     */
    private float phaseStep = -0.1875f;
    private float phase = -0.1875f;
    private Paint basePaint;
    private Paint wavePaint;
    private Path wavePath;

    public SoundRecWaveformView(Context context) {
        this(context, null);
    }

    public SoundRecWaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SoundRecWaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setAmplitude(float amplitude) {
        if (PatchProxy.proxy(new Object[]{new Float(amplitude)}, this, changeQuickRedirect, false, 38669, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values below 0.0575 are raised to it: 0.01 becomes 0.0575, while 0.3 stays 0.3. There is
        // no upper bound.
        this.amplitude = Math.max(amplitude, 0.0575f);
    }

    private void initPaints() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38668, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.basePaint = new Paint();
        this.basePaint.setStrokeWidth(this.basePaintStrokeWidth);
        this.basePaint.setAntiAlias(true);
        this.basePaint.setStyle(Paint.Style.STROKE);
        this.basePaint.setColor(this.waveColor);
        this.wavePaint = new Paint();
        this.wavePaint.setStrokeWidth(this.wavePaintStrokeWidth);
        this.wavePaint.setAntiAlias(true);
        this.wavePaint.setStyle(Paint.Style.STROKE);
        this.wavePaint.setColor(this.waveColor);
        this.wavePath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 38670, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        for (int i = 0; i < this.waveCount; i++) {
            float centerY = height / 2.0f;
            float centerX = width / 2.0f;
            // With waveCount 5, curWaveRatio runs 1, 0.8, 0.6, 0.4, 0.2 for waves 0 to 4.
            float curWaveRatio = 1.0f - ((i * 1.0f) / this.waveCount);
            // ratio = (1.5·r − 0.5)·amplitude: r=1 gives 1×amplitude, r=0.6 gives 0.4× and r=0.2
            // gives −0.2×, so the last wave is flipped and flatter.
            float ratio = ((1.5f * curWaveRatio) - 0.5f) * this.amplitude;
            // Peak height is a quarter of the view height minus 4 pixels; a height of 200 gives
            // 46.
            float maxAmplitude = (centerY / 2.0f) - 4.0f;
            // Alpha falls with the wave index: r=0.8 gives about 0.867 (alpha 221) and r=0.2 about
            // 0.467 (alpha 119); wave 0 skips this and is drawn with basePaint at full opacity.
            float alphaH = (float) Math.min(1.0d, ((curWaveRatio / 3.0f) * 2.0f) + 0.33333334f);
            if (i != 0) {
                this.wavePaint.setAlpha((int) (alphaH * 255.0f));
            }
            this.wavePath.reset();
            // The bound width + pointStep lets the last point reach or pass the right edge; for
            // example, a width of 101 gives x = 0, 2, …, 102.
            for (int x = 0; x < this.pointStep + width; x += this.pointStep) {
                float px = x;
                // amplitude fades towards both horizontal edges
                float curAmplitude = (1.0f - (float) Math.pow((1.0f / centerX) * (px - centerX), 2.0d)) * maxAmplitude * ratio;
                double angle = x * 180 * this.frequency;
                // Across the full width the sine argument grows by 180·0.1875/π, about 10.7
                // radians or 1.7 periods, whatever the width.
                float ty = curAmplitude * (float) Math.sin((angle / (width * 3.141592653589793)) + this.phase) + centerY;
                if (x == 0) {
                    this.wavePath.moveTo(px, ty);
                } else {
                    this.wavePath.lineTo(px, ty);
                }
            }
            if (i == 0) {
                canvas.drawPath(this.wavePath, this.basePaint);
            } else {
                canvas.drawPath(this.wavePath, this.wavePaint);
            }
        }
        this.phase += this.phaseStep;
        // Requesting a redraw from inside onDraw keeps the animation running frame after frame.
        invalidate();
    }
}
