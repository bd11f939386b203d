/*
 * Placeholder view that reuses the base inflation, then turns its message text white and uses one
 * image for both the error and the empty state.
 */
package com.fz.module.maincourse.common.ui;

import android.content.Context;
import android.graphics.Color;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.module.maincourse.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WhiteTextPlaceHolder extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WhiteTextPlaceHolder(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11163, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The base inflation runs first, so these settings come after and override what it
        // assigned.
        super.inflateView();
        textView.setTextColor(Color.WHITE);
        errorImageRes = emptyImageRes = R.drawable.img_empty;
    }
}
