/*
 * Draws a ConvenientBanner with rounded corners by clipping its children to a rounded rectangle.
 * onSizeChanged rebuilds the clip path for each new size, and dispatchDraw applies it around the
 * children's drawing. The path therefore has to be built before the first draw, or nothing is
 * shown.
 */
package com.fz.module.wordbook.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 支持圆角的BannerView
 */
public class RoundConvenientBanner<T> extends ConvenientBanner<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Corner radius in pixels, fixed at 6 dp when the view is constructed.
     */
    private final int cornerRadius;
    private final Path clipPath = new Path();
    private final RectF clipRect = new RectF();

    public RoundConvenientBanner(Context context) {
        this(context, null);
    }

    public RoundConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = FZUtils.dpToPx(context,6);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17228, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // Save and restore keep the clip limited to this banner's children rather than to anything
        // drawn later on the canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(width), new Integer(height), new Integer(oldWidth), new Integer(oldHeight)}, this, changeQuickRedirect, false, 17227, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Reset first so repeated size changes don't stack old rectangles in the path; for
        // example, a size of 300 by 200 gives one rounded rectangle from (0,0) to (300,200).
        clipPath.reset();
        clipRect.set(0, 0, width, height);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }
}
