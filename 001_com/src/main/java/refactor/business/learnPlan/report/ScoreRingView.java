/*
 * A fixed-size ring gauge that draws a light full-circle track and, on top of it, a rounded arc
 * whose length follows a 0–100 progress value. The constructors all funnel into init, which reads
 * the XML colours and progress, sizes the view and builds both paints. onMeasure then forces that
 * size, and onDraw paints the track and then the arc. setProgress and setColors change only the
 * sweep angle or the arc paint, then request a redraw. Each method first asks the Robust
 * PatchProxy; when that reports the call as supported, the proxy's result replaces the method
 * body.
 */
package refactor.business.learnPlan.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.common.utils.FZScreenUtils;

/**
 *  成绩环形进度条
 */
public class ScoreRingView extends View {
    /**
     * The static hook that every PatchProxy.proxy call in this class checks before running the
     * normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The arc's rectangle, inset by half the stroke width so the thick stroke stays inside the
     * view and has the same radius as the track circle.
     */
    private RectF arcBounds;
    private Paint progressPaint;
    private Paint trackPaint;
    // 绘制视图尺寸
    private int size;
    // 环形宽度
    private int strokeWidth;
    // 扇形旋转角度
    private int sweepAngle;

    private int startColor;
    private int endColor;
    private Context context;
    /**
     * Read only in init, from the XML progress attribute, to seed sweepAngle; setProgress does not
     * update it.
     */
    private int progress;

    public ScoreRingView(Context context) {
        super(context);
        // With a null attribute set, obtainStyledAttributes supplies only defaults, so this view
        // uses the fallback colour and zero progress.
        init(context, null);
    }

    private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] styleable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, attrs, styleable}, this, changeQuickRedirect, false, 34813, new Class[]{Context.class, AttributeSet.class, int[].class}, TypedArray.class);
        if (result.isSupported) {
            return (TypedArray) result.result;
        }
        // Both default-style arguments are 0, so a defStyleAttr passed to the three-argument
        // constructor never reaches attribute lookup.
        return context.obtainStyledAttributes(attrs, styleable, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34817, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // 绘制底环
        canvas.drawCircle(size / 2, size / 2, (size - strokeWidth) / 2, trackPaint);
        // 绘制中空进度条
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 34818, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 固定为正方形尺寸
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    /**
     * 设置进度
     *
     * @param progress 0-100
     */
    public void setProgress(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 34816, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Progress maps to degrees at 3.6 per point, truncated: 75 gives 270, and 33 gives 118.8,
        // stored as 118. Values are not clamped, and drawArc draws a full ring for sweeps of 360
        // or more.
        sweepAngle = (int) (progress * 3.6f);
        invalidate();
    }

    private void init(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 34814, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        TypedArray typedArray = obtainAttributes(context, attrs, R.styleable.ScoreRingView);
        if (typedArray == null) {
            return;
        }
        try {
            // Both colours fall back to the same resource colour, so without XML colours the
            // solid-colour branch below is taken.
            startColor = typedArray.getColor(R.styleable.ScoreRingView_pb_startColor, ContextCompat.getColor(this.context, R.color.color_text_warning));
            endColor = typedArray.getColor(R.styleable.ScoreRingView_pb_endColor, ContextCompat.getColor(this.context, R.color.color_text_warning));
            progress = typedArray.getInt(R.styleable.ScoreRingView_pb_progress, 0);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        // Sizes are converted to pixels once here; onMeasure, onDraw and the gradient centre all
        // depend on them.
        size = FZScreenUtils.dp2px(this.context, 90);
        strokeWidth = FZScreenUtils.dp2px(this.context, 8);

        // Worked example at a density where 90dp is 270px and 8dp is 24px: the bounds run from 12
        // to 258, giving radius 123. That matches the track radius (270 - 24) / 2.
        arcBounds = new RectF(strokeWidth / 2, strokeWidth / 2,
                size - strokeWidth / 2, size - strokeWidth / 2);

        // 底环画笔
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(ContextCompat.getColor(this.context, R.color.color_bg_f1));
        trackPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        // A round cap extends each arc end by half the stroke, so even a small sweep shows as a
        // visible dot.
        progressPaint.setStrokeCap(Paint.Cap.ROUND); //linecap
        // 动态渐变色扇形
        if (startColor != endColor) {
            int[] colors = new int[3];
            colors[0] = startColor;
            colors[1] = endColor;
            colors[2] = startColor;
            progressPaint.setShader(new SweepGradient(size / 2, size / 2,
                    colors, null));
        } else {
            progressPaint.setColor(startColor);
        }
        progressPaint.setStrokeWidth(strokeWidth);
        // Without this line, an XML progress value would not show until setProgress is called.
        sweepAngle = (int) (progress * 3.6f);
    }

    public ScoreRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ScoreRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // defStyleAttr goes only to the View superclass; init reads attributes without it.
        init(context, attrs);
    }

    /**
     * 颜色从startColor 渐变到 endColor
     */
    public void setColors(int startColor, int endColor) {
        // Like setProgress, this calls invalidate, so the new colors appear on the next redraw.
        if (PatchProxy.proxy(new Object[]{new Integer(startColor), new Integer(endColor)}, this, changeQuickRedirect, false, 34815, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Requires init to have run, because progressPaint and size must already be set.
        this.startColor = startColor;
        this.endColor = endColor;
        // 动态渐变色饼图
        if (startColor != endColor) {
            int[] colors = new int[3];
            colors[0] = startColor;
            colors[1] = endColor;
            colors[2] = startColor;
            progressPaint.setShader(new SweepGradient(size / 2, size / 2,
                    colors, null));
        } else {
            // The shader must be cleared, because a paint's shader overrides its colour and a
            // previous gradient would otherwise still be drawn.
            progressPaint.setShader(null);
            progressPaint.setColor(startColor);
        }
        invalidate();
    }
}
