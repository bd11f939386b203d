/*
 * A placeholder view whose content block sits near the top instead of in the centre. After the
 * base class inflates its layout, the layout_content child loses its centring rule, is aligned to
 * the parent's top and centred horizontally, and is moved 70dp down.
 */
package com.fz.module.minivideo.album;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AlbumPlaceHolderView extends PlaceHolderView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlbumPlaceHolderView(Context context) {
        super(context);
    }

    @Override
    public void inflateView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12620, new Class[0], Void.TYPE).isSupported)
            return;
        super.inflateView();
        View layout = rootView.findViewById(R.id.layout_content);
        // The cast assumes the base layout places layout_content inside a RelativeLayout; any
        // other parent type throws ClassCastException here.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        lp.topMargin = FZUtils.dpToPx(context, 70);
        lp.removeRule(RelativeLayout.CENTER_IN_PARENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layout.setLayoutParams(lp);
    }
}
