/*
 * Wraps the share-card layout for a video detail: avatar, cover, content, fans-count and nickname
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which finds each
 * required view by id and throws a NullPointerException naming the first one missing. getRoot
 * returns the root view so the caller can place it.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.minivideo.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleMinivideoViewDetailShareBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ConstraintLayout rootView;

    public final ImageView avatarImage;

    public final ImageView coverImage;

    public final TextView contentText;

    public final TextView fansCountText;

    public final TextView nicknameText;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
     * view fields is null.
     */
    private ModuleMinivideoViewDetailShareBinding(ConstraintLayout rootView, ImageView avatarImage, ImageView coverImage, ImageView videoPlayImage, TextView contentText, TextView fansCountText, TextView nicknameText) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.contentText = contentText;
        this.fansCountText = fansCountText;
        this.nicknameText = nicknameText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. PatchProxy may return the binding instead.
     */
    public static ModuleMinivideoViewDetailShareBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13155, new Class[]{LayoutInflater.class}, ModuleMinivideoViewDetailShareBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoViewDetailShareBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    public static ModuleMinivideoViewDetailShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the PatchProxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13156, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ModuleMinivideoViewDetailShareBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoViewDetailShareBinding) result.result;
        }
        // The layout is always inflated with attachToParent false, so parent only supplies layout
        // parameters; the root is then added manually when requested. Either way, bind runs on the
        // newly inflated root.
        View root = inflater.inflate(R.layout.module_minivideo_view_detail_share, parent, false);
        if (attachToParent) {
        parent.addView(root);
        }
        return bind(root);
    }

    public static ModuleMinivideoViewDetailShareBinding bind(View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13157, new Class[]{View.class}, ModuleMinivideoViewDetailShareBinding.class);
        if (result.isSupported) {
            return (ModuleMinivideoViewDetailShareBinding) result.result;
        }
        // The lookups run in a fixed order, and missingId is set before each one, so the exception
        // names the first view that is absent. For example, if img_avatar and img_video_cover
        // exist but img_video_play does not, the message ends in "imgVideoPlay".
        String missingId;
        missingId = "imgAvatar";
        ImageView avatarImage = (ImageView) rootView.findViewById(R.id.img_avatar);
        if (avatarImage != null) {
        missingId = "imgVideoCover";
        ImageView coverImage = (ImageView) rootView.findViewById(R.id.img_video_cover);
        if (coverImage != null) {
        missingId = "imgVideoPlay";
        ImageView videoPlayImage = (ImageView) rootView.findViewById(R.id.img_video_play);
        if (videoPlayImage != null) {
        missingId = "tvContent";
        TextView contentText = (TextView) rootView.findViewById(R.id.tv_content);
        if (contentText != null) {
        missingId = "tvFansCount";
        TextView fansCountText = (TextView) rootView.findViewById(R.id.tv_fans_count);
        if (fansCountText != null) {
        missingId = "tvNickname";
        TextView nicknameText = (TextView) rootView.findViewById(R.id.tv_nickname);
        if (nicknameText != null) {
          // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
          return new ModuleMinivideoViewDetailShareBinding((ConstraintLayout) rootView, avatarImage, coverImage, videoPlayImage, contentText, fansCountText, nicknameText);
        }
        }
        }
        }
        }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
