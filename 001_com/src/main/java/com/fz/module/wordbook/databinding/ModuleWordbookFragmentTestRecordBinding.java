/*
 * Declares the abstract binding for the test record fragment layout. It exposes the root layout
 * and the refreshable list and lets a TestRecordViewModel be set; bind() attaches a binding of
 * this type to an inflated view of that layout.
 */
package com.fz.module.wordbook.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fz.lib.ui.refreshview.xSwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.fz.module.wordbook.R;
import com.fz.module.wordbook.test.record.TestRecordViewModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class ModuleWordbookFragmentTestRecordBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set through setViewModel in the concrete binding, whose executeBindings reads its
     * loadingState.
     */
    protected TestRecordViewModel viewModel;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshRecyclerView recyclerView;

    /**
     * _localFieldCount is supplied by the concrete binding (1, for the loadingState LiveData); the
     * two views come from its mapped bindings array.
     */
    public ModuleWordbookFragmentTestRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , SwipeRefreshRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(TestRecordViewModel ViewModel);

    /**
     * Falls back to the default DataBindingComponent unless the proxy supplies a result.
     */
    public static ModuleWordbookFragmentTestRecordBinding bind(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17553, new Class[]{View.class}, ModuleWordbookFragmentTestRecordBinding.class);
        if (result.isSupported) {
            return (ModuleWordbookFragmentTestRecordBinding) result.result;
        }
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ModuleWordbookFragmentTestRecordBinding bind(View view, Object component) {
        return (ModuleWordbookFragmentTestRecordBinding)ViewDataBinding.bind(component, view, R.layout.module_wordbook_fragment_test_record);
    }
}
