/*
 * Load-more footer for the completion list. It keeps the base vertical footer behaviour and
 * restyles its item view as a white card with two corners rounded and with side and bottom
 * margins.
 */
package com.fz.module.customlearn.learncomplete;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fz.lib.ui.refreshview.VerticalMoreViewHolder;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.noober.background.drawable.DrawableCreator;

public class LearnCompleteMoreVH extends VerticalMoreViewHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3275, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        super.initView(view);
        // Two corners get a 16 dp radius and the other two none; the dp values are converted with
        // the context's display metrics.
        Drawable drawable = new DrawableCreator.Builder()
                .setSolidColor(Color.WHITE)
                .setCornersRadius(FZUtils.dpToPx(context, 16), FZUtils.dpToPx(context, 16), 0,
                        0).build();
        itemView.setBackground(drawable);
        // getLayoutParams must already return RecyclerView params here. A null would throw
        // NullPointerException and another type a ClassCastException. Margins then become 12 dp on
        // each side and 20 dp at the bottom.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.leftMargin = layoutParams.rightMargin = FZUtils.dpToPx(context, 12);
        layoutParams.bottomMargin = FZUtils.dpToPx(context, 20);
        itemView.setLayoutParams(layoutParams);
    }

}
