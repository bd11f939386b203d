/*
 * Binds a purchased album item layout by looking up each child view by ID under a LinearLayout
 * root and keeping the views callers use as final fields. bind checks the views in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it builds the binding in one step, so every field of a returned instance is non-null.
 * Unlike the data binding classes, it holds no variables and does no rebinding.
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

public final class FzItemPurchasedAlbumBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each field is assigned once in the private constructor, from a view that bind has already
     * checked for null.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final LinearLayout layoutAdd;

    @NonNull
    public final RelativeLayout layoutCheck;

    @NonNull
    public final RelativeLayout layoutCheckClick;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvAddOther;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTagStrategy;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewLine;

    /**
     * Reachable only through bind, which passes no argument until every lookup has succeeded.
     */
    private FzItemPurchasedAlbumBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull ImageView cover, @NonNull LinearLayout layoutAdd,
            @NonNull RelativeLayout layoutCheck, @NonNull RelativeLayout layoutCheckClick,
            @NonNull FrameLayout layoutCover, @NonNull TextView tvAdd,
            @NonNull TextView tvAddOther, @NonNull TextView tvOutOfDate, @NonNull TextView tvTag,
            @NonNull TextView tvTagStrategy, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull View viewLine) {
        this.checkbox = checkbox;
        this.cover = cover;
        this.layoutAdd = layoutAdd;
        this.layoutCheck = layoutCheck;
        this.layoutCheckClick = layoutCheckClick;
        this.tvAdd = tvAdd;
        this.tvAddOther = tvAddOther;
        this.tvTag = tvTag;
        this.tvTagStrategy = tvTagStrategy;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @NonNull
    public static FzItemPurchasedAlbumBinding bind(@NonNull View rootView) {
        // A supported patch proxy result is returned in place of the lookups below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 21571, new Class[]{ View.class }, FzItemPurchasedAlbumBinding.class);
        if (result.isSupported) {
            return (FzItemPurchasedAlbumBinding) result.result;
        }
        // Holds the name of the view currently being looked up. When a lookup fails, the labelled
        // block is left with break, and this name goes into the exception message.
        String missingId;
        missingId: {
            // The IDs are tried in this order, so the message reports the first missing view even
            // if later ones are absent too. Example: with the checkbox present but no cover image,
            // the block stops at imgCover and the message reads "Missing required view with ID:
            // imgCover".
            missingId = "checkbox";
            CheckBox checkbox = rootView.findViewById(R.id.checkbox);
            if (checkbox == null) {
                break missingId;
            }

            // The reported name is the resource name, which can differ from the field name:
            // imgCover is stored in the field cover.
            missingId = "imgCover";
            ImageView cover = rootView.findViewById(2131297614);
            if (cover == null) {
                break missingId;
            }

            missingId = "layoutAdd";
            LinearLayout layoutAdd = rootView.findViewById(2131298192);
            if (layoutAdd == null) {
                break missingId;
            }

            missingId = "layoutCheck";
            RelativeLayout layoutCheck = rootView.findViewById(2131298211);
            if (layoutCheck == null) {
                break missingId;
            }

            missingId = "layoutCheckClick";
            RelativeLayout layoutCheckClick = rootView.findViewById(2131298212);
            if (layoutCheckClick == null) {
                break missingId;
            }

            missingId = "layoutCover";
            FrameLayout layoutCover = rootView.findViewById(2131298438);
            if (layoutCover == null) {
                break missingId;
            }

            missingId = "tvAdd";
            TextView tvAdd = rootView.findViewById(2131300737);
            if (tvAdd == null) {
                break missingId;
            }

            missingId = "tvAddOther";
            TextView tvAddOther = rootView.findViewById(2131300739);
            if (tvAddOther == null) {
                break missingId;
            }

            missingId = "tvOutOfDate";
            TextView tvOutOfDate = rootView.findViewById(2131301948);
            if (tvOutOfDate == null) {
                break missingId;
            }

            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(2131302307);
            if (tvTag == null) {
                break missingId;
            }

            missingId = "tvTagStrategy";
            TextView tvTagStrategy = rootView.findViewById(2131302314);
            if (tvTagStrategy == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = rootView.findViewById(2131302359);
            if (tvTime == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(2131302369);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "viewLine";
            View viewLine = rootView.findViewById(2131302794);
            if (viewLine == null) {
                break missingId;
            }

            // The cast requires the item root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FzItemPurchasedAlbumBinding((LinearLayout) rootView, checkbox, cover,
                    layoutAdd, layoutCheck, layoutCheckClick, layoutCover, tvAdd, tvAddOther,
                    tvOutOfDate, tvTag, tvTagStrategy, tvTime, tvTitle, viewLine);
        }
        // Reached only through a break, so missingId holds the name of the view that came back
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
