/*
 * A horizontal slider that picks a whole number from 5 up to max. Dragging moves the thumb, and
 * the new value is reported through OnProgressChangedListener. onDraw sets minX and maxX from the
 * current width on every pass, and getNum and the thumb placement both depend on them. So a value
 * set by setFirstNum is not placed right away: it is marked as pending and turned into a thumb
 * position on the next draw. ACTION_DOWN decides whether a gesture drags at all, and later MOVE
 * and UP events act only while dragging is set.
 */
package com.fz.module.wordbook.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TestNumberSeekBar extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private int viewHeight;
    private int max = 60;
    private int thumbSize, tickWidth, tickHeight, smallTickHeight, trackStrokeWidth;
    /**
     * Pixel x positions shared by drawing and touch code: minX and maxX are the track ends set in
     * onDraw, and thumbX is the thumb centre, which touch events write and onDraw or getNum clamp.
     */
    private float maxX, minX, thumbX;
    /**
     * Current value, never below 5 once set through setFirstNum or getNum.
     */
    private int progress = 5;
    private OnProgressChangedListener listener;
    private Paint trackPaint, thumbPaint, tickPaint, scalePaint, valuePaint;
    private RectF tickRect;
    /**
     * True only when the last ACTION_DOWN landed near the thumb; it also decides whether the view
     * keeps receiving the gesture.
     */
    private boolean dragging;
    /**
     * Starts true, so the thumb begins at minX; setFirstNum clears it so that onDraw places the
     * thumb for progress once.
     */
    private boolean firstNumApplied = true;

    private void init(Context context) {
        // When a redirect is registered and reports the call as supported, the redirect replaces
        // this body and the method returns at once.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17231, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Sizes are converted from dp to pixels once here, so every later geometry step works in
        // pixels.
        thumbSize = FZUtils.dpToPx(context, 14);
        viewHeight = FZUtils.dpToPx(context, 50);
        trackStrokeWidth = FZUtils.dpToPx(context, 2);
        tickWidth = FZUtils.dpToPx(context, 2);
        tickHeight = FZUtils.dpToPx(context, 7);
        smallTickHeight = FZUtils.dpToPx(context, 4);

        tickRect = new RectF();

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#F0F0F0"));
        trackPaint.setStrokeWidth(1.0f * trackStrokeWidth);
        trackPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor("#ACC2C2"));
        tickPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setColor(Color.parseColor("#2ACF6F"));
        thumbPaint.setAntiAlias(true);

        scalePaint = new Paint();
        scalePaint.setColor(Color.parseColor("#999999"));
        scalePaint.setAntiAlias(true);
        scalePaint.setTextSize(FZUtils.dpToPx(this.context, 10));

        valuePaint = new Paint();
        valuePaint.setColor(Color.parseColor("#2ACF6F"));
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(FZUtils.dpToPx(this.context, 14));
        valuePaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Turns thumbX into a value by scaling its offset along the track onto 5..max and truncating.
     * It also writes the clamped x back, so the thumb cannot be drawn past either end.
     */
    private int getNum() {
        if (thumbX > maxX) {
            thumbX = maxX;
        } else if (thumbX < minX) {
            thumbX = minX;
        }
        // Example: with a track span of 300 px, max 60 and the thumb 150 px from minX, 150*55/300
        // = 27.5, which truncates to 27, plus 5 gives 32.
        return (int) ((thumbX - minX) * (max - 5) / (maxX - minX) + 5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17232, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onDraw(canvas);

        int width = getMeasuredWidth();
        int paddingTop = FZUtils.dpToPx(context, 16);
        int scaleTextHeight = FZUtils.dpToPx(context, 14);

        // The track ends are kept 10dp in from each side so the thumb and end labels are not cut
        // off.
        maxX = width - FZUtils.dpToPx(context, 10);
        minX = FZUtils.dpToPx(context, 10);
        // The track line sits at the vertical centre of the thumb, below the top padding.
        float y = paddingTop + thumbSize / 2.0f + trackStrokeWidth / 2.0f;

        // 绘制主轨道（从最小值到最大值）
        canvas.drawLine(minX, y, maxX, y, trackPaint);

        // Tall ticks mark both ends of the track.
        tickRect.left = maxX - tickWidth / 2.0f;
        tickRect.right = maxX + tickWidth / 2.0f;
        tickRect.top = y - tickHeight / 2.0f;
        tickRect.bottom = y + tickHeight / 2.0f;
        canvas.drawRoundRect(tickRect, tickWidth / 2.0f, tickWidth / 2.0f, tickPaint);

        tickRect.left = minX - tickWidth / 2.0f;
        tickRect.right = minX + tickWidth / 2.0f;
        tickRect.top = y - tickHeight / 2.0f;
        tickRect.bottom = y + tickHeight / 2.0f;
        canvas.drawRoundRect(tickRect, tickWidth / 2.0f, tickWidth / 2.0f, tickPaint);

        // 绘制刻度线
        if (max > 5) {
            // Small ticks mark the values 10, 15 and so on, each one 5 units further along the
            // track's scale. The loop stops at count-1, so max 60 gives count 4 and ticks at 10,
            // 15 and 20.
            int count = max / 5;
            if (count > 4) count = 4; // 最多绘制3个中间刻度
            for (int i = 1; i < count; i++) {
                tickRect.left = minX + i * (maxX - minX) * 5.0f / (max - 5) - tickWidth / 2.0f;
                tickRect.right = minX + i * (maxX - minX) * 5.0f / (max - 5) + tickWidth / 2.0f;
                tickRect.top = y - smallTickHeight / 2.0f;
                tickRect.bottom = y + smallTickHeight / 2.0f;
                canvas.drawRoundRect(tickRect, tickWidth / 2.0f, tickWidth / 2.0f, tickPaint);
            }
            if (!firstNumApplied) {
                // Inverse of getNum. Example: progress 20, max 60 and span 300 give minX +
                // 15*300/55, about 81.8 px along the track.
                thumbX = minX + (progress - 5) * (maxX - minX) / (max - 5);
                firstNumApplied = true;
                // Snaps the thumb to the exact ends for the lowest and highest values, so no
                // rounding leaves it short of the end.
                if (progress == 5)
                    thumbX = minX;
                else if (progress == max)
                    thumbX = maxX;
            }
        }

        // 滑块不低于轨道起点
        if (thumbX < minX) {
            thumbX = minX;
        }

        // 绘制滑块外圈（带透明度）
        thumbPaint.setAlpha(25);  // 10% 透明度
        // A halo 6dp wider than the thumb is drawn first, so the solid thumb covers its centre.
        canvas.drawCircle(thumbX, y, (thumbSize + FZUtils.dpToPx(context, 6)) / 2.0f, thumbPaint);

        // 绘制滑块本体（不透明）
        thumbPaint.setAlpha(255);
        canvas.drawCircle(thumbX, y, thumbSize / 2.0f, thumbPaint);
        // The value is drawn centred under the thumb, 22dp below the track line.
        canvas.drawText(String.valueOf(progress), thumbX - valuePaint.measureText(String.valueOf(progress)) / 2.0f, y + FZUtils.dpToPx(context, 22), valuePaint);

        // 绘制左右标尺
        String label5 = String.valueOf(5);
        float labelWidth5 = scalePaint.measureText(label5);
        // End labels sit at a fixed baseline above the track, centred on each end.
        canvas.drawText(label5, minX - labelWidth5 / 2.0f, scaleTextHeight, scalePaint);

        String labelMax = String.valueOf(max);
        float labelWidthMax = scalePaint.measureText(labelMax);
        canvas.drawText(labelMax, maxX - labelWidthMax / 2.0f, scaleTextHeight, scalePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 17233, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the height is forced, to exactly 50dp; the width comes from the parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 17234, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Each MOVE and UP turns the finger's x into a value through getNum and notifies the
        // listener.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 扩大可点击区域
                dragging = event.getX() > thumbX - thumbSize * 2 && event.getX() < thumbX + thumbSize * 2;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    thumbX = event.getX();
                    progress =  getNum();
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                }
                // Stops a parent such as a scroll container from taking over the gesture once the
                // finger moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    thumbX = event.getX();
                    progress = getNum();
                    if (listener != null) {
                        listener.onProgressChanged(progress);
                    }
                }
                // Lets the parent intercept touches again after the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false on ACTION_DOWN means this view gets no more events from that gesture.
        return dragging;
    }

    public void setFirstNum(int progress) {
        if (PatchProxy.proxy(new Object[]{progress}, this, changeQuickRedirect, false, 17236, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Values below 5 are raised to 5; values above max are not limited here.
        this.progress = progress < 5 ? 5 : progress;
        // The thumb is positioned on the next draw, when the track width is known.
        firstNumApplied = false;
        invalidate();
    }

    public void setMax(int max) {
        if (PatchProxy.proxy(new Object[]{max}, this, changeQuickRedirect, false, 17235, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The tick layout and the getNum scale read max on the next draw. When max is 5 or less,
        // no middle ticks are drawn and no pending setFirstNum value is placed.
        this.max = (max);
        invalidate();
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }

    public TestNumberSeekBar(Context context) {
        super(context);
        init(context);
    }

    public TestNumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TestNumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
