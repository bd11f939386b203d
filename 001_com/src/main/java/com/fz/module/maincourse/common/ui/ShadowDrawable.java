/*
 * Draws a rounded rectangle or a circle, filled with one color or a left-to-right gradient, with a
 * soft shadow behind it. The shadow comes from a transparent paint with a shadow layer, drawn
 * before the fill. setBounds shrinks the shape by the shadow radius and shifts it against the
 * offset, so that the blurred, offset shadow still fits inside the drawable's bounds. The Builder
 * holds defaults and settings, and applyShadow installs the result as a view background after
 * switching the view to a software layer, which the shadow layer needs to render.
 */
package com.fz.module.maincourse.common.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    private Paint shadowPaint;
    private Paint fillPaint;
    private int shape;
    private RectF bounds;
    private int shadowRadius;
    private int dx;
    private int dy;
    private int cornerRadius;
    private int[] colors;

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The fill is set on every draw: a single color gives a solid fill, and several colors
        // give a horizontal gradient across the shape. A null array leaves the fill paint's
        // default.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        // shape 1 draws a rounded rectangle, anything else a circle
        if (shape == 1) {
            // The shadow is drawn before the fill so that the fill covers it where they overlap.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The circle is centred in the shape's box, with a radius of half its shorter side.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the shadow paint takes the alpha; the fill is unaffected.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // As with alpha, the filter applies to the shadow only.
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.dx = dx;
        this.dy = dy;

        shadowPaint  = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        // The paint color is transparent, so only the blurred shadow layer, offset by dx and dy,
        // shows.
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // For bounds 0,0,200,100 with shadow radius 18, dx 0 and dy 6, the shape becomes
        // 18,12,182,76. It is shifted up by dy so that the downward shadow stays inside. draw
        // relies on this having run.
        bounds = new RectF(left + shadowRadius - dx, top + shadowRadius - dy,
                right - shadowRadius - dx, bottom - shadowRadius - dy);
    }

    /**
     * The shape has no setter and the constructor is private, so every drawable built this way is
     * a rounded rectangle.
     */
    public static class Builder {
        private int shape = 1;
        private int[] colors;
        private int cornerRadius = 12;
        private int shadowColor = Color.parseColor("#4d000000");
        private int shadowRadius = 18;
        private int dx = 0;
        private int dy = 0;

        public Builder() {
            dx = 0;
            dy = 0;
            // The default single transparent color leaves only the shadow visible unless setColors
            // is called.
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public ShadowDrawable build() {
            return new ShadowDrawable(shape, colors, cornerRadius, shadowColor, shadowRadius, dx, dy);
        }
    }

    public static void applyShadow(View view, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int dx, int dy) {
        ShadowDrawable shadowDrawable = new Builder()
                .setColors(colors)
                .setCornerRadius(cornerRadius)
                .setShadowColor(shadowColor)
                .setShadowRadius(shadowRadius)
                .setDx(dx)
                .setDy(dy)
                .build();

        // Software rendering is set before the background so that the shadow layer is drawn.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view, shadowDrawable);
    }
}
