/*
 * Declares the typed view holder for the collect-list fragment layout. It exposes the
 * pull-to-refresh recycler view as a final field and holds a MiniVideoCollectListViewModel that is
 * bound through setViewModel. The three-argument inflate uses the default binding component, while
 * the deprecated four-argument one takes an explicit component. Both inflate
 * module_minivideo_fragment_collect_list with the given parent and attach flag.
 */
package com.fz.module.minivideo.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.minivideo.R;
import com.fz.module.minivideo.collect.MiniVideoCollectListViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleMinivideoFragmentCollectListBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final SwipeRefreshRecyclerView recyclerView;
    /**
     * Protected so the implementing binding can read it when rebinding.
     */
    protected MiniVideoCollectListViewModel viewModel;

    public ModuleMinivideoFragmentCollectListBinding(Object bindingComponent, View root, int localFieldCount, SwipeRefreshRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;
    }

    public static ModuleMinivideoFragmentCollectListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // When PatchProxy reports isSupported, its result is returned in place of a freshly
        // inflated binding; the boolean is passed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 12988,
                new Class[]{LayoutInflater.class, android.view.ViewGroup.class, Boolean.TYPE},
                ModuleMinivideoFragmentCollectListBinding.class);
        if (proxy.isSupported) {
            return (ModuleMinivideoFragmentCollectListBinding) proxy.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ModuleMinivideoFragmentCollectListBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // Deprecated variant that takes an explicit binding component instead of the default one.
        return (ModuleMinivideoFragmentCollectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_minivideo_fragment_collect_list, root, attachToRoot, component);
    }

    /**
     * Abstract; the implementing class decides how the view model reaches the views.
     */
    public abstract void setViewModel(MiniVideoCollectListViewModel viewModel);
}
