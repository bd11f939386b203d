/*
 * Draws a score gauge: a faint full-length track arc and, over it, a white arc whose length
 * follows the current progress, both with round caps. The view picks its own width from the given
 * height so that the arc, open at the bottom, fits. Progress runs from 0 to 1 and is set either
 * directly or animated up from 0 over 500 ms.
 */
package refactor.business.learn.report;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ReportScoreView extends View {

    private Paint progressPaint;    // 进度画笔.
    private Paint trackPaint;       // 轨道画笔.
    private RectF arcBounds;        // 绘制边界.
    /**
     * 5 dp in pixels; it is also the inset of the arc bounds, so the stroke is not clipped at the
     * edges.
     */
    private float strokeWidth;
    private float progress;         // 当前进度.

    public ReportScoreView(Context context) {
        super(context);
        init(context);
    }

    public ReportScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReportScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        strokeWidth = dpToPx(context, 5);
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(Color.parseColor("#1AFFFFFF"));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        arcBounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        arcBounds.left = strokeWidth;
        arcBounds.top = strokeWidth;
        arcBounds.right = this.getWidth() - strokeWidth;
        // The bottom is taken from the width, so the bounds are a square of the view's width,
        // inset by the stroke.
        arcBounds.bottom = this.getWidth() - strokeWidth;
        // The arc starts at 154 degrees and sweeps 232, ending at 26 degrees and leaving a
        // 128-degree gap at the bottom; at progress 0.5 the white arc sweeps 116 degrees.
        canvas.drawArc(arcBounds, 154, 232, false, trackPaint);
        canvas.drawArc(arcBounds, 154, 232 * progress, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // w = (2h - strokeWidth) / (1 + sin(PI*26/180))
        double width = (2 * MeasureSpec.getSize(heightMeasureSpec) - strokeWidth) / (1 + (Math.sin(Math.PI * 26 / 180)));
        // Example: a height of 200 px and a 15.5 px stroke give (400 - 15.5) / 1.438, about 267
        // px, truncated by the int cast; the height spec is passed on unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) width, MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    private float dpToPx(Context context, int size) {
        float density = context.getResources().getDisplayMetrics().density;
        // The added 0.5 stays in the float result: 5 dp at density 3 gives 15.5 px.
        float scaledSize = size * density + 0.5f;
        return scaledSize;
    }

    /**
     * 设置进度动画. 0~1;
     */
    public void setProgressWithAnimation(float progress) {
        // 动画
        ValueAnimator valueAnimator = ValueAnimator
                .ofFloat(0, progress)
                .setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the animated value and redraws, so the arc always grows from
                // 0, whatever was shown before.
                ReportScoreView.this.progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.start();
    }

    public void setProgress(float progress) {
        // No animation; a value outside 0 to 1 is drawn as given and scales the 232-degree sweep
        // directly.
        this.progress = progress;
        invalidate();
    }

}
