/*
 * Player view whose drawn content is clipped to a rounded rectangle. The corner radius comes from
 * the module_dub_radius attribute and defaults to 0, which gives square corners. onSizeChanged
 * rebuilds clipPath to cover the full new size. dispatchDraw clips the canvas to that path around
 * drawing the child views, so children cannot paint outside the rounded shape.
 */
package com.fz.module.dub.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fz.module.dub.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundPlayerView extends PlayerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Path clipPath = new Path();
    private RectF roundRect = new RectF();
    private int radius;

    public RoundPlayerView(Context context) {
        this(context, null);
    }

    public RoundPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.module_dub_RoundPlayerView);
        radius = ta.getDimensionPixelSize(R.styleable.module_dub_RoundPlayerView_module_dub_radius, 0);
        ta.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 4050, new Class[]{Canvas.class},
                void.class).isSupported) {
            return;
        }
        // save and restore bracket the clip so it does not carry over to anything drawn later on
        // the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this,
                changeQuickRedirect, false, 4049, new Class[]{int.class, int.class, int.class, int.class},
                void.class).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // The path is reset first, otherwise each resize would add one more rectangle to the
        // existing path.
        clipPath.reset();
        roundRect.set(0, 0, w, h);
        clipPath.addRoundRect(roundRect, radius, radius, Path.Direction.CW);
    }

    /**
     * Only stores the value. The clip path picks it up on the next size change, not immediately.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }
}
