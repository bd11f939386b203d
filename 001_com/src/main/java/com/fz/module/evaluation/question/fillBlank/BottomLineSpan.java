/*
 * Draws a fill-in blank inside spanned text, in place of the characters it covers. Unhighlighted,
 * it takes the text width plus padding, at least minWidth, and draws only an underline with
 * linePaint. Highlighted, it draws a rounded box coloured by the answered and correct flags, with
 * the covered text centred in it using textPaint, and an underline below the box. getSize sets
 * minWidth and contentWidth, which draw then reads, so draw relies on the span having been
 * measured first.
 */
package com.fz.module.evaluation.question.fillBlank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.fz.lib.utils.FZUtils;

public class BottomLineSpan extends ReplacementSpan {
    private int minWidth;
    private int textWidth;
    private int horizontalPadding;
    private int verticalOffset;
    private int extraSpace;
    private Paint linePaint;
    private Path path;
    private int blankCount;
    private int blankIndex;
    private boolean highlighted;
    private int bottomOffset;
    private int gap;
    private int leftPadding;
    private int rightPadding;
    private int ascentOffset;
    private int descentOffset;
    private Paint textPaint;
    private int textColor;
    private Context context;
    private int contentWidth;
    private boolean answered;
    private boolean correct;

    /**
     * Leaves textPaint, gap and the padding and ascent/descent offsets unset, so it suits only
     * spans created with highlighted false.
     */
    public BottomLineSpan(Context context, boolean highlighted, int span, int verticalGap, int color) {
        this.textColor = color;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#555555"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dp2px(context, 2));
        linePaint.setAntiAlias(true);
        horizontalPadding = FZUtils.dp2px(context, 10);
        verticalOffset = FZUtils.dp2px(context, 5);
        extraSpace = FZUtils.dp2px(context, 1);
        bottomOffset = FZUtils.dp2px(context, 6);
        this.highlighted = highlighted;
        this.blankIndex = span;
        this.blankCount = verticalGap;
        path = new Path();
        this.context = context;
    }

    /**
     * Stores the span and verticalGap arguments as blankIndex and blankCount. fontSize is used as
     * the textPaint size in pixels as given, while the paddings are converted from dp.
     */
    public BottomLineSpan(Context context,
                          boolean highlighted, int span, int verticalGap, int color,
                          int fontSize, int gap, boolean correct, boolean answered) {
        this.textColor = color;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#555555"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dp2px(context, 2));
        linePaint.setAntiAlias(true);
        horizontalPadding = FZUtils.dp2px(context, 10);
        verticalOffset = FZUtils.dp2px(context, 5);
        extraSpace = FZUtils.dp2px(context, 1);
        bottomOffset = FZUtils.dp2px(context, 6);
        this.highlighted = highlighted;
        this.blankIndex = span;
        this.blankCount = verticalGap;
        path = new Path();
        this.gap = gap;
        leftPadding = FZUtils.dp2px(context, 10);
        rightPadding = FZUtils.dp2px(context, 10);
        ascentOffset = FZUtils.dp2px(context, 24);
        descentOffset = FZUtils.dp2px(context, 24);
        textPaint = new Paint();
        textPaint.setTextSize(fontSize);
        textPaint.setColor(color);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.context = context;
        this.answered = answered;
        this.correct = correct;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getBlankIndex() {
        return blankIndex;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        path.reset();
        if (highlighted) {
            paint.setColor(textColor);
            RectF bounds = computeBounds(x, y, paint);
            // startX and horizontalGap differ by contentWidth minus gap, so the underline drawn
            // below has that length and spans the box width.
            float startX = x + paint.getStrokeWidth() + 0.5f;//左上方
            float horizontalGap = startX + contentWidth - gap;//右上方

            drawBackground(canvas, paint, bounds);
            drawText(canvas, text, start, end, x, y, bounds);
            // path is reset at the start of each draw, so it holds only this draw's segment.
            path.moveTo(x + extraSpace, y + verticalOffset + bottomOffset);
            path.lineTo(x + extraSpace + (horizontalGap - startX), y + verticalOffset + bottomOffset);
        } else {
            path.moveTo(x + extraSpace, y + verticalOffset + bottomOffset);
            path.lineTo(x + extraSpace + minWidth, y + verticalOffset + bottomOffset);
        }
        canvas.drawPath(path, linePaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end);
        // Grows minWidth when the text plus horizontalPadding no longer fits, or when it is still
        // zero; it never shrinks here. At 2 px per dp the padding is 20, so with minWidth 0 and
        // text 40 px wide, minWidth becomes 60 and the size is 60 + 2 × 2 = 64. After
        // setMinWidth(200), the same text keeps 200 and the size is 204.
        if (textWidth > minWidth - horizontalPadding || minWidth == 0) {
            minWidth = textWidth + horizontalPadding;
        }
        if (highlighted) {
            // Measured with textPaint's font size rather than the layout paint's, because the
            // highlighted text is drawn with textPaint; the highlighted width then ignores
            // minWidth.
            contentWidth = (int) textPaint.measureText(text, start, end) + gap + leftPadding + rightPadding;
        }
        if (highlighted) {
            paint.getFontMetricsInt();
            float stroke = paint.getStrokeWidth();
            return (int) (contentWidth + stroke + extraSpace);
        }
        return minWidth + extraSpace * 2;
    }

    public int getBlankCount() {
        return blankCount;
    }

    private RectF computeBounds(float x, int y, Paint paint) {
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        float stroke = paint.getStrokeWidth();
        float left = x + stroke + 0.5f;
        float right = x + contentWidth + stroke + 0.5f - gap;
        // ascent is negative, so the box top lies ascentOffset below the font's top and the bottom
        // lies descentOffset above its bottom, making the box 48dp shorter than the font height.
        int top = y + metricsInt.ascent + ascentOffset;
        int bottom = y + metricsInt.descent - descentOffset;
        return new RectF(left, top, right, bottom);
    }

    private void drawBackground(Canvas canvas, Paint paint, RectF bounds) {
        int fillColor = Color.parseColor("#D9E1E1");
        int circleColor = Color.WHITE;
        // Unanswered spans keep the default colours; the correct flag matters only once answered
        // is true.
        if (answered) {
            fillColor = Color.parseColor(correct ? "#32BF4B" : "#E54E4E");
            circleColor = Color.parseColor(correct ? "#54D76B" : "#F06B6B");
        }
        paint.setColor(fillColor);
        paint.setAntiAlias(true);
        canvas.drawRoundRect(bounds, FZUtils.dp2px(context, 4), FZUtils.dp2px(context, 4), paint);

        // Drawn on top of the fill with its top lowered by 2dp. Only a 2dp strip of the fill colour
        // shows above it.
        RectF circleBounds = new RectF(bounds.left,
                bounds.top + FZUtils.dp2px(context, 2),
                bounds.right,
                bounds.bottom);

        paint.setColor(circleColor);
        canvas.drawRoundRect(circleBounds, FZUtils.dp2px(context, 4), FZUtils.dp2px(context, 4), paint);
    }

    private void drawText(Canvas canvas, CharSequence text, int start, int end, float x, int y, RectF bounds) {
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // 中心点坐标
        float centerWidth = x + ((bounds.right - bounds.left) / 2);
        float centerHeight = bounds.bottom - ((bounds.bottom - bounds.top) / 2);
        // 文本基线
        float baseline = centerHeight + ((fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0f) - fontMetricsInt.descent;
        canvas.drawText(text.subSequence(start, end).toString(), centerWidth,
                baseline - FZUtils.dp2px(context, 1), textPaint);
    }
}
