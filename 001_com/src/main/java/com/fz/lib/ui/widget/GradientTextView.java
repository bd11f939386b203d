/*
 * Draws TextView text with an optional horizontal color gradient and an optional pill-shaped
 * gradient outline. Colors, stroke width and both switches come from XML attributes or from fixed
 * defaults in the constructor. onMeasure rebuilds the border rectangle and both LinearGradients
 * from the measured size and the current text, and onDraw only applies what was last built. For
 * that reason the text, stroke width and both switches request a layout when they change, so the
 * next draw uses fresh values.
 */
package com.fz.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fz.lib.ui.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 渐变文字， 渐变框
 */

public class GradientTextView extends AppCompatTextView {
    /**
     * Passed to the PatchProxy.proxy calls; a supported result skips the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Paint borderPaint;
    private final RectF borderRect;
    /**
     * Both gradients are rebuilt in onMeasure; the setters null them until the next measure pass.
     */
    private LinearGradient borderGradient;
    private LinearGradient textGradient;

    /**
     * Outline width in pixels, 2 dp by default; it also sets the inset of borderRect and the span
     * of the border gradient.
     */
    private int strokeWidth;
    private int startColor;
    private int endColor;
    private boolean textGradientEnabled;
    private boolean hasBg;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors end here. Without attrs, the same defaults as the attribute
     * fallbacks are used.
     */
    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_GradientTextView, 0, 0);
            strokeWidth = typedArray.getDimensionPixelSize(R.styleable.lib_ui_GradientTextView_lib_ui_stroke_width, FZUtils.dip2px(context,2));
            startColor = typedArray.getColor(R.styleable.lib_ui_GradientTextView_lib_ui_start_color, Color.parseColor("#2CD3D7"));
            endColor = typedArray.getColor(R.styleable.lib_ui_GradientTextView_lib_ui_end_color, Color.parseColor("#2ACF6F"));
            textGradientEnabled = typedArray.getBoolean(R.styleable.lib_ui_GradientTextView_lib_ui_is_text_gradient, false);
            hasBg=typedArray.getBoolean(R.styleable.lib_ui_GradientTextView_lib_ui_is_have_bg,false);
            typedArray.recycle();
        } else {
            strokeWidth = FZUtils.dip2px(context,2);
            startColor = Color.parseColor("#2CD3D7");
            endColor = Color.parseColor("#2ACF6F");
            textGradientEnabled = false;
            hasBg = false;
        }

        borderPaint = new Paint();
        // The stroke style draws only the outline of borderRect, centered on its edges.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);

        borderRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 1888, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The shader is set on the text paint before super draws the text. It is cleared when
        // disabled so a gradient from an earlier draw does not linger on the shared paint.
        if (textGradientEnabled) {
            getPaint().setShader(textGradient);
        } else {
            getPaint().setShader(null);
        }
        super.onDraw(canvas);
        // A corner radius of half the measured height turns the rectangle into a pill. The border
        // is drawn after the text, so it sits above it.
        if(hasBg) {
            canvas.drawRoundRect(borderRect, getMeasuredHeight() / 2f, getMeasuredHeight() / 2f, borderPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 1887, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Gradients are rebuilt from the current measured size and text on every measure pass.
        if (hasBg) {
            // The gradient runs from half a stroke left of the view to half a stroke past its
            // width, so the color change spans the full outline.
            borderGradient = new LinearGradient(
                    -strokeWidth / 2f,
                    0,
                    getMeasuredWidth() + strokeWidth / 2f,
                    0,
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT);
            // Insetting by half the stroke keeps the centered stroke inside the view; e.g. a 6 px
            // stroke on a 200 x 60 view gives a rect from 3,3 to 197,57.
            borderRect.top = strokeWidth / 2f;
            borderRect.left = strokeWidth / 2f;
            borderRect.bottom = getMeasuredHeight() - strokeWidth / 2f;
            borderRect.right = getMeasuredWidth() - strokeWidth / 2f;
            borderPaint.setShader(borderGradient);
        }

        if (textGradientEnabled) {
            // Assumes horizontally centered text: its left edge is the measured width minus the
            // text width, halved, and the start padding is then subtracted to match TextView's
            // padded drawing offset. Example: width 200, text 100 wide, padding 20 gives 50 - 20 =
            // 30, so the gradient spans 30 to 130 and REPEAT tiles it beyond that.
            Rect bounds = new Rect();
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), bounds);
            int left = (getMeasuredWidth() - bounds.right + bounds.left) / 2 - getPaddingStart();
            textGradient = new LinearGradient(
                    left,
                    0,
                    left + bounds.right - bounds.left,
                    0,
                    startColor,
                    endColor,
                    Shader.TileMode.REPEAT);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text bounds change with the text, so a new measure is requested to rebuild the text
        // gradient.
        requestLayout();
    }

    public void setIsHaveBg(boolean isHave) {
        if (PatchProxy.proxy(new Object[]{new Byte(isHave ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1890, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Dropping the gradient and requesting a layout makes onMeasure rebuild the border for the
        // new state before it is drawn.
        hasBg = isHave;
        borderGradient = null;
        requestLayout();
        invalidate();
    }

    public void setIsTextGradient(boolean enabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(enabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1889, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same pattern as setIsHaveBg: onMeasure recreates textGradient before onDraw applies
        // it.
        this.textGradientEnabled = enabled;
        textGradient = null;
        requestLayout();
        invalidate();
    }

    /**
     * Updates the paint width and requests a new measure so the border rect and gradient follow.
     */
    public void setStrokeWidth(int strokeWidth) {
        // The field (used for the rect inset and the gradient span) and the paint width are both
        // updated.
        this.strokeWidth = strokeWidth;
        borderPaint.setStrokeWidth(strokeWidth);
        requestLayout();
        invalidate();
    }
}
