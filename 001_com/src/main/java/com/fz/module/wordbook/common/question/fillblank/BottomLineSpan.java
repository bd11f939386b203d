/*
 * A text span that draws one fill-in blank in place of its characters. Unanswered blanks get a
 * plain underline at least minWidth wide. Answered (highlight) blanks get a gradient rounded box
 * with the word centred in it, plus an underline under the box. getSize measures the text and
 * stores textWidth, minWidth and spanWidth, which draw then reuses. The span must be measured
 * before it is drawn. The start and end it carries are offsets into the string the caller builds,
 * used only to attach the span.
 */
package com.fz.module.wordbook.common.question.fillblank;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BottomLineSpan extends ReplacementSpan {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Reused for each underline and reset at the start of every draw.
     */
    private Path path;

    private Paint linePaint;

    private int color;

    private Paint textPaint;

    /**
     * One dp; used as the left inset of the underline and as extra width in getSize.
     */
    private int lineWidth;

    /**
     * Offset of the blank in the built string; the getSize and draw parameters of the same name
     * hide these fields.
     */
    private int start;

    private int end;

    private boolean highlight;

    private int bottomGap;

    private int textWidth;

    /**
     * Grows in getSize and never shrinks: once a wide text has set it to textWidth + minGap, later
     * shorter texts keep the larger width.
     */
    private int minWidth;

    private int minGap;

    private Context context;

    private RectF rect;

    private int leftPad;

    private int rightPad;

    /**
     * Extra width added to spanWidth that lies outside the highlight box and its underline,
     * leaving a gap after the box.
     */
    private int trailing;

    /**
     * Width of a highlighted blank: text width plus trailing plus both paddings, set in getSize.
     */
    private int spanWidth;

    private int rectHeight;

    /**
     * Sets up only the underline paint and gaps; textPaint, paddings and rectHeight stay unset.
     * The caller uses this form for blanks that are not highlighted.
     */
    public BottomLineSpan(Context context, boolean highlight, int start, int end, @ColorInt int textColor) {
        this.color = textColor;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#333333"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dp2px(context, 1));
        linePaint.setAntiAlias(true);
        minGap = FZUtils.dp2px(context, 10);
        bottomGap = FZUtils.dp2px(context, 5);
        lineWidth = FZUtils.dp2px(context, 1);
        this.highlight = highlight;
        this.start = start;
        this.end = end;
        path = new Path();
        this.context = context;
        rect = new RectF();
    }

    /**
     * The only constructor that creates textPaint and sets leftPad, rightPad and rectHeight, which
     * the highlight paths of getSize and draw read.
     */
    public BottomLineSpan(Context context, boolean highlight, int start, int end, @ColorInt int textColor, int trailing) {
        this.color = textColor;
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#333333"));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(FZUtils.dp2px(context, 1));
        linePaint.setAntiAlias(true);
        minGap = FZUtils.dp2px(context, 10);
        bottomGap = FZUtils.dp2px(context, 5);
        lineWidth = FZUtils.dp2px(context, 1);
        this.highlight = highlight;
        this.start = start;
        this.end = end;
        path = new Path();
        this.trailing = trailing;
        leftPad = FZUtils.dp2px(context, 10);
        rightPad = FZUtils.dp2px(context, 10);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.context = context;
        rect = new RectF();
        rectHeight = FZUtils.dp2px(context, 28);
    }

    public void setMinWidth(int width) {
        this.minWidth = width;
    }

    public int getStart() {
        return start;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 17127, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        textWidth = (int) paint.measureText(text, start, end);
        // the blank is always at least minGap wider than its text
        if (textWidth > minWidth - minGap || minWidth == 0) {
            minWidth = textWidth + minGap;
        }
        if (highlight) {
            // Matches the highlight text size to the layout's paint, so the measurement and the
            // drawn text agree.
            textPaint.setTextSize(paint.getTextSize());
            spanWidth = (int) textPaint.measureText(text, start, end) + trailing + leftPad + rightPad;
        }
        if (highlight) {
            float strokeWidth = paint.getStrokeWidth();
            // Example with highlight: 50px text, trailing 10 and pads 10 each gives spanWidth 80;
            // the result is 80 + stroke + 1.
            return (int) (spanWidth + strokeWidth + lineWidth);
        }
        return minWidth + lineWidth * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 17129, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Path is reset before each draw, so it holds only the current segment.
        path.reset();
        // The underline starts one lineWidth to the right of x, on the descent line below the
        // baseline.
        path.moveTo(x + lineWidth, y + fontMetricsInt.descent);
        if (highlight) {
            paint.setColor(color);
            float strokeWidth = paint.getStrokeWidth();
            // The box sits bottomGap above the descent line and is rectHeight tall; its right edge
            // leaves out trailing.
            rect.bottom = y + fontMetricsInt.descent - bottomGap;
            rect.top = rect.bottom - rectHeight;
            rect.left = x + strokeWidth + (0.5f);
            rect.right = x + spanWidth + strokeWidth + (0.5f) - trailing;
            drawHighlight(canvas, paint, rect);
            drawSequenceText(canvas, text, start, end, x, rect);
            // With rect.left = x + stroke + 0.5, this reduces to x + spanWidth - trailing +
            // lineWidth, so the underline runs about as far as the box does.
            path.lineTo(x + (spanWidth + x + strokeWidth + (0.5f) - trailing - rect.left) + lineWidth, y + fontMetricsInt.descent);
        } else {
            // An unanswered blank is underlined for minWidth, not for the width of its own text.
            path.lineTo(x + lineWidth + minWidth, y + fontMetricsInt.descent);
        }
        canvas.drawPath(path, linePaint);
    }

    public int getEnd() {
        return end;
    }

    private void drawHighlight(Canvas canvas, Paint paint, RectF rect) {
        if (PatchProxy.proxy(new Object[]{canvas, paint, rect}, this, changeQuickRedirect, false, 17128, new Class[]{Canvas.class, Paint.class, RectF.class}, Void.TYPE).isSupported) {
            return;
        }
        // Works on a copy 2dp taller at the top, so the caller's rect, which the text centring
        // uses, stays as it was.
        rect = new RectF(rect.left, rect.top - FZUtils.dp2px(context, 2), rect.right, rect.bottom);
        LinearGradient linearGradient = new LinearGradient(rect.left, 0, rect.right, 0, Color.parseColor("#2CD3D7"), Color.parseColor("#2ACF6F"), Shader.TileMode.REPEAT);
        // The shader is set on the paint that was passed in, and the box fill uses it.
        paint.setShader(linearGradient);
        canvas.drawRoundRect(rect, FZUtils.dp2px(context, 4), FZUtils.dp2px(context, 4), paint);
    }

    private void drawSequenceText(Canvas canvas, CharSequence text, int start, int end, float x, RectF rect) {
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), rect}, this, changeQuickRedirect, false, 17130, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, RectF.class}, Void.TYPE).isSupported) {
            return;
        }
        Paint.FontMetricsInt fontMetricsInt = textPaint.getFontMetricsInt();
        // textPaint is centre-aligned, so x is the horizontal middle of the box.
        float newX = (rect.right - rect.left) / 2 + x;
        float newY1 = rect.bottom - (rect.bottom - rect.top) / 2;
        // baseline that centers the text vertically in the rect
        float newY2 = newY1 + (fontMetricsInt.descent - fontMetricsInt.ascent) / 2.0f - fontMetricsInt.descent;
        canvas.drawText(text.subSequence(start, end).toString(), newX, newY2 - FZUtils.dp2px(context, 1), textPaint);
    }
}
