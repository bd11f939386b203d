/*
 * Draws a fixed 30dp ring that shows one day's completion. initView builds both paints and the arc
 * bounds once, and onMeasure forces the view to exactly that size. onDraw then paints a thin full
 * circle with a thicker round-capped arc over it. setProgress turns a 0–100 value into the arc's
 * sweep and invalidates, so onDraw runs again with the new value.
 */
package refactor.business.learnPlan.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import refactor.common.utils.FZScreenUtils;

/**
 * 功能：自定义view 学习完成情况自定义view
 */

public class CompletionProgressView extends View {

    private Paint progressPaint , backgroundPaint;
    private int strokeWidth;  //圆环的宽度
    private int size;  //圆的大小
    private int sweepAngle;   //当前进度
    private RectF progressBounds;   //圆的矩形
    private Context context;   //上下文

    public CompletionProgressView(Context context) {
        super(context);
        initView(context,null);
    }

    public CompletionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public CompletionProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        size = FZScreenUtils.dp2px(context , 30);
        strokeWidth = FZScreenUtils.dp2px(this.context ,0.5f);
        int progressStrokeWidth = FZScreenUtils.dp2px(this.context ,2);

        // The bounds are inset by half the 2dp progress stroke on each side. The stroke is centred
        // on the oval's edge, so the inset keeps it inside the square view instead of clipped. The
        // integer division drops an odd pixel.
        progressBounds = new RectF(progressStrokeWidth/2,
                progressStrokeWidth/2, size-progressStrokeWidth/2, size-progressStrokeWidth/2);

        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        // The colour comes from a resource id given as a raw integer.
        backgroundPaint.setColor(ContextCompat.getColor(this.context,2131099740));
        backgroundPaint.setStrokeWidth(strokeWidth);

        //progress Paint
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(this.context,2131099714));
        progressPaint.setStrokeWidth(progressStrokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawCircle(size/2 ,size/2 ,(size-strokeWidth)/2 ,backgroundPaint);
        // In Android's angle convention, 270 degrees is the top of the circle, so a positive sweep
        // grows clockwise from 12 o'clock.
        canvas.drawArc(progressBounds, 270, sweepAngle, false, progressPaint);
    }

    /**
     * 设置宽高
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The parent's specs are ignored and both sides are forced to EXACTLY size, so any layout
        // size still yields the square that progressBounds assumes.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    /**
     * 对外设置进度的方法
     * @param progress
     */
    public void setProgress(int progress) {

        // Maps percent to degrees: 50 gives 180 and 100 gives 360, a full ring. The float product
        // is truncated, so 33 gives 118, not 118.8. No clamping happens here.
        sweepAngle = (int)(3.6f * progress);
        invalidate();
    }

}
