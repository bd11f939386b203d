/*
 * Builds a plain view holder for the mini-program share layout: the static bind method looks up
 * six child views by resource id, checks each for null in a fixed order, and either constructs the
 * holder or throws. Only tvJapanTag is kept as a field; the constructor receives the other views
 * but stores none of them.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fz.module.dub.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ModuleDubViewShowMiniProgramShareBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView tvJapanTag;
    private ModuleDubViewShowMiniProgramShareBinding(ConstraintLayout rootView, ImageView imgVideoCover, ImageView imgVideoPlay, RatingBar rbDifficult, TextView tvContent, TextView tvDifficult, TextView tvJapanTag) {
        this.tvJapanTag = tvJapanTag;
    }

    public static ModuleDubViewShowMiniProgramShareBinding bind(View rootView) {
        // PatchProxy is consulted first; when its result reports isSupported, that result is
        // returned and no view lookup happens.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4682, new Class[]{View.class}, ModuleDubViewShowMiniProgramShareBinding.class);
        if (proxy.isSupported) {
            return (ModuleDubViewShowMiniProgramShareBinding) proxy.result;
        }
        ImageView imgVideoCover = (ImageView) rootView.findViewById(R.id.img_video_cover);
        // missingId records the first absent view; because of the nesting, later ids are never
        // looked up once one is missing.
        String missingId;
        if (imgVideoCover != null) {
            ImageView imgVideoPlay = (ImageView) rootView.findViewById(R.id.img_video_play);
            if (imgVideoPlay != null) {
                RatingBar rbDifficult = (RatingBar) rootView.findViewById(R.id.rb_difficult);
                if (rbDifficult != null) {
                    TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
                    if (tvContent != null) {
                        TextView tvDifficult = (TextView) rootView.findViewById(R.id.tv_difficult);
                        if (tvDifficult != null) {
                            TextView tvJapanTag = (TextView) rootView.findViewById(R.id.tvJapanTag);
                            if (tvJapanTag != null) {
                                // The root itself is cast to ConstraintLayout, so a root of any
                                // other type fails here with ClassCastException even when all six
                                // children exist.
                                return new ModuleDubViewShowMiniProgramShareBinding((ConstraintLayout) rootView, imgVideoCover, imgVideoPlay, rbDifficult, tvContent, tvDifficult, tvJapanTag);
                            }
                            missingId = "tvJapanTag";
                        } else {
                            missingId = "tvDifficult";
                        }
                    } else {
                        missingId = "tvContent";
                    }
                } else {
                    missingId = "rbDifficult";
                }
            } else {
                missingId = "imgVideoPlay";
            }
        } else {
            missingId = "imgVideoCover";
        }
        // For example, a layout lacking R.id.img_video_play reaches here with missingId
        // "imgVideoPlay" and throws NullPointerException with the message Missing required view
        // with ID: imgVideoPlay.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
