/*
 * A placeholder whose empty state turns the base button into a link to buy a card. showEmpty first
 * lets the base view set up the empty state. It then restyles the button and wires it to the
 * listener given at construction.
 */
package com.fz.module.viparea.myGiftCard;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fz.lib.ui.refreshview.PlaceHolderView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.viparea.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GiftCardPlaceHolderView extends PlaceHolderView {
    private View.OnClickListener clickListener;
public static ChangeQuickRedirect changeQuickRedirect;

    public GiftCardPlaceHolderView(Context context, View.OnClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public void showEmpty() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15790, new Class[0], Void.TYPE).isSupported) {return;}
        super.showEmpty();
        // Only a hidden button is restyled, so a repeated showEmpty leaves a visible button alone.
        // With a null listener the base empty state is kept unchanged.
        if (button.getVisibility() == View.GONE && null != clickListener) {
            button.setText(R.string.module_viparea_to_buy_gift_card);
            button.setBackgroundResource(R.drawable.module_viparea_bg_oval_c1);
            ViewGroup.LayoutParams params = button.getLayoutParams();
            // The button becomes 175 by 40 dp, converted to pixels for the screen's density.
            params.height = FZUtils.dpToPx(context, 40);
            params.width = FZUtils.dpToPx(context, 175);
            button.setLayoutParams(params);
            button.setTextColor(Color.WHITE);
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(clickListener);
        }
    }
}
