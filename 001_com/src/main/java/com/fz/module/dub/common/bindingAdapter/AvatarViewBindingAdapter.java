/*
 * Static helpers that fill a user's avatar view and choose its badge icon. The badge follows a
 * fixed priority and hides itself when no rule matches.
 */
package com.fz.module.dub.common.bindingAdapter;

import android.view.View;
import android.widget.ImageView;

import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.fz.module.dub.R;

public class AvatarViewBindingAdapter {
    public static void bindAvatar(AvatarView avatarView, String avatar_url, String avatar_frame_url) {
        avatarView.loadImages(avatar_url, avatar_frame_url);
    }

    /**
     * Order matters: role_type 2 wins over a non-empty authenticate, which wins over master 2. For
     * example, role_type 2 with master 2 shows the teacher icon.
     */
    public static void bindAvatarIcon(ImageView imageView, int role_type, String authenticate, int master) {
        // Reset to visible first, so a view hidden by an earlier bind can show again.
        imageView.setVisibility(View.VISIBLE);
        if (role_type == 2) {
            imageView.setImageResource(R.drawable.my_icon_teacher_mid);
        } else if (!FZUtils.isNullOrEmpty(authenticate)) {
            imageView.setImageResource(R.drawable.my_icon_authenticate_mid);
        } else if (master == 2) {
            imageView.setImageResource(R.drawable.my_icon_master_mid);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
