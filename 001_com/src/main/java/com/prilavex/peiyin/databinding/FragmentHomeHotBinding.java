/*
 * Abstract data-binding class for a layout containing a MySwipeRefreshRecyclerView, with a
 * bindable HotViewModel. The three-argument inflate first consults PatchProxy through the shared
 * static changeQuickRedirect. It then delegates to the four-argument form with DataBindingUtil's
 * default component, which inflates the layout through ViewDataBinding.inflateInternal.
 * setViewModel is left abstract for a subclass to implement.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.main.home.hot.HotViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public abstract class FragmentHomeHotBinding extends androidx.databinding.ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final MySwipeRefreshRecyclerView recyclerView;
    /**
     * Not assigned anywhere in this class; its only setter, setViewModel, is abstract.
     */
    @Bindable
    protected HotViewModel viewModel;

    public FragmentHomeHotBinding(Object _bindingComponent, View _root, int _localFieldCount, MySwipeRefreshRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public static FragmentHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19762, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentHomeHotBinding.class);
        if (result.isSupported) {
            return (FragmentHomeHotBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Skips the PatchProxy check that the three-argument overload performs, so calling it directly
     * bypasses any redirect.
     */
    @Deprecated
    public static FragmentHomeHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, 2131493178, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable HotViewModel viewModel);
}
