/*
 * Text view that paints its text with a horizontal two-color linear gradient spanning its measured
 * width. setColors stores the colors and drops the cached shader. onDraw rebuilds the shader when
 * it is needed and installs it on the text paint before the normal text drawing.
 */
package com.fz.module.viparea.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GradientColorTextView extends AppCompatTextView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These are ARGB color ints for the left and right ends of the gradient.
     */
    private int startColor;
    private int endColor;
    private LinearGradient gradient;
    /**
     * This is the width the cached gradient was built for; onDraw compares it with the current
     * measured width.
     */
    private int gradientWidth;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(startColor), new Integer(endColor)}, this, changeQuickRedirect, false, 16892, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.startColor = startColor;
        this.endColor = endColor;
        // rebuild the shader with the new colors on the next draw
        gradient = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 16893, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        int width = getMeasuredWidth();
        Paint paint = getPaint();

        // The shader is cached and rebuilt when the width changes or setColors clears it. If the
        // first draw happens before setColors, both colors are 0.
        if(gradient == null || gradientWidth != width){
            gradientWidth = width;
            // The gradient runs from x=0 to x=width along y=0, so it is purely horizontal. Null
            // positions spread the two colors evenly, and CLAMP keeps the end colors past either
            // edge.
            gradient = new LinearGradient(0, 0,
                    width, 0,
                    new int[]{startColor, endColor},
                    null,
                    Shader.TileMode.CLAMP);
        }

        // The shader must be on the paint before super.onDraw, which draws the text with this same
        // paint.
        paint.setShader(gradient);
        super.onDraw(canvas);
    }
}
