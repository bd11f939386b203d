/*
 * Styles a name TextView for VIP or non-VIP display. For VIP it sets the c10 color, a vip_gif end
 * drawable with 5 dp padding, and a click listener that opens the VIP center or the VIP pay page
 * and logs tracking events. For non-VIP it applies the given color and removes the drawables and
 * the listener, so a reused view loses the VIP styling.
 */
package com.fz.module.home.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.fz.lib.utils.FZUtils;
import com.fz.module.home.R;
import com.fz.module.service.router.Router;
import com.fz.module.service.service.TrackService;
import com.fz.module.service.service.UserService;

import java.util.HashMap;
import java.util.Map;

public class VipViewHelper {

    public static void setVipStyle(TextView tvName, boolean isVip) {
        // Non-VIP names default to color c3.
        setVipStyleWithColor(tvName, isVip, R.color.c3);
    }

    public static void setVipStyleWithColor(final TextView tvName, boolean isVip, int color) {
        if (tvName != null) {
            Context context = tvName.getContext();
            if (isVip) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.c10));
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserService userService = (UserService) Router.getInstance().getService(
                                "/serviceUser/user");
                        // If the user service can't be found, the click does nothing at all,
                        // including tracking.
                        if (userService != null) {
                            TrackService trackService = (TrackService) Router.getInstance().getService("/serviceTrack/track");
                            // This tests UserService.isVip(), which does not depend on the isVip
                            // argument used to style the label.
                            if (userService.isVip()) {
                                Router.getInstance().openVipCenter();
                            } else {
                                Router.getInstance().openVipPay();
                                if(trackService != null){
                                    Map<String, Object> map = new HashMap<>();
                                    // The view's tag serves as the tracking label. String
                                    // concatenation turns a null tag into the text "null" here,
                                    // whereas the portrait_site event below is sent only when a
                                    // tag is set.
                                    map.put("vip_pay", "" + tvName.getTag());
                                    trackService.track("vip_open_pay", map);
                                }
                            }
                            if (trackService != null) {
                                if (tvName.getTag() != null) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("portrait_site", "" + tvName.getTag());
                                    trackService.track("click_vip_portrait", map);
                                }
                            }
                        }
                    }
                });
                tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip_gif, 0);
                tvName.setCompoundDrawablePadding(FZUtils.dpToPx(context, 5));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, color));
                tvName.setCompoundDrawables(null, null, null, null);
                tvName.setOnClickListener(null);
            }
        }
    }
}
