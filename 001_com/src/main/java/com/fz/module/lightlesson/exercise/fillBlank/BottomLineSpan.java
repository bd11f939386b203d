/*
 * Replaces a run of text with a drawn blank. Unboxed spans draw a single underline whose length
 * grows to fit the text, and boxed spans draw a rounded box with the text centred in it and an
 * underline beneath. getSize measures the text and stores measuredWidth, width and blankWidth, and
 * draw reads those fields, so the layout relies on getSize running before draw. Boxed spans need
 * the eight-argument constructor, the only one that sets textPaint, the inner paddings and the box
 * offsets.
 */
package com.fz.module.lightlesson.exercise.fillBlank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BottomLineSpan extends ReplacementSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Path underlinePath;
    private int width; //整条线的宽度，包含下划线前后的空白部分(startPadding)
    private int color;
    private Paint linePaint;
    private int startPadding;
    private int verticalOffset;
    private int lineOffset;
    private int lineGap;
    private boolean boxed;
    private int index;
    private int position;
    /**
     * Box width computed in getSize for boxed spans only: the textPaint width of the text plus
     * rightPadding plus both inner paddings.
     */
    private int blankWidth;
    private Paint textPaint;
    private int paintColor;
    private int measuredWidth;  //文字实际宽度，不包含下划线前后的空白部分(startPadding)
    private int rightPadding; //右侧留白宽度，不画方框和下划线

    private int boxColor = Color.parseColor("#F1F1F1");
    private int innerPaddingLeft;
    private int innerPaddingRight;
    private int topOffset;
    private int bottomOffset;

    /**
     * Sets up only the underline paint and spacing, so textPaint, rightPadding, the inner paddings
     * and the box offsets keep their defaults; this form suits unboxed spans.
     */
    public BottomLineSpan(Context context, boolean boxed, int index, int position, int color) {
        this.color = color;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFD8D8D8"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dpToPx(context, 2));
        linePaint.setAntiAlias(true);
        startPadding = FZUtils.dpToPx(context, 10);
        verticalOffset = FZUtils.dpToPx(context, 5);
        lineOffset = FZUtils.dpToPx(context, 1);
        lineGap = FZUtils.dpToPx(context, 6);
        this.boxed = boxed;
        this.index = index;
        this.position = position;
        underlinePath = new Path();
    }

    public BottomLineSpan(Context context, boolean boxed, int index, int position, int color, int textSize, int textColor, int rightPadding) {
        this.color = color;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#FFD8D8D8"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dpToPx(context, 2));
        linePaint.setAntiAlias(true);
        startPadding = FZUtils.dpToPx(context, 10);
        verticalOffset = FZUtils.dpToPx(context, 5);
        lineOffset = FZUtils.dpToPx(context, 1);
        lineGap = FZUtils.dpToPx(context, 6);
        this.boxed = boxed;
        this.index = index;
        this.position = position;
        underlinePath = new Path();
        this.paintColor = color;
        this.rightPadding = rightPadding;

        innerPaddingLeft = FZUtils.dpToPx(context, 10);
        innerPaddingRight = FZUtils.dpToPx(context, 10);
        topOffset = FZUtils.dpToPx(context, 24);
        bottomOffset = FZUtils.dpToPx(context, 24);


        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(paintColor);
        textPaint.setAntiAlias(true);
        // Centre alignment makes the x given to drawText the midpoint of the text, which is what
        // drawUnderlineText passes.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the underline width, startPadding included; getSize widens it when the text is longer,
     * and a width of 0 makes it take the text width plus startPadding.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // When PatchProxy reports the call as supported, its result stands in for the body below;
        // the same check opens every proxied method here.
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 8672, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // The path is reused on every draw, so without the reset each draw would add another
        // segment to the old ones.
        underlinePath.reset();
        if (boxed) {
            paint.setColor(color);


            RectF boxRect = computeBoxRect(x, y, paint);
            float strokeWidth = paint.getStrokeWidth();
            // Same right edge as the box from computeBoxRect, so the underline ends where the box
            // ends and the rightPadding strip stays bare.
            float rightX = x + blankWidth + strokeWidth + 0.5f - rightPadding; //rightPadding空格弃用下划线

            drawBox(canvas, paint, boxRect);
            drawUnderlineText(canvas, text, start, end, x, y, boxRect);
            //划线
            underlinePath.moveTo(x + lineOffset, y + verticalOffset + lineGap);
            underlinePath.lineTo(x + (rightX - (x + strokeWidth + 0.5f)) + lineOffset, y + verticalOffset + lineGap);
            canvas.drawPath(underlinePath, linePaint);
        } else {
            // The underline sits verticalOffset + lineGap (11 dp) below the baseline and runs
            // width pixels.
            underlinePath.moveTo(x + lineOffset, y + verticalOffset + lineGap);
            underlinePath.lineTo(x + lineOffset + width, y + verticalOffset + lineGap);
            canvas.drawPath(underlinePath, linePaint);
        }

    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 8669, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Measured with the span's own paint, unlike the box width, which uses textPaint.
        this.measuredWidth = (int) paint.measureText(text, start, end);
        // With width 100, startPadding 30 and text 80 wide, 80 > 70, so width becomes 110; a width
        // still at 0 is always replaced this way.
        if (measuredWidth > width - startPadding || width == 0) {
            //文字的实际宽度大于下划线宽度的时候，更新下划线的宽度
            width = measuredWidth + startPadding;
        }

        if (boxed) {
            float wordWidth = textPaint.measureText(text, start, end);
            blankWidth = (int) wordWidth + rightPadding + innerPaddingLeft + innerPaddingRight;
        }

        // fm is never changed, so the span leaves the line height as it is.
        if (boxed) {
            paint.getFontMetricsInt();
            float strokeWidth = paint.getStrokeWidth();
            return (int) (blankWidth + strokeWidth + lineOffset);
        } else {
            // lineOffset is added on both sides because the underline starts lineOffset past x.
            return width + lineOffset * 2;
        }
    }

    public int getPosition() {
        return position;
    }

    /**
     * Left and right are pushed in by the stroke width plus half a pixel; top is the text top
     * moved down by topOffset and bottom the descent moved up by bottomOffset, both from the
     * span's paint metrics.
     */
    private RectF computeBoxRect(float x, int y,  Paint paint) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(x), new Integer(y), paint}, this, changeQuickRedirect, false, 8670, new Class[]{Float.TYPE, Integer.TYPE, Paint.class}, RectF.class);
        if (result.isSupported) {
            return (RectF) result.result;
        }
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        float strokeWidth = paint.getStrokeWidth();
        strokeWidth += 0.5f;
        float left = x + strokeWidth;
        int top = y + metrics.ascent + topOffset;
        float right = x + blankWidth + strokeWidth - rightPadding ;
        int bottom = y + metrics.descent - bottomOffset;
        return new RectF(left, top, right, bottom);

    }


    /**
     * Changes the colour and anti-aliasing of the paint passed in, so later use of that paint sees
     * the box colour; corners have a 20 px radius.
     */
    private void drawBox(Canvas canvas, Paint paint, RectF boxRect) {
        if (PatchProxy.proxy(new Object[]{canvas, paint, boxRect}, this, changeQuickRedirect, false, 8671, new Class[]{Canvas.class, Paint.class, RectF.class}, Void.TYPE).isSupported) {
            return;
        }
        paint.setColor(boxColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(boxRect, 20, 20, paint);
    }


    /**
     * Puts the text in the middle of the box: with ascent -30, descent 8 and a box centre at y
     * 100, the baseline is 100 + 19 - 8 = 111, so the glyphs straddle the centre line.
     */
    private void drawUnderlineText(Canvas canvas, CharSequence text, int start, int end, float left, int y, RectF boxRect) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(left), new Integer(y), boxRect}, this, changeQuickRedirect, false, 8673, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, RectF.class}, Void.TYPE).isSupported) {
            return;
        }
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        float centerX = left + (boxRect.right - boxRect.left) / 2;
        float centerY = boxRect.bottom -  (boxRect.bottom - boxRect.top) / 2;
        float baseLineY = centerY + (fm.descent - fm.ascent) / 2.0f - fm.descent;
        canvas.drawText(text.subSequence(start, end).toString(), centerX, baseLineY, textPaint);
    }
}
