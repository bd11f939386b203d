/*
 * Placeholder view that keeps the parent's layout but forces its text to white.
 */
package com.fz.module.dub.originalVideo.teach;

import android.content.Context;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TeachPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TeachPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        // When a Robust patch supports this call, the patch replaces the whole method.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.inflateView();
        // The colour int -1 is 0xFFFFFFFF, which is opaque white.
        this.textView.setTextColor(-1);
    }
}
