/*
 * Styles a nickname by VIP level. It sets the text colour, an animated badge after the text and a
 * click that calls the VIP area service found through the router.
 */
package com.fz.module.dub.common.bindingAdapter;

import androidx.core.content.ContextCompat;

import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;
import com.fz.module.service.router.Router;
import com.fz.module.viparea.service.VipAreaService;

import pl.droidsonroids.gif.GifTextView;

public class NicknameBindingAdapter {
    public static void setNicknameStyle(GifTextView gifTextView, boolean vip, boolean svip) {
        gifTextView.setTextColor(ContextCompat.getColor(gifTextView.getContext(), svip || vip ? R.color.c10 : R.color.c3));
        if (vip || svip) {
            // SVIP takes precedence: with both flags set, the SVIP gif shows and a click calls
            // openShare rather than openGiftCard.
            gifTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, svip ? R.drawable.svip_gif : R.drawable.vip_gif, 0);
            gifTextView.setCompoundDrawablePadding(FZUtils.dpToPx(gifTextView.getContext(), 5));

            gifTextView.setOnClickListener(v -> {
                VipAreaService vipAreaService = (VipAreaService) Router.getInstance()
                        .navigateByPath("/serviceVipArea/vipArea");
                // A null service makes the click do nothing.
                if (vipAreaService != null) {
                    if (svip) {
                        vipAreaService.openShare("");
                    } else {
                        vipAreaService.openGiftCard("");
                    }
                }
            });
        } else {
            // Clearing the listener and the drawables undoes a VIP style left by an earlier bind
            // on the same view.
            gifTextView.setOnClickListener(null);
            gifTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }
}
