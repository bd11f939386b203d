/*
 * Gives a FrameLayout a rounded, shadowed background through a ShadowLayoutProxy that owns all the
 * shadow state. Each constructor finishes with initShadow, which builds the proxy, loads the XML
 * attributes and pads the view by the shadow inset. The measuring, size and layout callbacks
 * forward to the proxy after FrameLayout's own handling. Each non-constructor method returns early
 * when PatchProxy reports that a patch handled it.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 默认DefaultShadowLayout
 */
public class ShadowLayout extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in initShadow; every forwarding method below dereferences it.
     */
    private ShadowLayoutProxy proxy;

    public ShadowLayout(Context context) {
        super(context);
        // With a null AttributeSet, no XML shadow values are read.
        initShadow(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    /**
     * Any padding set through XML or the superclass constructor is overwritten here by the proxy
     * with blur radius plus offset on each axis.
     */
    private void initShadow(Context context, AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 1611, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }
        proxy = new ShadowLayoutProxy(this);
        proxy.initShadow(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1612, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Always 0 from the proxy, so neither android:minWidth nor the background bitmap's size
        // sets the suggested minimum.
        return proxy.getSuggestedMinimumWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1613, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return proxy.getSuggestedMinimumHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh)}, this, changeQuickRedirect, false, 1614, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // FrameLayout processes the size first; the proxy then redraws the background at w by h
        // when its rules call for it.
        super.onSizeChanged(w, h, oldw, oldh);
        proxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, 1615, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Children are laid out before the proxy acts on any pending shadow update.
        super.onLayout(changed, left, top, right, bottom);
        proxy.onLayout(changed, left, top, right, bottom);
    }

    /**
     * set whether the shadow invalidate on size changed operation called
     *
     * @param invalidateShadowOnSizeChanged invalidate shadow bitmap on size change(including padding)
     */
    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(invalidateShadowOnSizeChanged ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1616, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored only; it is consulted at the next onSizeChanged.
        proxy.setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged);
    }

    /**
     * Set shadow color
     */
    public void setShadowColor(int color) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(color)}, this, changeQuickRedirect, false, 1618, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The shadow is redrawn immediately if a bitmap exists; otherwise the colour is used at
        // the first size change.
        proxy.setShadowColor(color);
    }
}
