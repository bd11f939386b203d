/*
 * Draws a fixed-size circular score ring: a full track circle in one color, plus a progress arc
 * that starts at the top and is stroked with either a sweep gradient or a solid color. init reads
 * the colors and the starting progress from XML attributes, builds both paints and the arc bounds
 * once, and turns progress into a sweep angle. onDraw only reuses these objects. onMeasure forces
 * a 90dp square, and setProgress and setGradientColors change the angle or the paint afterwards.
 */
package com.fz.module.learn.learnPlan.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.learn.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScoreRingView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int progress;
    private int startColor;
    private int endColor;

    /**
     * Side length of the square view in px, fixed at 90dp in init; it drives measuring, the ring
     * center and the gradient center.
     */
    private int size;
    private int strokeWidth;
    private Paint trackPaint;
    private Paint progressPaint;
    private RectF arcBounds;
    /**
     * Arc length in degrees. Progress 50 gives (int)(50 * 3.6) = 180, which is half the ring.
     */
    private int sweepAngle;
    private Context context;

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrIds) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, attrs, attrIds}, this, changeQuickRedirect, false, 7361, new Class[]{Context.class, AttributeSet.class, int[].class}, TypedArray.class);
        // A handled redirect supplies the TypedArray instead of the styled-attribute lookup below.
        if (proxyResult.isSupported) {
            return (TypedArray) proxyResult.result;
        }
        // No default style attribute or style resource is passed, so values come only from the XML
        // attribute set and the theme.
        return context.obtainStyledAttributes(attrs, attrIds, 0, 0);
    }

    public ScoreRingView(Context context) {
        super(context);
        init(context, null);
    }

    public ScoreRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScoreRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 7362, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        TypedArray a = obtainAttributes(context, attrs, R.styleable.module_learn_ScoreRingView);
        // With no attributes, init stops here and sizes, paints and bounds stay unset.
        if (a == null) return;

        try {
            // Both colors fall back to c1, so when neither is set they are equal and the
            // solid-color branch below is taken.
            startColor = a.getColor(R.styleable.module_learn_ScoreRingView_module_learn_start_color, ContextCompat.getColor(this.context, R.color.c1));
            endColor = a.getColor(R.styleable.module_learn_ScoreRingView_module_learn_end_color, ContextCompat.getColor(this.context, R.color.c1));
            progress = a.getInt(R.styleable.module_learn_ScoreRingView_module_learn_progress, 0);
        } finally {
            a.recycle();
        }

        // 初始化尺寸
        size = FZUtils.dpToPx(this.context, 90);
        // Stroke width in px. Half of it insets the arc bounds and shrinks the track radius, so
        // the ring stays inside the view.
        strokeWidth = FZUtils.dpToPx(this.context, 8);

        // 初始化绘制区域
        arcBounds = new RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                size - strokeWidth / 2,
                size - strokeWidth / 2
        );

        // 背景轨道画笔
        trackPaint = new Paint();
        // Each stroke is centered on its path, which is why half the stroke width is inset from
        // every side of the bounds.
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(this.context, R.color.c9));
        trackPaint.setStrokeWidth(strokeWidth);

        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Round caps reach half a stroke width past each end of the arc, beyond its exact angle.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        // 设置渐变或纯色
        if (startColor != endColor) {
            // Centered on the ring. Listing startColor at both ends makes the colors wrap back to
            // the start, so no hard seam appears where the sweep closes. The gradient's 0 degrees
            // lies to the right of the center, not at the top where the arc begins.
            Shader shader = new SweepGradient(
                    size / 2,
                    size / 2,
                    new int[]{startColor, endColor, startColor},
                    null
            );
            progressPaint.setShader(shader);
        } else {
            progressPaint.setColor(startColor);
        }
        progressPaint.setStrokeWidth(strokeWidth);

        // 转换进度为角度 (3.6度/每百分点)
        sweepAngle = (int) (progress * 3.6f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7365, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        // 绘制背景轨道
        canvas.drawCircle(size / 2, size / 2, (size - strokeWidth) / 2, trackPaint);

        // 绘制进度圆环（从顶部开始）
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 7366, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both dimensions are forced to exactly size whatever the layout params say, so
        // wrap_content and match_parent both give a 90dp square.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        );
    }

    // 公开方法设置进度
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 7364, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the angle is recomputed, and it is not clamped. For example, 100 gives 360, 120
        // gives 432 and -10 gives -36.
        this.sweepAngle = (int) (progress * 3.6f);
        invalidate(); // 触发重绘
    }

    // 公开方法设置颜色
    public void setGradientColors(int startColor, int endColor) {
        if (PatchProxy.proxy(new Object[]{startColor, endColor}, this, changeQuickRedirect, false, 7363, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        this.startColor = startColor;
        this.endColor = endColor;
        if (startColor != endColor) {
            Shader shader = new SweepGradient(
                    size / 2,
                    size / 2,
                    new int[]{startColor, endColor, startColor},
                    null
            );
            progressPaint.setShader(shader);
        } else {
            // The shader is cleared because a set shader overrides the paint color. Neither branch
            // calls invalidate, so the new colors show at the next draw.
            progressPaint.setShader(null);
            progressPaint.setColor(startColor);
        }
    }
}
