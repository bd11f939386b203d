/*
 * Builds a Drawable that paints a rounded rectangle or a circle, filled with one color or a
 * horizontal gradient, with a blurred and offset shadow behind it. applyShadow fills a Builder,
 * whose build passes the settings to the private constructor, then puts the target View on a
 * software layer and sets the drawable as its background. setBounds must run before draw, because
 * it computes the inset rectangle that draw uses for both the shadow pass and the fill pass.
 * Shape, colors, corner radius and shadow settings are fixed once built, and setAlpha and
 * setColorFilter change only the shadow paint.
 */
package com.fz.module.lightlesson.common.ui;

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

import androidx.core.view.ViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 生成自定义形状为圆角或者圆形的阴影
 */

public class ShadowDrawable extends Drawable {
    /**
     * Redirect read by each PatchProxy.proxy call in this class; when a call reports isSupported,
     * the method returns at once (or returns the proxy's result) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * displayType becomes the shape (1 for a rounded rectangle, anything else a circle),
     * selectColor the single fill color, corner the corner radius, shadowSize the blur radius, and
     * dx, dy the shadow offset.
     */
    public static void applyShadow(View target, int displayType, int selectColor,
                                   int corner, int shadowColor, int shadowSize, int dx, int dy) {
        if (PatchProxy.proxy(new Object[]{target, displayType, selectColor, corner, shadowColor,
                shadowSize, dx, dy}, null, changeQuickRedirect, true, 7578, new Class[]{View.class, int.class,
                int.class, int.class, int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ShadowDrawable shadowDrawable = new Builder()
                .setShape(displayType)
                .setSingleColor(selectColor)
                .setRadius(corner)
                .setColor(shadowColor)
                .setBlur(shadowSize)
                .setDx(dx)
                .setDy(dy)
                .build();

        // View需要关闭硬件加速
        target.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // As the background, the drawable is sized by the View through setBounds, which places the
        // shape inside the shadow margin.
        ViewCompat.setBackground(target, shadowDrawable);
    }

    private int shape;                      //形状,1为圆角矩形,其他为圆形
    private int cornerRadius;               //圆角半径
    /**
     * One entry gives a solid fill and two or more a gradient; when null, draw leaves fillPaint as
     * it was.
     */
    private int[] colors;
    private Paint shadowPaint;              //阴影画笔
    private Paint fillPaint;                //填充颜色画笔
    private int shadowRadius;               //阴影模糊半径
    private int shadowDx;                   //阴影x轴偏移
    private int shadowDy;                   //阴影y轴偏移

    /**
     * Derived in setBounds: the drawable bounds shrunk by shadowRadius on every side and shifted
     * by (-shadowDx, -shadowDy), so the offset, blurred shadow still fits inside the bounds.
     */
    private RectF bounds;                   //用于绘制的矩形


    private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
        this.shape = shape;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        // The shadow paint itself is transparent, so what shows from it is the shadow layer it
        // casts.
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        //阴影效果是通过底层图形被包裹，间接形成的阴影效果。
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7572, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The fill paint is set up on every draw, and with more than one color a new
        // LinearGradient is made each time.
        if (colors != null) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                // Both points share one y, so the gradient runs horizontally from bounds.left to
                // bounds.right, with colors spaced evenly (null positions) and the end colors
                // clamped beyond.
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }

        // 形状1为圆角矩形
        if (shape == 1) {
            // The shadow pass goes first so that the fill, with the same geometry, is drawn on top
            // of it.
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, shadowPaint);
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        } else {
            // The circle is centred in the inset rectangle with a radius of half its shorter side;
            // a 164 x 64 rectangle gives a radius of 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2, fillPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 7573, new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the shadow paint takes the alpha; the fill paint keeps its own.
        shadowPaint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (PatchProxy.proxy(new Object[]{colorFilter}, this, changeQuickRedirect, false, 7574, new Class[]{ColorFilter.class}, Void.TYPE).isSupported) {
            return;
        }
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, false, 7571, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.setBounds(left, top, right, bottom);
        // Example: bounds (0, 0, 200, 100) with shadowRadius 18, shadowDx 0 and shadowDy 4 give
        // (18, 14, 182, 78); the shadow, moved down by 4 and blurred by 18, then spans y from 0 to
        // 100 and x from 0 to 200.
        bounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }

    @Override
    public int getOpacity() {
        // Translucent because the shadow and the area around a rounded or circular shape leave
        // pixels partly or fully transparent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Collects the settings and hands them to the private constructor in build; each setter
     * returns the Builder so calls can be chained.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int shape;                      //形状,圆角矩形还是圆形
        private int radius;                     //圆角半径
        private int color;                      //阴影颜色
        private int blur;                        //阴影模糊程度
        private int dx;                         //阴影在x轴的偏移
        private int dy;                         //阴影在y轴的偏移
        private int[] colors;

        /**
         * Defaults: rounded rectangle, corner radius 12, no offset, blur 18, a transparent single
         * fill color and the parsed default shadow color.
         */
        public Builder() {
            this.shape = 1;
            this.radius = 12;
            this.dx = 0;
            this.dy = 0;
            this.color = Color.parseColor("#4d000000");
            this.blur = 18;
            colors = new int[1];
            colors[0] = Color.TRANSPARENT;
        }

        /**
         * 设置填充颜色
         */
        public Builder setSingleColor(int single) {
            // Overwrites the one entry of a one-element array, so a drawable from this Builder
            // always has exactly one fill color and draw takes the solid-fill path.
            this.colors[0] = single;
            return this;
        }


        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }


        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setBlur(int blur) {
            this.blur = blur;
            return this;
        }

        public Builder setShape(int shape) {
            this.shape = shape;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * 生成阴影Drawable
         */
        public ShadowDrawable build() {
            // When the proxy handles the call, its result is returned in place of a newly built
            // drawable.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 7580, new Class[]{}, ShadowDrawable.class);
            if (result.isSupported) {
                return (ShadowDrawable) result.result;
            }
            return new ShadowDrawable(shape, colors, radius, color, blur, dx, dy);
        }

    }
}
