/*
 * Draws a six-step horizontal slider labelled 1 to 6 with a bitmap thumb and reports the chosen
 * step through OnProgressChangedListener. initPaints fixes sizes from dp values and the thumb
 * bitmap. onDraw derives stepWidth from the measured width and places the thumb at progressIndex
 * unless isDragging or isAnimating is set. onTouchEvent moves the thumb with the touch when the
 * touch began over it; in action case 1 it snaps progressIndex to the nearest step and animates
 * the thumb from its old x to the snapped x.
 */
package refactor.common.baseUi;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.prilavex.peiyin.R;

public class FZSetDubCountSeekBar extends View {
    /**
     * X of the thumb's centre on the track; the green progress line ends here.
     */
    private float thumbCenterX;
    private OnProgressChangedListener changedListener;
    private boolean isAnimating;
    private float stepWidth;
    private int bitmapWidth;
    private Paint progressPaint;
    /**
     * Start value for the snap animation, saved in action case 1.
     */
    private float previousThumbX;
    private Paint bitmapPaint;
    private boolean isTouchingThumb;
    private Rect textBounds;
    /**
     * Selected step, kept in 0..5 and used as an index into labels.
     */
    private int progressIndex;
    /**
     * Label text height plus 10dp; the space under the thumb bitmap where labels are drawn.
     */
    private int labelOffset;
    /**
     * Left edge of the thumb bitmap.
     */
    private float thumbX;
    private boolean isDragging;
    private Paint textPaint;
    private Bitmap thumbBitmap;
    private Paint trackPaint;
    private Paint dotPaint;
    private int dotRadius;
    private int strokeWidth;
    private int bitmapHeight;
    private int viewHeight;
    /**
     * Horizontal inset of 30dp on both sides of the track.
     */
    private int padding;
    private String[] labels = new String[]{"1", "2", "3", "4", "5", "6"};

    public FZSetDubCountSeekBar(Context context) {
        super(context);
        this.initPaints(context);
    }

    /**
     * Step i sits at padding + half a label width + i*stepWidth, and thumbX is that centre minus
     * half the bitmap width. E.g. padding 90, label width 20, stepWidth 100, index 2: centre
     * 90+10+200 = 300. The halves use integer division.
     */
    private void getPointBarX() {
        this.thumbX = (float) this.progressIndex * this.stepWidth - (float) (this.thumbBitmap.getWidth() / 2) + (float) (this.textBounds.width() / 2) + (float) this.padding;
        this.thumbCenterX = (float) this.progressIndex * this.stepWidth + (float) (this.textBounds.width() / 2) + (float) this.padding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textWidth = (float) this.textBounds.width();
        float imageWidth = (float) this.thumbBitmap.getWidth();
        // Five gaps between six labels, spread over the width minus both paddings and one label
        // width; recomputed on every draw from the measured width.
        this.stepWidth = ((float) this.getMeasuredWidth() - 2.0F * ((float) this.padding) - textWidth) / 5.0F;
        // While isDragging or isAnimating is set, the touch or the animator sets thumbX, so the
        // thumb is not reset to the step here.
        if (!this.isDragging && !this.isAnimating) {
            this.getPointBarX();
        }

        float totalLength = 5.0F * this.stepWidth;
        // These clamps keep the thumb centre between the first and last step centres.
        if (this.thumbX < (float) this.padding - imageWidth / 2.0F + textWidth / 2.0F) {
            this.thumbX = (float) this.padding - imageWidth / 2.0F + textWidth / 2.0F;
        }

        if (this.thumbX > (float) this.getMeasuredWidth() - (float) this.padding - imageWidth / 2.0F - textWidth / 2.0F) {
            this.thumbX = (float) this.getMeasuredWidth() - (float) this.padding - imageWidth / 2.0F - textWidth / 2.0F;
        }

        if (this.thumbCenterX < (float) this.padding + textWidth / 2.0F) {
            this.thumbCenterX = (float) this.padding + textWidth / 2.0F;
        }

        if (this.thumbCenterX > (float) this.getMeasuredWidth() - (float) this.padding - textWidth / 2.0F) {
            this.thumbCenterX = (float) this.getMeasuredWidth() - (float) this.padding - textWidth / 2.0F;
        }

        // A grey track across all five gaps, then green from the start up to thumbCenterX, at half
        // the bitmap height so both lines run through the thumb.
        canvas.drawLine((float) this.padding + textWidth / 2.0F, (float) (this.bitmapHeight / 2), (float) this.padding + textWidth / 2.0F + totalLength, (float) (this.bitmapHeight / 2), this.trackPaint);
        canvas.drawLine((float) this.padding + textWidth / 2.0F, (float) (this.bitmapHeight / 2), this.thumbCenterX, (float) (this.bitmapHeight / 2), this.progressPaint);

        for (int i = 0; i < this.labels.length; ++i) {
            // Dots up to and including the selected step are green; later ones are grey.
            if (this.progressIndex < i) {
                this.dotPaint.setColor(Color.parseColor("#FFDCDCDC"));
            } else {
                this.dotPaint.setColor(Color.parseColor("#FF2BC329"));
            }

            // Labels sit below the bitmap at two thirds of labelOffset; text x and dot x are
            // shifted by half dotRadius in opposite directions.
            canvas.drawText(this.labels[i], (float) i * this.stepWidth + (float) this.padding - (float) (this.dotRadius / 2), (float) this.bitmapHeight + 2.0F * (float) this.labelOffset / 3.0F, this.textPaint);
            canvas.drawCircle((float) i * this.stepWidth + (float) this.padding + (float) (this.dotRadius / 2), (float) (this.bitmapHeight / 2), (float) this.dotRadius, this.dotPaint);
        }

        // The thumb is drawn last so it covers the track and the dots.
        canvas.drawBitmap(this.thumbBitmap, this.thumbX, 0.0F, this.bitmapPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's width spec and replaces the height spec with viewHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(this.viewHeight, 1073741824));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                // Records whether the touch x lies within the thumb bitmap's horizontal span;
                // action case 2 moves the thumb only when it does.
                this.isTouchingThumb = event.getX() > this.thumbX && event.getX() < this.thumbX + (float) this.thumbBitmap.getWidth();
                break;
            case 1:
                this.previousThumbX = this.thumbX;
                this.thumbX = event.getX() - (float) (this.thumbBitmap.getWidth() / 2);
                // Rounds the touch position to the nearest step.
                this.updateProgressFromX(this.thumbCenterX = event.getX());
                // Overwrites the touch-based thumbX with the snapped step position, which
                // animateThumb uses as its end value.
                this.getPointBarX();
                if (this.changedListener != null) {
                    // The value is the label parsed as an int, so with these labels it always
                    // equals index + 1.
                    this.changedListener.onProgressChanged(this.progressIndex, Integer.parseInt(this.labels[this.progressIndex]));
                }

                // Cleared before animating, so onDraw relies on isAnimating until the animation
                // ends.
                this.isDragging = false;
                this.animateThumb();
                break;
            case 2:
                // Progress and the listener update on every move event, so the same index can be
                // reported many times.
                if (this.isTouchingThumb) {
                    this.isDragging = true;
                    this.thumbX = event.getX() - (float) (this.thumbBitmap.getWidth() / 2);
                    this.updateProgressFromX(this.thumbCenterX = event.getX());
                    if (this.changedListener != null) {
                        this.changedListener.onProgressChanged(this.progressIndex, Integer.parseInt(this.labels[this.progressIndex]));
                    }

                    this.invalidate();
                }
        }

        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * Unknown values fall back to index 0; there is no invalidate here, so the change shows at the
     * next draw.
     */
    public void setProgress(int progress) {
        this.progressIndex = this.indexOfProgress(progress);
    }

    private void initPaints(Context context) {
        this.viewHeight = dpToPx(context, 100);
        this.dotRadius = dpToPx(context, 3);
        this.strokeWidth = dpToPx(context, 3);
        this.bitmapPaint = new Paint();
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.trackPaint = new Paint();
        this.trackPaint.setColor(Color.parseColor("#FFF3F4F5"));
        this.trackPaint.setStrokeWidth((float) this.strokeWidth);
        this.trackPaint.setAntiAlias(true);
        this.trackPaint.setStrokeCap(Paint.Cap.ROUND);
        this.progressPaint = new Paint();
        this.progressPaint.setColor(Color.parseColor("#FF2BC329"));
        this.progressPaint.setStrokeWidth((float) this.strokeWidth);
        this.progressPaint.setAntiAlias(true);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        this.textPaint = new Paint();
        this.textPaint.setColor(Color.parseColor("#FFBEBEBE"));
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize((float) context.getResources().getDimensionPixelSize(R.dimen.text_size_small));
        this.textBounds = new Rect();
        this.textPaint.measureText("6");
        // The bounds of "6" serve as the label width and height in every position calculation.
        this.textPaint.getTextBounds("6", 0, 1, this.textBounds);
        this.thumbBitmap = BitmapFactory.decodeResource(context.getResources(), 2131234105);
        this.bitmapHeight = this.thumbBitmap.getHeight();
        this.bitmapWidth = this.thumbBitmap.getWidth();
        this.labelOffset = this.textBounds.height() + dpToPx(context, 10);
        // The view height is the thumb bitmap height plus room for the labels.
        this.viewHeight = this.bitmapHeight + this.labelOffset;
        this.padding = dpToPx(context, 30);
    }

    public FZSetDubCountSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initPaints(context);
    }

    public FZSetDubCountSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initPaints(context);
    }

    private void animateThumb() {
        this.isAnimating = true;
        // Animates thumbX from previousThumbX to the snapped thumbX over 200 ms, slowing towards
        // the end; thumbCenterX follows as thumbX plus half bitmapWidth. isAnimating stops onDraw
        // from resetting the thumb until the end callback clears it.
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{this.previousThumbX, this.thumbX});
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                FZSetDubCountSeekBar.this.thumbX = (Float) animation.getAnimatedValue();
                FZSetDubCountSeekBar.this.thumbCenterX = FZSetDubCountSeekBar.this.thumbX + (float) (FZSetDubCountSeekBar.this.bitmapWidth / 2);
                FZSetDubCountSeekBar.this.invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                FZSetDubCountSeekBar.this.isAnimating = false;
            }
        });
        animator.setDuration(200L);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    public void updateProgressFromX(float x) {
        // Turns x into a fractional step, truncates it, rounds up when the fraction is above 0.5,
        // then clamps to 0..5. E.g. padding 90, label width 20, stepWidth 100, x 265:
        // (265-10-90)/100 = 1.65 truncates to 1, and the fraction 0.65 raises it to 2.
        this.progressIndex = (int) ((x - (float) (this.textBounds.width() / 2) - (float) this.padding) / this.stepWidth);
        if ((x - (float) (this.textBounds.width() / 2) - (float) this.padding) / this.stepWidth - (float) this.progressIndex > 0.5F) {
            this.progressIndex++;
        }

        if (this.progressIndex >= this.labels.length) {
            this.progressIndex = this.labels.length - 1;
        }

        if (this.progressIndex < 0) {
            this.progressIndex = 0;
        }

    }

    /**
     * Compares the decimal string of value with each label in order; the first match wins, and no
     * match gives 0.
     */
    public int indexOfProgress(int value) {
        int index = 0;

        for (int i = 0; i < this.labels.length; ++i) {
            if (String.valueOf(value).equals(this.labels[i])) {
                index = i;
                break;
            }
        }

        return index;
    }

    /**
     * Scales by display density and adds 0.5 before truncating, rounding positive results to the
     * nearest pixel. E.g. 3dp at density 2.75 gives 8.25 + 0.5, which truncates to 8.
     */
    public static int dpToPx(Context context, int value) {
        return (int) ((float) value * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * index is the step in 0..5; value is that step's label as an int.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(int index, int value);
    }
}
