/*
 * Draws a rounded rectangle with a blurred shadow into a bitmap the size of the host view and
 * installs it as that view's background. It also pads the view so children sit inside the shadow.
 * The host calls initShadow once at construction to load attributes and set padding, then forwards
 * onSizeChanged and onLayout, which rebuild the bitmap for a new size or a pending update. width
 * and height remember the last bitmap size, so the setters can redraw at once; before the first
 * rebuild they only store the value.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * ShadowLayoutProxy
 */
public class ShadowLayoutProxy {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Blur radius in pixels; it is also the inset of the drawn rectangle from every edge and part
     * of the padding.
     */
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;
    private int fillColor;
    private float cornerRadius;
    /**
     * When false, a size change keeps an existing background instead of redrawing it.
     */
    private boolean invalidateOnSizeChanged = true;
    /**
     * Pending-rebuild flag; both callbacks clear it before rebuilding, so one request yields one
     * redraw.
     */
    private boolean needsUpdate = false;
    /**
     * Size of the last bitmap, 0 until updateShadowBitmap first runs; the setters redraw only when
     * both dimensions are positive.
     */
    private int width;
    private int height;
    private View view;

    ShadowLayoutProxy(View view) {
        this.view = view;
    }

    public int getSuggestedMinimumWidth() {
        return 0;
    }

    public int getSuggestedMinimumHeight() {
        return 0;
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 1621, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Bitmap.createBitmap rejects non-positive sizes, so those are skipped. Otherwise the
        // bitmap is rebuilt when the view has no background yet, when invalidation is on, or when
        // an update is pending.
        if (w > 0 && h > 0 && (view.getBackground() == null || invalidateOnSizeChanged || needsUpdate)) {
            needsUpdate = false;
            updateShadowBitmap(w, h);
        }
    }

    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, 1622, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (needsUpdate) {
            needsUpdate = false;
            // Takes the size from the layout bounds; for example l 0, r 300, t 0, b 120 gives a
            // 300 by 120 bitmap.
            updateShadowBitmap(r - l, b - t);
        }
    }

    /**
     * set whether the shadow invalidate on size changed operation called
     *
     * @param invalidateShadowOnSizeChanged invalidate shadow bitmap on size change(including padding)
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateShadowOnSizeChanged;
    }

    /**
     * set the corner radius
     *
     * @param radius in pixel
     */
    public void setCornerRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(radius)}, this, changeQuickRedirect, false, 1625, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        cornerRadius = radius;
        if (width > 0 && height > 0) {
            // update the shadow bitmap
            updateShadowBitmap(width, height);
        }

    }

    /**
     * set shadow color
     *
     * @param color in argb
     */
    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 1624, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        shadowColor = color;
        if (width > 0 && height > 0) {
            // update the shadow bitmap
            updateShadowBitmap(width, height);
        }

    }

    public void initShadow(Context ctx, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{ctx, attrs}, this, changeQuickRedirect, false, 1626, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        loadAttributes(ctx, attrs);

        // Padding per axis is blur radius plus the offset's magnitude, truncated, and is the same
        // on both sides. With shadowRadius 8.5 and shadowDx -3, left and right get 11. The
        // setPadding that follows replaces all four sides.
        int px = (int) (this.shadowRadius + Math.abs(shadowDx));
        int py = (int) (this.shadowRadius + Math.abs(shadowDy));
        // set padding so the child will be drawn inside that padding
        view.setPadding(px, py, px, py);
    }

    /**
     * update the shadow bitmap and as the view's background
     * it will be call also in onSizeChanged and in onLayout
     *
     * @param w the width for the shadow bitmap
     * @param h the height for the shadow bitmap
     */
    public void updateShadowBitmap(int w, int h) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h)}, this, changeQuickRedirect, false, 1627, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.width = w;
        this.height = h;

        // A new ARGB_8888 bitmap is allocated on every rebuild at 4 bytes per pixel, so 300 by 120
        // costs 144,000 bytes.
        Bitmap bm = createShadowBitmap(w, h, cornerRadius, shadowRadius, shadowDx, shadowDy, shadowColor, fillColor);

        BitmapDrawable drawable = new BitmapDrawable(view.getResources(), bm);
        // Either branch makes the new bitmap the background, replacing any earlier one, including
        // one from XML.
        if (Build.VERSION.SDK_INT <= 16) {
            view.setBackgroundDrawable(drawable);
        } else {
            view.setBackground(drawable);
        }
    }

    /**
     * load attributes from xml
     *
     * @param ctx   the Context
     * @param attrs the attributeSet from xml
     */
    public void loadAttributes(Context ctx, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{ctx, attrs}, this, changeQuickRedirect, false, 1628, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        TypedArray a = obtainAttributes(ctx, attrs, R.styleable.lib_ui_ShadowLayout);
        // A null array leaves every field at its current value, zero for a fresh proxy, so
        // initShadow would then set zero padding.
        if (a == null) {
            return;
        }

        try {
            // Missing attributes fall back to library dimension resources for both radii, 0 for
            // the offsets, a library colour for the shadow and transparent for the fill.
            cornerRadius = a.getDimension(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_cornerRadius, view.getResources().getDimension(R.dimen.lib_ui_default_corner_radius));
            shadowRadius = a.getDimension(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_shadowRadius, view.getResources().getDimension(R.dimen.lib_ui_default_shadow_radius));
            shadowDx = a.getDimension(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_dx, 0);
            shadowDy = a.getDimension(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_dy, 0);
            shadowColor = a.getColor(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_shadowColor,
                    view.getResources().getColor(R.color.lib_ui_default_shadow_color));
            fillColor = a.getColor(R.styleable.lib_ui_ShadowLayout_lib_ui_sl_fillColor, Color.TRANSPARENT);
        } finally {
            // Recycling in finally returns the array to the framework even if a lookup throws; it
            // must not be read afterwards.
            a.recycle();
        }
    }

    private TypedArray obtainAttributes(Context ctx, AttributeSet attrs, int[] attr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ctx, attrs, attr}, this, changeQuickRedirect, false, 1629, new Class[]{Context.class, AttributeSet.class, int[].class}, TypedArray.class);
        if (result.isSupported) {
            return (TypedArray) result.result;
        }
        // No default style attribute or resource is passed, so values come only from the
        // AttributeSet and the theme.
        return ctx.obtainStyledAttributes(attrs, attr, 0, 0);
    }

    /**
     * create bitmap with shadow
     *
     * @return Bitmap
     */
    private Bitmap createShadowBitmap(int shadowWidth, int shadowHeight, float cornerRadius, float shadowRadius,
                                      float dx, float dy, int shadowColor, int fillColor) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(shadowWidth), Integer.valueOf(shadowHeight), Float.valueOf(cornerRadius), Float.valueOf(shadowRadius), Float.valueOf(dx), Float.valueOf(dy), Integer.valueOf(shadowColor), Integer.valueOf(fillColor)}, this, changeQuickRedirect, false, 1630, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE}, Bitmap.class);
        if (result.isSupported) {
            return (Bitmap) result.result;
        }
        // The bitmap covers the whole view, padding included, so the blur can spread into the
        // padding area.
        Bitmap output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // The view rectangle is first inset by the blur radius so that the blur fits inside the
        // bitmap.
        RectF shadowRect = new RectF(
                shadowRadius,
                shadowRadius,
                shadowWidth - shadowRadius,
                shadowHeight - shadowRadius);

        // Both branches shrink the rectangle by the magnitude of dy at top and bottom, so the
        // shape stays centred and only the shadow moves. With height 100, shadowRadius 8 and dy 4,
        // the rectangle spans 12 to 84, and the shadow drawn 4 lower reaches 84 + 4 + 8 = 96,
        // inside the bitmap.
        if (dy > 0) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // The shape is painted in fillColor, transparent unless XML sets it; the shadow colour
        // comes only from the shadow layer.
        shadowPaint.setColor(fillColor);
        shadowPaint.setStyle(Paint.Style.FILL);
        // In the layout editor preview the shadow layer is skipped and only the filled shape is
        // drawn.
        if (!view.isInEditMode()) {
            shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        }

        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint);

        return output;
    }
}
