/*
 * Gives a ConstraintLayout a rounded, shadowed background by handing its work to a
 * ShadowLayoutProxy. Each constructor calls initShadow after the superclass constructor; that
 * creates the proxy, reads the shadow attributes and sets padding. The size and layout callbacks
 * run ConstraintLayout's own behaviour first, then let the proxy rebuild the shadow bitmap. Every
 * non-constructor method first asks PatchProxy whether a patch handles the call, and returns early
 * if so.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 默认DefaultShadowLayout
 */
public class ShadowConstraintLayout extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in initShadow and dereferenced by every delegating method below.
     */
    private ShadowLayoutProxy proxy;

    public ShadowConstraintLayout(Context context) {
        super(context);
        // No AttributeSet here, so no XML values reach the proxy.
        initShadow(context, null);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    /**
     * The proxy is bound to this view; its initShadow overwrites all four paddings with the shadow
     * inset, so padding given in XML is replaced.
     */
    private void initShadow(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1600, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        proxy = new ShadowLayoutProxy(this);
        proxy.initShadow(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1601, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The proxy returns 0, which keeps android:minWidth and the background bitmap's size out
        // of this value, so an earlier, larger shadow bitmap does not set the minimum.
        return proxy.getSuggestedMinimumWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1602, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return proxy.getSuggestedMinimumHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 1603, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // ConstraintLayout handles the new size first; the proxy then decides whether to redraw
        // the bitmap at w by h.
        super.onSizeChanged(w, h, oldw, oldh);
        proxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(l), Integer.valueOf(t), Integer.valueOf(r), Integer.valueOf(b)}, this, changeQuickRedirect, false, 1604, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Children are positioned first; the proxy redraws from r - l by b - t only when an update
        // is pending.
        super.onLayout(changed, l, t, r, b);
        proxy.onLayout(changed, l, t, r, b);
    }

    /**
     * set whether the shadow invalidate on size changed operation called
     *
     * @param invalidateShadowOnSizeChanged invalidate shadow bitmap on size change(including padding)
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1605, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is only stored and takes effect at the next size change.
        proxy.setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged);
    }

    /**
     * En:
     * <p>
     * set the corner radius
     * </p>
     * Cn:
     * <p>
     * 设置圆角值
     * </p>
     *
     * @param radius 圆角值
     */
    public void setCornerRadius(int radius) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(radius)}, this, changeQuickRedirect, false, 1608, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The new radius is drawn at once if a bitmap already exists; otherwise it is kept for the
        // first size change.
        proxy.setCornerRadius(radius);
    }

    /**
     * En:
     * Set shadow color
     * Cn:
     * 设置阴影颜色
     */
    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 1607, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        proxy.setShadowColor(color);
    }
}
