/*
 * Sets a badge drawable on an ImageView from an integer identity code, in a big or mid size, and
 * hides the view for any other code. setIcon goes through the same method with the mid size.
 * isNotEmpty is a standalone check for a string that is neither null nor empty.
 */
package com.fz.module.home.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fz.module.home.R;

public class AvatarIconHelper {
    public static void setIdentityIcon(ImageView iconView, int identity, boolean big) {
        if (iconView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
        // Width and height are reset to wrap_content so the drawable's own size sets the view
        // size. getLayoutParams must not return null here, so the view needs layout params before
        // the call.
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        iconView.setLayoutParams(layoutParams);

        iconView.setVisibility(View.VISIBLE);

        if (identity == 5) {
            if(big){
                iconView.setImageResource(R.drawable.my_icon_teacher_big);
            }else{
                iconView.setImageResource(R.drawable.my_icon_teacher_mid);
            }
        } else if (identity == 4) {
            if(big){
                iconView.setImageResource(R.drawable.my_icon_authenticate_big);
            }else {
                iconView.setImageResource(R.drawable.my_icon_authenticate_mid);
            }
        } else if (identity == 2) {
            if(big){
                iconView.setImageResource(R.drawable.my_icon_master_big);
            }else {
                iconView.setImageResource(R.drawable.my_icon_master_mid);
            }
        } else {
            // Codes other than 5, 4 and 2 hide the view. Since each call first makes the view
            // visible, a reused view can still show a badge for a later code.
            iconView.setVisibility(View.GONE);
        }
    }

    public static void setIcon(ImageView iconView, IconType iconType) {
        setIdentityIcon(iconView, iconType.getIconType(), false);
    }

    public static boolean isNotEmpty(String str) {
        return str != null && !str.isEmpty();
    }

    public interface IconType {
        int getIconType();
    }
}
