/*
 * Binds a mini-program share card whose root is a ConstraintLayout. bind finds seven child views
 * by ID in a fixed order and builds the binding only when all of them exist. A missing view ends
 * the search and throws a NullPointerException naming it. Before any lookup, bind lets PatchProxy
 * supply the result through changeQuickRedirect.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import pl.droidsonroids.gif.GifTextView;

public final class FzViewShowMiniProgramShareBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final TextView japanTagText;

    /**
     * Takes every view bind found, but only japanTagText is kept as a field.
     */
    private FzViewShowMiniProgramShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarImage, @NonNull ImageView videoCoverImage, @NonNull ImageView videoPlayImage, @NonNull TextView contentText, @NonNull TextView fansCountText, @NonNull TextView japanTagText, @NonNull GifTextView nicknameText) {
        this.japanTagText = japanTagText;
    }

    @NonNull
    public static FzViewShowMiniProgramShareBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22766, new Class[]{View.class}, FzViewShowMiniProgramShareBinding.class);
        if (proxy.isSupported) {
            return (FzViewShowMiniProgramShareBinding) proxy.result;
        }
        ImageView avatarImage = (ImageView) view.findViewById(R.id.img_avatar);
        // str is preset to the first view's name because a failed avatar lookup has no else branch
        // of its own; each later failure overwrites it with its own name.
        String str = "imgAvatar";
        if (avatarImage != null) {
            ImageView videoCoverImage = (ImageView) view.findViewById(R.id.img_video_cover);
            if (videoCoverImage != null) {
                ImageView videoPlayImage = (ImageView) view.findViewById(R.id.img_video_play);
                if (videoPlayImage != null) {
                    TextView contentText = (TextView) view.findViewById(R.id.tv_content);
                    if (contentText != null) {
                        TextView fansCountText = (TextView) view.findViewById(R.id.tv_fans_count);
                        if (fansCountText != null) {
                            TextView japanTagText = (TextView) view.findViewById(R.id.tv_japan_tag);
                            if (japanTagText != null) {
                                // tv_nickname is cast to GifTextView, so the layout must use that
                                // widget for this ID or the cast throws a ClassCastException.
                                GifTextView nicknameText = (GifTextView) view.findViewById(R.id.tv_nickname);
                                if (nicknameText != null) {
                                    // The root is cast to ConstraintLayout, so passing a view of
                                    // another type fails here even when every child was found.
                                    return new FzViewShowMiniProgramShareBinding((ConstraintLayout) view, avatarImage, videoCoverImage, videoPlayImage, contentText, fansCountText, japanTagText, nicknameText);
                                }
                                str = "tvNickname";
                            } else {
                                str = "tvJapanTag";
                            }
                        } else {
                            str = "tvFansCount";
                        }
                    } else {
                        str = "tvContent";
                    }
                } else {
                    str = "imgVideoPlay";
                }
            } else {
                str = "imgVideoCover";
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(str)));
    }
}
