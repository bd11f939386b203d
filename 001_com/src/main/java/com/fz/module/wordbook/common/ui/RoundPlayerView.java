/*
 * Rounds the corners of a video player view by clipping its children to a rounded rectangle built
 * from XML attributes. The constructor reads one uniform radius and four per-corner radii.
 * onSizeChanged rebuilds the clip path for the current size, and dispatchDraw applies that path
 * around the children's drawing.
 */
package com.fz.module.wordbook.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.fz.module.wordbook.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RoundPlayerView extends PlayerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Uniform radius in pixels; any nonzero value overrides all four per-corner radii.
     */
    private int cornersRadius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    private Path clipPath = new Path();
    private RectF clipRect = new RectF();

    public RoundPlayerView(Context context) {
        this(context, null);
    }

    public RoundPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each radius defaults to 0 when its attribute is absent, which leaves that corner square.
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.module_wordbook_RoundPlayerView);
        cornersRadius = ta.getDimensionPixelSize(R.styleable.module_wordbook_RoundPlayerView_module_wordbook_corners_radius, 0);
        topLeftRadius = ta.getDimensionPixelSize(R.styleable.module_wordbook_RoundPlayerView_module_wordbook_topLeftRadius, 0);
        topRightRadius = ta.getDimensionPixelSize(R.styleable.module_wordbook_RoundPlayerView_module_wordbook_topRightRadius, 0);
        bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.module_wordbook_RoundPlayerView_module_wordbook_bottomLeftRadius, 0);
        bottomRightRadius = ta.getDimensionPixelSize(R.styleable.module_wordbook_RoundPlayerView_module_wordbook_bottomRightRadius, 0);
        // The typed array is recycled only after all five reads, since it can't be used
        // afterwards.
        ta.recycle();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 17230, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }
        // The clip is saved and restored around the children's drawing only.
        canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h), new Integer(oldw), new Integer(oldh)}, this, changeQuickRedirect, false, 17229, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The path is reset before the rectangle is added, so each size change keeps a single
        // shape spanning (0,0) to (w,h).
        clipRect.set(0, 0, w, h);
        if (cornersRadius != 0) {
            clipPath.addRoundRect(clipRect, cornersRadius, cornersRadius, Path.Direction.CW);
        } else {
            // The array holds x and y radii for each corner, clockwise from top-left; for example,
            // topLeft 16 with all the others 0 rounds only the top-left corner.
            clipPath.addRoundRect(clipRect, new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        }
    }
}
