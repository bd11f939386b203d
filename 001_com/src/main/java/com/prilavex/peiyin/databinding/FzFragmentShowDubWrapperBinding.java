/*
 * Declares the abstract data-binding base for the show-dub wrapper layout, holding final
 * references to the DanMuView, the cover ImageView, four TextViews and three plain Views. Bindings
 * are obtained through bindDefault, which lets PatchProxy.proxy answer first and otherwise defers
 * to the deprecated bind with the default component. setClickListener is left for a subclass to
 * implement.
 */
package com.prilavex.peiyin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prilavex.peiyin.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.view.FZHomeViewPager;
import refactor.common.baseUi.widget.DanMuView;

public abstract class FzFragmentShowDubWrapperBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    protected View.OnClickListener mClickListener;

    @NonNull
    public final DanMuView danMuView;

    @NonNull
    public final ImageView imgCover;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewMiddle;

    @NonNull
    public final View viewTop;

    /**
     * Delegates to ViewDataBinding.bind with this layout's id and casts the result. The cast
     * throws ClassCastException if the returned binding is of another class.
     */
    @Deprecated
    public static FzFragmentShowDubWrapperBinding bind(@NonNull View view, @Nullable Object obj) {
        return (FzFragmentShowDubWrapperBinding) ViewDataBinding.bind(obj, view, R.layout.fz_fragment_show_dub_wrapper);
    }

    /**
     * Receives every view of the layout but stores only nine. imageView, imgVoland, layoutVp,
     * layoutCount, layoutRoot, vp and vLine are accepted and not kept.
     */
    public FzFragmentShowDubWrapperBinding(Object obj, View view, int intValue, ImageView imageView, DanMuView danMuView, ImageView imgVoland, ImageView imgCover, FZHomeViewPager layoutVp, ConstraintLayout layoutCount, LinearLayout layoutRoot, TextView tvCount, TextView tvSubtitle, TextView tvTitle, TextView tvHint, ViewPager vp, View viewTop, View viewMiddle, View viewBottom, View vLine) {
        super(obj, view, intValue);
        this.danMuView = danMuView;
        this.imgCover = imgCover;
        this.tvCount = tvCount;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.viewTop = viewTop;
        this.viewMiddle = viewMiddle;
        this.viewBottom = viewBottom;
    }

    @NonNull
    public static FzFragmentShowDubWrapperBinding bindDefault(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 20815, new Class[]{View.class}, FzFragmentShowDubWrapperBinding.class);
        // A patched result is returned as-is, and the bind below is skipped.
        if (result.isSupported) {
            return (FzFragmentShowDubWrapperBinding) result.result;
        }
        // Passes whatever default DataBindingComponent DataBindingUtil currently holds.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
