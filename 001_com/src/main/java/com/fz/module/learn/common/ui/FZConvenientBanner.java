/*
 * A ConvenientBanner subclass that adds no behaviour. Its three constructors pass straight through
 * to the library, and the two-argument one is the one layout inflation calls.
 */
package com.fz.module.learn.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bigkoo.convenientbanner.ConvenientBanner;

/**
 * The banner of the learn home modules, declared in their layouts.
 */
public class FZConvenientBanner<T> extends ConvenientBanner<T> {

    public FZConvenientBanner(Context context) {
        super(context);
    }

    public FZConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FZConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
