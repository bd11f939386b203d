/*
 * Declares the typed view references and the two bindable variables (click listener and
 * RecycleDubViewModel) for the recycle-dub fragment layout. It also provides static inflate
 * methods that return the concrete binding the data-binding library creates for that layout.
 */
package com.prilavex.peiyin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import refactor.business.me.recycle.RecycleDubViewModel;
import com.fz.module.dub.common.ui.MySwipeRefreshRecyclerView;
import refactor.common.baseUi.widget.FZAdjustSizeTextView;

public abstract class FragmentRecycleDubBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    protected View.OnClickListener clickListener;
    protected RecycleDubViewModel viewModel;
    public final Group group;
    public final MySwipeRefreshRecyclerView recyclerView;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Receives every view the concrete binding extracted, but keeps only group, recyclerView,
     * primaryText and secondaryText as fields.
     */
    public FragmentRecycleDubBinding(Object _bindingComponent, View _root, int _localFieldCount, View blankBackground, Group group, MySwipeRefreshRecyclerView recyclerView, TextView primaryText, TextView title, TextView secondaryText, FZAdjustSizeTextView topBarMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.group = group;
        this.recyclerView = recyclerView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public static FragmentRecycleDubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte of 1 or 0 for the patch proxy's argument array. If a
        // patch handles the call, its result is returned as the binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19888, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentRecycleDubBinding.class);
        if (result.isSupported) {
            return (FragmentRecycleDubBinding) result.result;
        }
        // Without a patch, inflation uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentRecycleDubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates fragment_recycle_dub and creates its binding, and the result is
        // cast to this abstract type.
        return (FragmentRecycleDubBinding) ViewDataBinding.inflateInternal(inflater, com.sylanix.library.R.layout.fragment_recycle_dub, root, attachToRoot, component);
    }

    /**
     * The implementation stores the listener and schedules a rebind that attaches it to the
     * clickable views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(RecycleDubViewModel viewModel);

}
