/*
 * Draws a round button. onDraw fills a circle centred in the view with the colour for the current
 * state, rings it with a stroke when the width for the enabled or disabled state is positive, and
 * then lets ImageView draw the icon on top. Each setter stores its value and invalidates.
 * drawableStateChanged invalidates too, so presses and selection changes repaint the fill.
 */
package com.prilavex.peiyin.justalk.mtc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round call-menu button: a filled circle whose colour follows the state (disabled, pressed,
 * selected, normal), an optional stroke, and the icon on top. Colours are set by ViewHelper.
 */
public class CircleButton extends ImageView {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;
    private int strokeColor;
    private int disabledStrokeWidth;
    private int disabledStrokeColor;
    private int normalColor;
    private int pressedColor;
    private int selectedColor;
    private int disabledColor;
    private boolean hasSelectedColor;

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // CENTER keeps the icon at its own size in the middle of the circle.
        setScaleType(ScaleType.CENTER);
    }

    public void setStroke(int width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    public void setDisabledStroke(int width, int color) {
        disabledStrokeWidth = width;
        disabledStrokeColor = color;
        invalidate();
    }

    public void setBackgroundNormalColor(int color) {
        normalColor = color;
        invalidate();
    }

    public void setBackgroundPressedColor(int color) {
        pressedColor = color;
        invalidate();
    }

    public void setBackgroundSelectedColor(int color) {
        selectedColor = color;
        // The selected colour takes effect only once one has been given, since the colour field
        // alone cannot tell an unset colour from a transparent one.
        hasSelectedColor = true;
        invalidate();
    }

    public void setBackgroundDisabledColor(int color) {
        disabledColor = color;
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = isEnabled() ? strokeWidth : disabledStrokeWidth;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The fill is chosen in this order: disabled, then pressed, then selected, then normal.
        // Colours that were never set stay 0, which paints fully transparent.
        if (!isEnabled()) {
            fillPaint.setColor(disabledColor);
        } else if (isPressed()) {
            fillPaint.setColor(pressedColor);
        } else if (isSelected() && hasSelectedColor) {
            fillPaint.setColor(selectedColor);
        } else {
            fillPaint.setColor(normalColor);
        }
        canvas.drawCircle(cx, cy, radius, fillPaint);
        if (width > 0) {
            strokePaint.setStrokeWidth(width);
            strokePaint.setColor(isEnabled() ? strokeColor : disabledStrokeColor);
            // The ring is drawn half its width inside the radius so it stays within the view. With
            // radius 50 and width 4, its centre line is at 48 and it spans 46 to 50.
            canvas.drawCircle(cx, cy, radius - width / 2f, strokePaint);
        }
        super.onDraw(canvas);
    }
}
