/*
 * Declares the binding for a layout whose one bound view is a swipe-refresh recycler view. It
 * holds that view and the view model variable, and a generated subclass fills the view field and
 * feeds view model data into it.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.newFm.model.NewFmViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;

public abstract class FragmentNewFmCourseBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MySwipeRefreshRecyclerView courseRecyclerView;
    protected NewFmViewModel viewModel;

    public static FragmentNewFmCourseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b) {
        // The boolean is passed to PatchProxy boxed as a Byte. Unless the proxy takes over,
        // inflation uses the default binding component, and b controls whether the root is
        // attached to viewGroup.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf((byte) (b ? 1 : 0))}, (Object) null, changeQuickRedirect, true, 19828, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentNewFmCourseBinding.class);
        return patchProxyResult.isSupported ? (FragmentNewFmCourseBinding) patchProxyResult.result : inflateWithBinder(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewFmCourseBinding inflateWithBinder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean b, Object dataBindingComponent) {
        // The integer is the layout resource handed to the data binding runtime, which returns the
        // binding subclass generated for it.
        return (FragmentNewFmCourseBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493191, viewGroup, b, dataBindingComponent);
    }

    public abstract void setViewModel(NewFmViewModel viewModel);

    /**
     * localFieldCount is the number of LiveData slots the subclass observes.
     */
    public FragmentNewFmCourseBinding(Object dataBindingComponent, View root, int localFieldCount, MySwipeRefreshRecyclerView courseRecyclerView) {
        super(dataBindingComponent, root, localFieldCount);
        this.courseRecyclerView = courseRecyclerView;
    }
}
