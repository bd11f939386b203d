/*
 * Replacement span that draws its text in a horizontal color gradient, or in one solid color,
 * inside horizontal padding with an optional leading bitmap, and strokes a gradient pill outline
 * around it. getSize measures the text and stores textWidth and totalWidth. draw reads those
 * values, so it relies on the layout having measured the span first.
 */
package com.fz.module.customlearn.common.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import com.fz.lib.utils.FZUtils;

/**
 * <p>
 *     线性渐变文字效果
 *  </p>
 */
public class LinearGradientFontSpan extends ReplacementSpan {
    private int startColor;
    private int endColor;
    private Context context;
    private int textWidth;
    private int totalWidth;
    /**
     * Zero selects the gradient in draw; any other value paints the text in that single color.
     */
    private int textColor;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The icon and the outline are drawn only while this is false.
     */
    private boolean showBorder;

    private Bitmap icon;
    private int iconPadding;
    private int iconOffsetY;
    private int paddingHorizontal;

    private int borderWidth;

    public LinearGradientFontSpan(Context context, int startColor, int endColor) {
        super();
        this.startColor = startColor;
        this.endColor = endColor;
        this.context = context;
        iconOffsetY = FZUtils.dpToPx(context, 6);
        paddingHorizontal = FZUtils.dpToPx(context, 20);
        borderWidth = FZUtils.dpToPx(this.context, 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (textColor == 0) {
            // The gradient runs over textWidth pixels, starting just after the left padding.
            LinearGradient lg = new LinearGradient(x + paddingHorizontal, 0, x + paddingHorizontal + textWidth, 0, startColor, endColor, Shader.TileMode.REPEAT);
            paint.setShader(lg);
        } else {
            paint.setColor(textColor);
        }

        float x1 = x + paddingHorizontal;
        if (icon != null) {
            x1 = x1 + (icon.getWidth() + iconPadding);
        }
        canvas.drawText(text, start, end, x1, y, paint);

        if (!showBorder) {
            if (icon != null) {
                canvas.drawBitmap(icon, x + paddingHorizontal, iconOffsetY, paint);
            }

            // Inset by half the stroke so the line stays within totalWidth. The rectangle reaches
            // iconOffsetY above and below, and a corner radius of half its height turns the ends
            // into semicircles.
            RectF rect = new RectF(x + borderWidth / 2.0f, -iconOffsetY + borderWidth / 2.0f, x + totalWidth - borderWidth / 2.0f, iconOffsetY + bottom - borderWidth / 2.0f);
            float height = rect.bottom - rect.top;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setShader(new LinearGradient(x - borderWidth / 2.0f, 0, x + totalWidth + borderWidth / 2.0f, 0,
                    startColor, endColor, Shader.TileMode.REPEAT));
            canvas.drawRoundRect(rect, height / 2, height / 2, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        textWidth = (int) paint.measureText(text, start, end); // 文字宽度
        // Example: 100px of text with 20dp padding at density 2 (40px) gives 100 + 80 = 180px,
        // plus the icon width and iconPadding when an icon is set.
        totalWidth = textWidth + 2 * paddingHorizontal; // 包括icon、文字以及内部padding
        if (icon != null) {
            totalWidth += (icon.getWidth() + iconPadding);
        }
        return totalWidth;
    }
}
