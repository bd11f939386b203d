/*
 * Clips an AppCompatImageView to a rounded rectangle the size of the view before the image is
 * drawn. The corner radius is kept in pixels and starts at 18 px. It can be set in dp or px, and
 * either setter schedules a redraw so the new clip takes effect.
 */
package com.fz.module.maincourse.lessonVideo;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RoundCornerImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context) {
        super(context);
    }

    private float radius = 18.0f;
    private Path path = new Path();
    private RectF rect = new RectF();

    /**
     * Converts dp to pixels using the display density of res, e.g. 6 dp on a density-3 screen
     * gives 18 px.
     */
    private float dpToPx(float dp, Resources res) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(dp), res}, this, changeQuickRedirect, false, 12040, new Class[]{Float.TYPE, Resources.class}, Float.TYPE);
        if (proxyResult.isSupported) {
            return (Float) proxyResult.result;
        }
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 12039, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The clip is rebuilt on every draw from the current size, reusing the same Path and RectF
        // so nothing is allocated per frame; reset drops the previous frame's shape.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw cuts the image content to the rounded corners; nothing
        // outside the path is drawn.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setRadiusDp(float radiusDp) {
        if (PatchProxy.proxy(new Object[]{new Float(radiusDp)}, this, changeQuickRedirect, false, 12037, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        radius = dpToPx(radiusDp, getResources());
        // postInvalidate requests a redraw and may be called from any thread.
        postInvalidate();
    }

    public void setRadiusPx(int radiusPx) {
        if (PatchProxy.proxy(new Object[]{new Integer(radiusPx)}, this, changeQuickRedirect, false, 12038, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        radius = radiusPx;
        postInvalidate();
    }

}
