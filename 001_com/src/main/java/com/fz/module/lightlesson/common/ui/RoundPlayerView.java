/*
 * A PlayerView that clips all child drawing to a rounded rectangle. onSizeChanged rebuilds the
 * clip path to cover the whole view at the configured corner radius, and dispatchDraw applies it
 * around the children's drawing pass. The radius comes from a styleable attribute and defaults to
 * 5 dp.
 */
package com.fz.module.lightlesson.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fz.lib.utils.FZUtils;
import com.fz.module.lightlesson.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundPlayerView extends PlayerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Path clipPath = new Path();
    private RectF clipRect = new RectF();
    private int cornerRadius;

    public RoundPlayerView(Context context) {
        this(context, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 7570, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // save and restore confine the clip to the children's pass so that it does not stay on the
        // canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 7569, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Reset before adding so that only one rounded rect remains. Example: 300 x 200 at radius
        // 15 gives a rect from (0,0) to (300,200) with 15 px corners.
        clipPath.reset();
        clipRect.set(0, 0, w, h);
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    public RoundPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.module_lightlesson_RoundPlayerView);
        // Read as whole pixels; recycle returns the TypedArray once the value is read.
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.module_lightlesson_RoundPlayerView_module_lightlesson_radius, FZUtils.dpToPx(context, 5));
        typedArray.recycle();
    }
}
