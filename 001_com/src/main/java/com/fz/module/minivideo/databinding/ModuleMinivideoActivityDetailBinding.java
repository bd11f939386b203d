/*
 * Declares the typed view holder for the mini-video detail layout. It exposes the root
 * ConstraintLayout and the VerticalViewPager as final fields, and holds a
 * MiniVideoDetailHostViewModel for binding. Static inflate methods create the binding; callers
 * then pass the view model through setViewModel so the implementing class can read it and schedule
 * a rebind.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.module.minivideo.R;
import com.fz.module.minivideo.common.ui.VerticalViewPager;
import com.fz.module.minivideo.detail.MiniVideoDetailHostViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoActivityDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ConstraintLayout rootLayout;
    public final VerticalViewPager viewPager;
    /**
     * Protected so the implementing binding can read it in executeBindings; it is assigned by
     * setViewModel.
     */
    protected MiniVideoDetailHostViewModel viewModel;

    public ModuleMinivideoActivityDetailBinding(Object bindingComponent, View root, int localFieldCount, ImageView imgGuideLeftLine, ImageView imgGuideLineUpDown1, ImageView imgGuideLineUpDown2, ImageView imgGuideRightLine, ImageView imgGuideUpDownHand, ConstraintLayout rootLayout, TextView tvGuideSlideAuthor, TextView tvGuideSlideOut, TextView tvGuideSlideUpDown, VerticalViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.viewPager = viewPager;
    }

    /**
     * Inflates with no parent (root null, attachToRoot false) and the default binding component.
     * PatchProxy.proxy is consulted first: when its result reports isSupported, that result is
     * returned and the normal path is skipped, a pattern repeated throughout these files.
     */
    public static ModuleMinivideoActivityDetailBinding inflate(LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},
                null, changeQuickRedirect, true, 12962,
                new Class[]{LayoutInflater.class},
                ModuleMinivideoActivityDetailBinding.class);
        if (proxy.isSupported) {
            return (ModuleMinivideoActivityDetailBinding) proxy.result;
        }
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMinivideoActivityDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Deprecated variant that takes an explicit binding component instead of the default one.
        return (ModuleMinivideoActivityDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_activity_detail, null, false, component);
    }

    /**
     * Implemented by the subclass, which stores the view model, marks it dirty and requests a
     * rebind.
     */
    public abstract void setViewModel(MiniVideoDetailHostViewModel viewModel);
}
