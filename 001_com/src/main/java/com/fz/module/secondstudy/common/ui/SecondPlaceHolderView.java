/*
 * A PlaceHolderView that turns its text white once the base view has been inflated.
 */
package com.fz.module.secondstudy.common.ui;

import android.content.Context;
import android.graphics.Color;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Placeholder view with white text.
 */

public class SecondPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SecondPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13741,new Class[0], Void.TYPE).isSupported){
             return;
        }
        // The base inflation runs first, so the white colour is applied after it and overrides
        // whatever colour it set.
        super.inflateView();
        textView.setTextColor(Color.WHITE);
    }
}
