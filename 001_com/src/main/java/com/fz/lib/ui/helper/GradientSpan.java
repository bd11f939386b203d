/*
 * Draws the whole text of a TextView as a replacement span: the glyphs get a left-to-right
 * gradient (or one solid color), and unless hidden, a pill-shaped gradient outline and an optional
 * bitmap icon are drawn around them. Builder gathers the settings, build creates the span, and
 * apply wraps the TextView's current text with the span and sets it back. The text layout calls
 * getSize before draw; getSize stores textWidth and totalWidth, and draw reads both, so draw
 * depends on getSize having run for the same text. Each method first offers the call to PatchProxy
 * and skips its own body when the result reports isSupported.
 */
package com.fz.lib.ui.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 需废弃
 */
@Deprecated
public class GradientSpan extends ReplacementSpan {
    /**
     * Passed to every PatchProxy.proxy call in this class; when that call reports isSupported, the
     * method returns at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Builder builder;
    /**
     * Measured text width in pixels, written by getSize and read by draw.
     */
    private int textWidth;
    /**
     * Width the span reserves, written by getSize and used by draw for centering and for the
     * outline's right edge.
     */
    private int totalWidth;
    /**
     * Kept apart from the paint passed to draw, so the stroke style and outline shader never leak
     * into the text paint.
     */
    private Paint strokePaint;

    /**
     * builder.textView must be set or this throws. The span covers every character, from 0 to
     * length; with empty text it covers nothing. Exclusive-exclusive means text typed later at
     * either end falls outside the span.
     */
    public void apply() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1455, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        SpannableString spannableString = new SpannableString(this.builder.textView.getText());
        spannableString.setSpan(this, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.builder.textView.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        if (PatchProxy.proxy(new Object[]{canvas, charSequence, new Integer(i), new Integer(i2), new Float(f), new Integer(i3), new Integer(i4), new Integer(i5), paint}, this, changeQuickRedirect, false, 1454, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        // Horizontal offset of the text inside the span: centered when fixedWidth is set
        // (totalWidth 200, textWidth 120 gives 40), otherwise the left padding.
        int i6 = this.builder.fixedWidth != 0 ? (this.totalWidth - this.textWidth) / 2 : this.builder.padding;
        float f2 = i6 + f;
        if (this.builder.icon != null) {
            // Moves the text right past the icon and the TextView's compound drawable padding, the
            // same amount getSize adds to the width.
            f2 += this.builder.icon.getWidth() + this.builder.textView.getCompoundDrawablePadding();
        }
        // A solidColor of 0 selects the gradient, so fully transparent black cannot be used as a
        // solid color. With padding 10, textWidth 100 and f 0, the gradient runs from x 10 to x
        // 120 and repeats past its end.
        if (this.builder.solidColor == 0) {
            paint.setShader(new LinearGradient(f2, 0.0f, i6 + this.textWidth + f2, 0.0f, this.builder.startColor, this.builder.endColor, Shader.TileMode.REPEAT));
        } else {
            paint.setColor(this.builder.solidColor);
        }
        // Forces the text opaque, overriding any alpha in solidColor or on the TextView's paint.
        paint.setAlpha(255);
        canvas.drawText(charSequence, i, i2, f2, i4, paint);
        if (this.builder.hideStroke) {
            return;
        }
        // Inset by half the stroke width because a stroke is centered on its path: with
        // strokeWidth 2 and totalWidth 100, left is 1 and right is 99, so the outline stays within
        // 0 to 100. Vertically, it reaches up by the view's top padding and down past bottom by
        // the bottom padding. The x values start at 0, not at f.
        RectF rectF = new RectF(this.builder.strokeWidth / 2.0f, (-this.builder.textView.getPaddingTop()) + (this.builder.strokeWidth / 2.0f), this.totalWidth - (this.builder.strokeWidth / 2.0f), (i5 + this.builder.textView.getPaddingBottom()) - (this.builder.strokeWidth / 2.0f));
        float f3 = rectF.bottom - rectF.top;
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(this.builder.strokeWidth);
        this.strokePaint.setShader(new LinearGradient((-this.builder.strokeWidth) / 2.0f, 0.0f, this.totalWidth + (this.builder.strokeWidth / 2.0f), 0.0f, this.builder.startColor, this.builder.endColor, Shader.TileMode.REPEAT));
        // A corner radius of half the height gives fully round ends.
        canvas.drawRoundRect(rectF, f3 / 2.0f, f3 / 2.0f, this.strokePaint);
        if (this.builder.icon != null) {
            // Drawn only when the stroke is shown, because of the early return. The icon's left
            // edge is at padding and its bottom at (strokeWidth + height) / 2; with strokeWidth 2,
            // height 40 and icon height 16, it spans y 5 to 21.
            canvas.drawBitmap(this.builder.icon, this.builder.padding, ((this.builder.strokeWidth + f3) / 2.0f) - this.builder.icon.getHeight(), paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int i, int i2, Paint.FontMetricsInt fontMetricsInt) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paint, charSequence, new Integer(i), new Integer(i2), fontMetricsInt}, this, changeQuickRedirect, false, 1453, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Does not change fontMetricsInt, so the line keeps the font's own height.
        this.textWidth = (int) paint.measureText(charSequence, i, i2);
        if (this.builder.fixedWidth != 0) {
            this.totalWidth = this.builder.fixedWidth;
        } else {
            // Content width: textWidth 100, padding 12, icon 20 and drawable padding 4 give 100 +
            // 24 + 20 + 4 = 148.
            this.totalWidth = this.textWidth + (this.builder.padding * 2);
            if (this.builder.icon != null) {
                this.totalWidth = this.totalWidth + this.builder.icon.getWidth() + this.builder.textView.getCompoundDrawablePadding();
            }
        }
        return this.totalWidth;
    }

    /**
     * Keeps a reference to the builder rather than copying its values, so later setter calls on
     * that builder change how this span draws.
     */
    private GradientSpan(Builder builder) {
        this.builder = builder;
        this.strokePaint = new Paint();
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int endColor;
        private Bitmap icon;
        private int padding;
        private int startColor;
        /**
         * 0 means use the startColor to endColor gradient for the text.
         */
        private int solidColor;
        private int strokeWidth;
        private TextView textView;
        /**
         * 0 means size the span from text, padding and icon; any other value is the exact width.
         */
        private int fixedWidth;
        private boolean hideStroke;

        /**
         * Every span built here shares this builder's state.
         */
        public GradientSpan build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1456, new Class[0], GradientSpan.class);
            return proxy.isSupported ? (GradientSpan) proxy.result : new GradientSpan(this);
        }

        /**
         * Left and right gap around the text, and the icon's x position.
         */
        public Builder setPadding(int i) {
            this.padding = i;
            return this;
        }

        public Builder setStartColor(int i) {
            this.startColor = i;
            return this;
        }

        public Builder setStrokeWidth(int i) {
            this.strokeWidth = i;
            return this;
        }

        /**
         * Required by apply; draw and getSize also read its padding values.
         */
        public Builder setTextView(TextView textView) {
            this.textView = textView;
            return this;
        }

        /**
         * Hiding the stroke also hides the icon.
         */
        public Builder setHideStroke(boolean z) {
            this.hideStroke = z;
            return this;
        }

        public Builder setIcon(Bitmap bitmap) {
            this.icon = bitmap;
            return this;
        }

        /**
         * startColor and endColor feed both the text gradient and the outline gradient.
         */
        public Builder setEndColor(int i) {
            this.endColor = i;
            return this;
        }
    }
}
