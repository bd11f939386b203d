/*
 * Declares the abstract data-binding class for the show video control layout, which keeps only
 * rootLayout as a field and hands the binding component, root and local field count to
 * ViewDataBinding. Instances come from ViewDataBinding.bind with this layout's id, and bindDefault
 * does the same with the default component unless PatchProxy supplies the result.
 */
package com.fz.module.dub.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.dub.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleDubViewShowVideoControlBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ConstraintLayout rootLayout;
    /**
     * Of the many views passed in, only rootLayout is stored; the subclass supplies all of them
     * from the view array built by mapBindings.
     */
    public ModuleDubViewShowVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton exoPause, ImageButton exoPlay, DefaultTimeBar exoProgress, Guideline guideLineBottom, Guideline guideLineTop, ImageView imgFullscreen, ImageView imgMore, ImageView imgPraise, ImageView imgShare, ConstraintLayout rootLayout, TextView tvVideoTitle, View viewMaskBottom, View viewMaskTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    @Deprecated
    public static ModuleDubViewShowVideoControlBinding bind(View root, Object component) {
        return (ModuleDubViewShowVideoControlBinding) ViewDataBinding.bind(component, root, R.layout.module_dub_view_show_video_control);
    }

    public static ModuleDubViewShowVideoControlBinding bindDefault(View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 4686, new Class[]{View.class}, ModuleDubViewShowVideoControlBinding.class);
        // When PatchProxy reports isSupported, its result is cast and returned instead of calling
        // bind.
        return (ModuleDubViewShowVideoControlBinding) (proxy.isSupported ? proxy.result : bind(rootView, DataBindingUtil.getDefaultComponent()));
    }

}
