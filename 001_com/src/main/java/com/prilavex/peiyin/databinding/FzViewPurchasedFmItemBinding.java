/*
 * Binds a purchased-item row whose root is a LinearLayout. bind looks up thirteen child views by
 * ID in a fixed order, and once every lookup succeeds it hands them to the private constructor.
 * The first lookup that returns null stops the chain and throws a NullPointerException naming that
 * view, so a caller gets either a complete binding or an exception, never a partial one. Before
 * any lookup, bind offers the call to PatchProxy through changeQuickRedirect and returns the
 * proxy's result instead whenever the proxy reports the call as supported.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class FzViewPurchasedFmItemBinding {
    /**
     * Static and shared by all instances; bind passes it to PatchProxy, so a redirect placed here
     * can answer bind in place of the lookups below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LinearLayout addLayout;
    @NonNull
    public final TextView addOtherText;
    @NonNull
    public final TextView addText;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RelativeLayout checkClickLayout;
    @NonNull
    public final RelativeLayout checkLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final View lineView;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Receives every view bind found, in bind's lookup order rather than field order; the
     * assignments below keep eleven of them as public fields.
     */
    private FzViewPurchasedFmItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull ImageView coverImage, @NonNull LinearLayout addLayout, @NonNull RelativeLayout checkLayout, @NonNull RelativeLayout checkClickLayout, @NonNull FrameLayout coverLayout, @NonNull TextView addText, @NonNull TextView addOtherText, @NonNull TextView tagText, @NonNull TextView tagStrategyText, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull View lineView) {
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.addLayout = addLayout;
        this.checkLayout = checkLayout;
        this.checkClickLayout = checkClickLayout;
        this.addText = addText;
        this.addOtherText = addOtherText;
        this.tagText = tagText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    @NonNull
    public static FzViewPurchasedFmItemBinding bind(@NonNull View view) {
        CheckBox checkBox;
        String str;
        // The proxy gets the view as its only argument, a null receiver because bind is static,
        // and the binding class for the cast below; when isSupported is true the proxy's result is
        // returned and no view is searched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22654, new Class[]{View.class}, FzViewPurchasedFmItemBinding.class);
        if (proxy.isSupported) {
            return (FzViewPurchasedFmItemBinding) proxy.result;
        }
        // Lookups are nested so each one runs only after the previous view was found. Each cast
        // assumes the view under that ID has the named widget type; a different type throws a
        // ClassCastException instead of the NullPointerException below.
        checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        if (checkBox != null) {
            ImageView coverImage = (ImageView) view.findViewById(R.id.img_cover);
            if (coverImage != null) {
                LinearLayout addLayout = (LinearLayout) view.findViewById(R.id.layout_add);
                if (addLayout != null) {
                    RelativeLayout checkLayout = (RelativeLayout) view.findViewById(R.id.layout_check);
                    if (checkLayout != null) {
                        RelativeLayout checkClickLayout = (RelativeLayout) view.findViewById(R.id.layout_check_click);
                        if (checkClickLayout != null) {
                            FrameLayout coverLayout = (FrameLayout) view.findViewById(R.id.layout_cover);
                            if (coverLayout != null) {
                                TextView addText = (TextView) view.findViewById(R.id.tv_add);
                                if (addText != null) {
                                    TextView addOtherText = (TextView) view.findViewById(R.id.tv_add_other);
                                    if (addOtherText != null) {
                                        TextView tagText = (TextView) view.findViewById(R.id.tv_tag);
                                        if (tagText != null) {
                                            TextView tagStrategyText = (TextView) view.findViewById(R.id.tv_tag_strategy);
                                            if (tagStrategyText != null) {
                                                TextView timeText = (TextView) view.findViewById(R.id.tv_time);
                                                if (timeText != null) {
                                                    TextView titleText = (TextView) view.findViewById(R.id.tv_title);
                                                    if (titleText != null) {
                                                        View lineView = view.findViewById(R.id.view_line);
                                                        if (lineView != null) {
                                                            // All thirteen views exist. The root itself is cast
                                                            // to LinearLayout, so bind must receive the row's
                                                            // root view, not one of its children.
                                                            return new FzViewPurchasedFmItemBinding((LinearLayout) view, checkBox, coverImage, addLayout, checkLayout, checkClickLayout, coverLayout, addText, addOtherText, tagText, tagStrategyText, timeText, titleText, lineView);
                                                        }
                                                        // Each else branch records the name of the view
                                                        // whose lookup failed, in camel case from its
                                                        // resource ID; for example, a missing
                                                        // R.id.tv_add_other records tvAddOther.
                                                        str = "viewLine";
                                                    } else {
                                                        str = "tvTitle";
                                                    }
                                                } else {
                                                    str = "tvTime";
                                                }
                                            } else {
                                                str = "tvTagStrategy";
                                            }
                                        } else {
                                            str = "tvTag";
                                        }
                                    } else {
                                        str = "tvAddOther";
                                    }
                                } else {
                                    str = "tvAdd";
                                }
                            } else {
                                str = "layoutCover";
                            }
                        } else {
                            str = "layoutCheckClick";
                        }
                    } else {
                        str = "layoutCheck";
                    }
                } else {
                    str = "layoutAdd";
                }
            } else {
                str = "imgCover";
            }
        } else {
            str = "checkbox";
        }
        // Reached only after a failed lookup, so str always names the first missing view. For
        // example, if img_cover is absent the message ends in imgCover and none of the later IDs
        // are searched.
        throw new NullPointerException("Missing required view with ID: ".concat(String.valueOf(str)));
    }
}
