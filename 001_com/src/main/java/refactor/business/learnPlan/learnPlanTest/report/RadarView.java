/*
 * Draws a fixed-size four-axis radar chart: five concentric rings, two diagonal axes, a label in
 * each corner, and one or two filled quadrilaterals whose corners lie on the diagonals at
 * distances set by percent scores. initView computes every size once from dp, and onMeasure forces
 * those sizes. onDraw reads the scores stored by the setters and scales them by animProgress.
 * startAnimation drives animProgress from 0 to 1 and invalidates on each frame, so the shapes grow
 * out of the centre. Until it runs, animProgress stays 0 and both shapes collapse to the centre
 * point.
 */
package refactor.business.learnPlan.learnPlanTest.report;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RadarView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stroke for the outer ring, 3 dp wide.
     */
    private Paint axisPaint;
    private Paint fillPaint;
    /**
     * Stroke for the four inner rings and both diagonals, 2 dp wide.
     */
    private Paint gridPaint;
    /**
     * Diameter of 194 dp plus 3 dp above and below, leaving room for the 3 dp outer ring stroke.
     */
    private int height;
    private Paint strokePaint;
    private Paint textPaint;
    private int width;

    // point on the top-left diagonal, scaled by the percent value and the animation progress
    private float[] topLeftPoint(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 34462, new Class[]{Integer.TYPE}, float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        // The corner sits radius * value / 100 * animProgress from the centre along a 45°
        // diagonal, so x and y each move by that distance / √2. Example: radius 100 px, value 50
        // and progress 1 give 50 px along the diagonal, about 35.36 px per axis. Squaring drops
        // the sign, so -50 lands where 50 does. Values above 100 fall outside the outer ring.
        float offset = (float) Math.sqrt(Math.pow((double) (this.radius * 0.01f * ((float) value) * this.animProgress), 2.0d) / 2.0d);
        return new float[]{((float) this.centerX) - offset, ((float) this.centerY) - offset};
    }

    private float[] topRightPoint(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 34463, new Class[]{Integer.TYPE}, float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        float offset = (float) Math.sqrt(Math.pow((double) (this.radius * 0.01f * ((float) value) * this.animProgress), 2.0d) / 2.0d);
        // Same distance as topLeftPoint, mirrored to the right of the centre.
        return new float[]{((float) this.centerX) + offset, ((float) this.centerY) - offset};
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 34458, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);
        // Ring 0 uses the full radius in the axis paint. Rings 1 to 4 shrink by a fifth each,
        // giving 80%, 60%, 40% and 20% of the radius.
        for (int i = 0; i < 5; i++) {
            if (i == 0) {
                canvas.drawCircle((float) this.centerX, (float) this.centerY, this.radius, this.axisPaint);
            } else {
                canvas.drawCircle((float) this.centerX, (float) this.centerY, this.radius * (1.0f - ((float) i) * 1.0f / 5.0f), this.gridPaint);
            }
        }
        // crossHalfSize is radius / √2, so both diagonals end on the outer ring; for example,
        // radius 100 px gives ±70.71 px in x and y.
        canvas.drawLine(((float) this.centerX) - this.crossHalfSize, ((float) this.centerY) - this.crossHalfSize, ((float) this.centerX) + this.crossHalfSize, ((float) this.centerY) + this.crossHalfSize, this.gridPaint);
        canvas.drawLine(((float) this.centerX) - this.crossHalfSize, ((float) this.centerY) + this.crossHalfSize, ((float) this.centerX) + this.crossHalfSize, ((float) this.centerY) - this.crossHalfSize, this.gridPaint);
        // Top labels put their baseline at |ascent| so the glyphs touch the top edge, and bottom
        // labels at height minus descent. Right-hand labels start labelWidth from the right edge.
        // Each corner's label sits beside the diagonal that carries the matching score: top-left
        // fluency, top-right accuracy, bottom-left integrity, bottom-right speed.
        canvas.drawText("流利度", 0.0f, Math.abs(this.textPaint.ascent()), this.textPaint);
        canvas.drawText("准确度", ((float) this.width) - this.labelWidth, Math.abs(this.textPaint.ascent()), this.textPaint);
        canvas.drawText("完整度", 0.0f, ((float) this.height) - this.textPaint.descent(), this.textPaint);
        canvas.drawText("语速值", ((float) this.width) - this.labelWidth, ((float) this.height) - this.textPaint.descent(), this.textPaint);
        // The primary shape is drawn first, so the optional comparison shape is painted over it.
        // Each shape's fill uses 0x40 alpha and its stroke is opaque.
        drawDataArea(canvas, this.fluency, this.accuracy, this.integrity, this.speed, Color.parseColor("#402BC329"), Color.parseColor("#FF2BC329"));
        if (this.showOther) {
            drawDataArea(canvas, this.otherFluency, this.otherAccuracy, this.otherIntegrity, this.otherSpeed, Color.parseColor("#40598AFF"), Color.parseColor("#FF598AFF"));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 34459, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The parent's specs are ignored. 1073741824 is MeasureSpec.EXACTLY, so the measured size
        // is always the width and height from initView.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.width, 1073741824), View.MeasureSpec.makeMeasureSpec(this.height, 1073741824));
    }

    /**
     * Scores are percents of the radius, where 0 to 100 places the corner between the centre and
     * the outer ring. The setters only store the value and request no redraw, so a change shows on
     * the next draw, for example one triggered by startAnimation.
     */
    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public void setOtherAccuracy(int otherAccuracy) {
        this.otherAccuracy = otherAccuracy;
    }

    public void setOtherFluency(int otherFluency) {
        this.otherFluency = otherFluency;
    }

    public void setOtherIntegrity(int otherIntegrity) {
        this.otherIntegrity = otherIntegrity;
    }

    public void setOtherSpeed(int otherSpeed) {
        this.otherSpeed = otherSpeed;
    }

    /**
     * Turns on the second shape, which is drawn from the other* scores.
     */
    public void setShowOther(boolean showOther) {
        this.showOther = showOther;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public static int dpToPx(Context context, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, 34466, new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adding 0.5 before truncation rounds non-negative results to the nearest pixel; for
        // example, 194 dp at density 2.75 is 533.5 + 0.5, which becomes 534 px.
        return (int) ((((float) dp) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    private float[] bottomLeftPoint(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 34464, new Class[]{Integer.TYPE}, float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        float offset = (float) Math.sqrt(Math.pow((double) (this.radius * 0.01f * ((float) value) * this.animProgress), 2.0d) / 2.0d);
        return new float[]{((float) this.centerX) - offset, ((float) this.centerY) + offset};
    }

    private float[] bottomRightPoint(int value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 34465, new Class[]{Integer.TYPE}, float[].class);
        if (result.isSupported) {
            return (float[]) result.result;
        }
        float offset = (float) Math.sqrt(Math.pow((double) (this.radius * 0.01f * ((float) value) * this.animProgress), 2.0d) / 2.0d);
        return new float[]{((float) this.centerX) + offset, ((float) this.centerY) + offset};
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 34457, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // All geometry is fixed here and never recomputed, so the chart keeps this size whatever
        // the layout offers.
        int diameter = dpToPx(context, 194);
        this.height = diameter + (dpToPx(getContext(), 3) * 2);
        this.width = dpToPx(context, 240);
        // Integer halving truncates when the width or height is odd.
        this.centerX = this.width / 2;
        this.centerY = this.height / 2;
        this.radius = (((float) diameter) * 1.0f) / 2.0f;
        // Equal to radius / √2, the per-axis offset of the outer ring's point on each diagonal.
        this.crossHalfSize = (float) (Math.sqrt(Math.pow((double) this.radius, 2.0d) * 2.0d) / 2.0d);
        this.axisPaint = new Paint();
        this.axisPaint.setAntiAlias(true);
        this.axisPaint.setColor(Color.parseColor("#F3F4F5"));
        this.axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint.setStrokeWidth((float) dpToPx(context, 3));
        this.gridPaint = new Paint();
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setColor(Color.parseColor("#F3F4F5"));
        this.gridPaint.setStrokeWidth((float) dpToPx(context, 2));
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.parseColor("#FFBEBEBE"));
        this.textPaint.setTextSize((float) dpToPx(context, 13));
        // Measured from one label only; it sets the inset for both right-hand labels.
        this.labelWidth = this.textPaint.measureText("流利度");
        this.fillPaint = new Paint();
        this.fillPaint.setAntiAlias(true);
        // The fill and stroke colours set here are replaced by drawDataArea on every call.
        this.fillPaint.setColor(Color.parseColor("#402BC329"));
        this.strokePaint = new Paint();
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setColor(Color.parseColor("#FF2BC329"));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float) dpToPx(context, 3));
        // One Path shared across draws; drawDataArea resets it before building each shape.
        this.polygonPath = new Path();
    }

    private void drawDataArea(Canvas canvas, int fluency, int accuracy, int integrity, int speed, int fillColor, int strokeColor) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(fluency), new Integer(accuracy), new Integer(integrity), new Integer(speed), new Integer(fillColor), new Integer(strokeColor)}, this, changeQuickRedirect, false, 34460, new Class[]{Canvas.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The corners are joined top-left, top-right, bottom-right, bottom-left, so the outline
        // goes around the centre without crossing itself.
        float[] topLeftPoint = topLeftPoint(fluency);
        float[] topRightPoint = topRightPoint(accuracy);
        float[] bottomLeftPoint = bottomLeftPoint(integrity);
        float[] bottomRightPoint = bottomRightPoint(speed);
        this.polygonPath.reset();
        this.polygonPath.moveTo(topLeftPoint[0], topLeftPoint[1]);
        this.polygonPath.lineTo(topRightPoint[0], topRightPoint[1]);
        this.polygonPath.lineTo(bottomRightPoint[0], bottomRightPoint[1]);
        this.polygonPath.lineTo(bottomLeftPoint[0], bottomLeftPoint[1]);
        this.polygonPath.close();
        // Both shapes share these two Paint objects, so the colours are set on each call. The fill
        // goes down before the stroke so the outline stays on top.
        this.fillPaint.setColor(fillColor);
        this.strokePaint.setColor(strokeColor);
        canvas.drawPath(this.polygonPath, this.fillPaint);
        canvas.drawPath(this.polygonPath, this.strokePaint);
    }

    public void startAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34461, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Each call creates and starts a new 500 ms animator from 0 to 1 with deceleration.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (PatchProxy.proxy(new Object[]{valueAnimator}, this, changeQuickRedirect, false, 34468, new Class[]{ValueAnimator.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Storing the new progress and invalidating makes onDraw recompute every corner at
                // the new scale.
                RadarView.this.animProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                RadarView.this.invalidate();
            }
        });
        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(500).start();
    }

    /**
     * Per-axis half-length of the diagonals, set once in initView.
     */
    private float crossHalfSize;
    private int fluency;
    private float labelWidth;
    /**
     * Scale factor from 0 to 1 applied to every score; it stays 0 until startAnimation runs.
     */
    private float animProgress;
    private int centerX;
    private int centerY;
    private float radius;
    private Path polygonPath;
    private boolean showOther;
    private int otherFluency;
    private int accuracy;
    private int otherAccuracy;
    private int integrity;
    private int otherIntegrity;
    private int speed;
    private int otherSpeed;

    /**
     * Each constructor calls initView, so sizes and paints exist before the first measure or draw.
     */
    public RadarView(Context context) {
        super(context);
        initView(context);
    }

    public RadarView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public RadarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }
}
