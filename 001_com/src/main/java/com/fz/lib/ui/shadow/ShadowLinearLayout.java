/*
 * Hands the shadow work of a LinearLayout to a ShadowLayoutProxy: every constructor creates the
 * proxy and lets it read the XML attributes, minimum-size queries are answered by the proxy alone,
 * and size and layout changes reach the proxy after the LinearLayout has handled them, so it sees
 * the new bounds.
 */
package com.fz.lib.ui.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose shadow background comes from ShadowLayoutProxy, like ShadowConstraintLayout.
 */
public class ShadowLinearLayout extends LinearLayout {
    private ShadowLayoutProxy proxy;

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        // Calls super directly instead of chaining to the three-argument constructor, so
        // initShadow has to be called here too.
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    private void initShadow(Context context, AttributeSet attrs) {
        proxy = new ShadowLayoutProxy(this);
        proxy.initShadow(context, attrs);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // The LinearLayout's own suggested minimum is not consulted.
        return proxy.getSuggestedMinimumWidth();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return proxy.getSuggestedMinimumHeight();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        proxy.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        proxy.onLayout(changed, l, t, r, b);
    }
}
